/*
 * Lets error states carry either a server text or a resource id, resolving them only once a
 * Context is available.
 */
package com.cytavex.android.obiletpartnerapp.core.network.util

import android.content.Context
import androidx.annotation.StringRes

/**
 * A message for the user: either a text from the server or a string resource.
 */
sealed class UiText {
    data class DynamicString(val value: String) : UiText()
    data class StringResource(@StringRes val resId: Int) : UiText()

    /**
     * A resource id is resolved against the given context's current configuration at call time.
     */
    fun asString(context: Context): String = when (this) {
        is DynamicString -> value
        is StringResource -> context.getString(resId)
    }
}
