/*
 * Text input layout that creates its own edit text and maps an integer status to the error state.
 */
package com.cytavex.android.obiletpartnerapp.core.util.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A text input with its own edit text; status 9 marks the error state, 8 the normal one.
 */
class CytavexInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs) {

    init {
        // Added in init, so an edit text always exists and getInputString returns empty text
        // instead of failing.
        addView(TextInputEditText(getContext()))
    }

    fun getInputString(): String = editText?.text?.toString().orEmpty()

    fun setErrorStatus(errorText: String?) {
        error = errorText
    }

    /**
     * Any status other than STATUS_ERROR turns the error state off, so 8 and 0 both clear it.
     */
    fun setStatus(status: Int) {
        isErrorEnabled = status == STATUS_ERROR
    }

    companion object {
        const val STATUS_ERROR = 9
    }
}
