/*
 * One journey as the journey list endpoint returns it. The hyphenated JSON keys map onto the two
 * station ids, and absent fields stay null.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.data.dto

import com.google.gson.annotations.SerializedName

data class JourneyListParamResponseDTO(
    val id: Int? = null,

    @SerializedName("origin-id")
    val originId: Int? = null,

    @SerializedName("destination-id")
    val destinationId: Int? = null,

    val departure: String? = null,
    val price: Double? = null,
    val bus: BusDTO? = null
)
