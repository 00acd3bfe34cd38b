/*
 * Display form of a journey, field for field like its DTO except the bus, which is mapped to
 * BusUiModel.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.model

data class JourneyListParamResponseUiModel(
    val id: Int? = null,
    val originId: Int? = null,
    val destinationId: Int? = null,
    val departure: String? = null,
    val price: Double? = null,
    val bus: BusUiModel? = null
)
