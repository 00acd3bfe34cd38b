/*
 * Exposes a global navigation action to the bus search screen from the support line screen by
 * passing optional SearchBusArgs straight to HomeNavGraphDirections.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment

import androidx.navigation.NavDirections

import com.cytavex.android.obiletpartnerapp.HomeNavGraphDirections
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.argument.SearchBusArgs

class SupportLineFragmentDirections private constructor() {

    companion object {

        fun actionGlobalSearchBusFragment(
            args: SearchBusArgs? = null
        ): NavDirections {
            return HomeNavGraphDirections.actionGlobalSearchBusFragment(args = args)
        }
    }
}
