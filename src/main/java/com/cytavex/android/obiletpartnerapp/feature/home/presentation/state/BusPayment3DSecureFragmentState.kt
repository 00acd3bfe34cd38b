/*
 * One-shot outcomes of the 3-D Secure page that tell the fragment which way to navigate.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.state

sealed class BusPayment3DSecureFragmentState {
    data object NavigateAsPaymentIsSuccessful : BusPayment3DSecureFragmentState()
    data object NavigateAsPaymentIsFailed : BusPayment3DSecureFragmentState()
}
