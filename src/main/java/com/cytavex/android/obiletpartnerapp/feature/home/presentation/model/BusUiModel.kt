/*
 * Bus display data; every field is nullable and defaults to null.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.model

data class BusUiModel(
    val name: String? = null,
    val type: String? = null,
    val floors: Int? = null,
    val seats: Int? = null
)
