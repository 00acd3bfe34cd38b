/*
 * Checks that BusMapper returns null for a null DTO and copies each of the four BusDTO fields into
 * the matching BusUiModel position.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper

import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.BusDTO
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.model.BusUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BusMapperTest {
    @Test
    fun mapsEachFieldAndNullToNull() {
        assertNull(BusMapper().mapToUiModel(null))
        assertEquals(BusUiModel("n", "t", 2, 40), BusMapper().mapToUiModel(BusDTO("n", "t", 2, 40)))
    }
}
