/*
 * Converts a nullable bus DTO into the screen's BusUiModel by copying name, type, floors and seats
 * in constructor order.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper

import com.cytavex.android.obiletpartnerapp.core.ui.mapper.base.BaseMapper
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.BusDTO
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.model.BusUiModel
import javax.inject.Inject

class BusMapper @Inject constructor() : BaseMapper<BusUiModel?, BusDTO?> {

    public override fun mapToUiModel(model: BusDTO?): BusUiModel? {
        // A null DTO yields a null UI model rather than one with all fields null.
        return model?.let {
            BusUiModel(
                it.name,
                it.type,
                it.floors,
                it.seats
            )
        }
    }
}
