/*
 * Builds the NavDirections for the global action that opens the search-bus screen from anywhere in
 * home_nav_graph.
 */
package com.cytavex.android.obiletpartnerapp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.argument.SearchBusArgs

/**
 * Global actions of home_nav_graph; the private constructor blocks instances.
 */
class HomeNavGraphDirections private constructor() {

    private data class ActionGlobalSearchBusFragment(val args: SearchBusArgs?) : NavDirections {
        override val actionId: Int = R.id.action_global_searchBusFragment
        /**
         * A new Bundle is built on every read. The args go under the key "args", and null is
         * stored when none were given.
         */
        override val arguments: Bundle get() = Bundle().apply { putSerializable("args", args) }
    }

    companion object {

        fun actionGlobalSearchBusFragment(args: SearchBusArgs? = null): NavDirections = ActionGlobalSearchBusFragment(args)
    }
}
