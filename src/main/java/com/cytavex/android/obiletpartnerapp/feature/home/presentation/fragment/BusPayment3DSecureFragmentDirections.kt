/*
 * Builds the navigation action from the 3-D Secure screen to the payment result screen, carrying
 * BusJourneyPaymentArgs.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.argument.BusJourneyPaymentArgs

/**
 * Holds only static factories; the private constructor blocks instances.
 */
class BusPayment3DSecureFragmentDirections private constructor() {

    private data class ActionBusPayment3DSecureFragmentToBusJourneyPaymentFragment(val args: BusJourneyPaymentArgs) : NavDirections {
        override val actionId: Int = R.id.action_busPayment3DSecureFragment_to_busJourneyPaymentFragment
        /**
         * A fresh Bundle is built on every read, with the args under the key
         * BusJourneyPaymentFragment reads back.
         */
        override val arguments: Bundle get() = Bundle().apply { putSerializable("args", args) }
    }

    companion object {

        /**
         * Returns the NavDirections interface so callers never see the private action class.
         */
        fun actionBusPayment3DSecureFragmentToBusJourneyPaymentFragment(args: BusJourneyPaymentArgs): NavDirections =
            ActionBusPayment3DSecureFragmentToBusJourneyPaymentFragment(args)
    }
}
