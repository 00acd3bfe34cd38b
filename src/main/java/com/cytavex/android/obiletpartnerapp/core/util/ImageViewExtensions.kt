/*
 * Loads an image into an ImageView from a url or from a drawable resource through Coil's load
 * extension.
 */
package com.cytavex.android.obiletpartnerapp.core.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.load

fun ImageView.loadImage(url: String) {
    load(url)
}

fun ImageView.loadImage(@DrawableRes imageRes: Int) {
    load(imageRes)
}
