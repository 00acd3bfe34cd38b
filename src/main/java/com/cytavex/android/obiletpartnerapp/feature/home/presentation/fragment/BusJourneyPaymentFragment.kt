/*
 * Reads the payment result argument and shows the matching success or failure string.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment

import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexFragment
import com.cytavex.android.obiletpartnerapp.databinding.FragmentBusJourneyPaymentBinding
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.argument.BusJourneyPaymentArgs
import dagger.hilt.android.AndroidEntryPoint

/**
 * Payment screen: shows the outcome of the 3-D Secure payment it was given.
 */
@AndroidEntryPoint
class BusJourneyPaymentFragment : CytavexFragment<FragmentBusJourneyPaymentBinding>(FragmentBusJourneyPaymentBinding::inflate) {

    override fun onFragmentLoad() {
        super.onFragmentLoad()

        // The key must match the one BusPayment3DSecureFragmentDirections writes. requireArguments
        // throws if the fragment has no arguments, and the cast fails if "args" is missing or of
        // another type. The suppression covers getSerializable's deprecation.
        @Suppress("DEPRECATION")
        val args = requireArguments().getSerializable("args") as BusJourneyPaymentArgs
        binding.paymentResultTextView.text =
            getString(if (args.isPurchaseSucceeded) R.string.payment_succeeded else R.string.payment_failed)
    }
}
