/*
 * Adds nothing to AppCompatTextView. JvmOverloads provides the two-argument constructor that
 * layout inflation calls.
 */
package com.cytavex.android.obiletpartnerapp.core.util.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CytavexTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
