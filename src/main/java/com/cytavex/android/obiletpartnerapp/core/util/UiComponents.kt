/*
 * Implemented by the fragment, dialog-fragment and dialog bases. Overriding is optional, since the
 * default body is empty.
 */
package com.cytavex.android.obiletpartnerapp.core.util

/**
 * Screens wire their click listeners here once their views exist.
 */
interface UiComponents {
    fun setOnClickListeners() {}
}
