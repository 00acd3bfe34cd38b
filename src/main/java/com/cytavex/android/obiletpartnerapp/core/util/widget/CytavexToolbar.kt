/*
 * Adds nothing to the AppCompat Toolbar. The two-argument constructor is the one layout inflation
 * uses.
 */
package com.cytavex.android.obiletpartnerapp.core.util.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

class CytavexToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs)
