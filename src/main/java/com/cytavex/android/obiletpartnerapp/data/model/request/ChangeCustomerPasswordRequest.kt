/*
 * Request body serialized by Gson, with hyphenated JSON keys for both password fields.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * oldPassword defaults to null and may be omitted; newPassword and token are always required.
 */
data class ChangeCustomerPasswordRequest (
    @SerializedName("old-password")
    val oldPassword: String? = null,

    @SerializedName("new-password")
    val newPassword: String,

    val token: String
)
