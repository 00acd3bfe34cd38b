/*
 * Purchase-status reply; either flag stays null when the server omits it.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.data.dto

data class PurchaseStatusResponseDTO(
    val success: Boolean? = null,
    val completed: Boolean? = null
)
