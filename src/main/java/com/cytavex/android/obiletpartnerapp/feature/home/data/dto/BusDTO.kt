/*
 * Bus part of a journey response; all fields are nullable and default to null.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.data.dto

data class BusDTO(
    val name: String? = null,
    val type: String? = null,
    val floors: Int? = null,
    val seats: Int? = null
)
