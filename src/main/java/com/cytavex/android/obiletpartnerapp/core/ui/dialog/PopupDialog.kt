/*
 * Shows a popup image dialog whose close control appears only after a short delay. The image comes
 * from the URL when one is given, otherwise from the drawable resource. The delay runs in the
 * given owner's lifecycle scope, so it is cancelled if that owner is destroyed first.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.util.loadImage
import com.cytavex.android.obiletpartnerapp.databinding.BasePopUpDialogBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PopupDialog(context: Context, private val lifecycleOwner: LifecycleOwner, private val url: String?,  @DrawableRes private val imageRes: Int? = null) :
    CytavexDialog<BasePopUpDialogBinding>(context, BasePopUpDialogBinding::inflate, R.style.CytavexDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The URL wins over imageRes; when both are null, no image is loaded.
        if(url != null){
            binding.popupImg.loadImage(url)
        }else if (imageRes != null){
            binding.popupImg.loadImage(imageRes)
        }

        startCountdown(lifecycleOwner = lifecycleOwner)
    }

    /**
     * With the default, the close control is shown 500 ms after onCreate.
     */
    private fun startCountdown(durationMillis: Long = 500L, lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            delay(durationMillis)
            binding.popupClose.showAnimated()
        }
    }

    override fun setOnClickListeners() {
        // Tapping close dismisses the dialog.
        binding.popupClose.setOnClickListener { this.dismiss() }
    }

    override fun prepareView(view: View) {

    }
}
