/*
 * Dialog whose title, message and button labels all come from the UiModel given at construction.
 * It fills the views in onDialogLoad and wires the clicks in setOnClickListeners.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment

import com.cytavex.android.obiletpartnerapp.core.ui.dialog.CytavexDialogFragment
import com.cytavex.android.obiletpartnerapp.databinding.FragmentPayment3DSecureBinding

/**
 * Confirmation shown when the 3-D Secure payment is cancelled; either button closes it.
 */
class Payment3DSecureFragment(private val uiModel: UiModel) :
    CytavexDialogFragment<FragmentPayment3DSecureBinding>(FragmentPayment3DSecureBinding::inflate) {

    data class UiModel(
        val title: String,
        val message: String,
        val positiveActionButtonText: String,
        val negativeActionButtonText: String
    )

    /**
     * super.onDialogLoad runs first; each text is then copied straight from uiModel with no
     * formatting.
     */
    override fun onDialogLoad() {
        super.onDialogLoad()
        binding.titleTextView.text = uiModel.title
        binding.messageTextView.text = uiModel.message
        binding.positiveButton.text = uiModel.positiveActionButtonText
        binding.negativeButton.text = uiModel.negativeActionButtonText
    }

    /**
     * The listeners only call dismiss, so no result goes back to the caller.
     */
    override fun setOnClickListeners() {
        binding.positiveButton.setOnClickListener { dismiss() }
        binding.negativeButton.setOnClickListener { dismiss() }
    }
}
