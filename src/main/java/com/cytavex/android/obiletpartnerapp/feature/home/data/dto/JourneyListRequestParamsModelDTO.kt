package com.cytavex.android.obiletpartnerapp.feature.home.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Journeys between two stations on one date (yyyy-MM-dd).
 */
data class JourneyListRequestParamsModelDTO(
    @SerializedName("origin-id")
    val originId: Int? = null,

    @SerializedName("destination-id")
    val destinationId: Int? = null,

    @SerializedName("departure-date")
    val departureDate: String? = null
)
