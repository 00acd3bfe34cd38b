/*
 * Station id and name for display; both may be null.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.model

data class BusStationUiModel(
    val id: Int? = null,
    val name: String? = null
)
