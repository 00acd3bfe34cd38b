/*
 * Body of the purchase-status request, sent under the JSON key order-code.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.data.dto

import com.google.gson.annotations.SerializedName

data class PurchaseStatusRequestDTO(
    @SerializedName("order-code")
    val orderCode: String? = null
)
