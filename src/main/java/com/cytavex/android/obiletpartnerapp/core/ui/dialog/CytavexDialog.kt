/*
 * Base for plain dialogs built from a view binding and a theme. The binding exists only after
 * onCreate, which AppCompatDialog runs on the first show or create call.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.cytavex.android.obiletpartnerapp.core.util.UiComponents

/**
 * Base plain dialog: inflates through its constructor argument, then prepares the view and wires
 * the click listeners.
 */
abstract class CytavexDialog<VB : ViewBinding>(context: Context, private val inflate: (LayoutInflater) -> VB, @StyleRes themeRes: Int) :
    AppCompatDialog(context, themeRes), UiComponents {

    /**
     * Reading it before onCreate throws UninitializedPropertyAccessException. Only this class can
     * assign it.
     */
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // prepareView runs after setContentView, so changes under the root apply to the view being
        // shown. Click listeners are wired last.
        prepareView(binding.root)
        setOnClickListeners()
    }

    abstract fun prepareView(view: View)
}
