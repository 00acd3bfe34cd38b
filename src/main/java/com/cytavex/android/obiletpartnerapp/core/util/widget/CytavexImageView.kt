/*
 * Image view that can fade itself in.
 */
package com.cytavex.android.obiletpartnerapp.core.util.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CytavexImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    /**
     * Makes the view visible, fading it in.
     */
    fun showAnimated() {
        // Alpha is reset first, so the fade always runs from fully transparent over 200 ms, even
        // if the view was already visible.
        alpha = 0f
        visibility = VISIBLE
        animate().alpha(1f).setDuration(200L).start()
    }
}
