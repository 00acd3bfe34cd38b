/*
 * Guards navigation by checking the action id before navigating.
 */
package com.cytavex.android.obiletpartnerapp.core.util

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination knows the action, so a repeated call (or one from a
 * screen already left) does nothing instead of throwing.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    // getAction also searches the parent graphs, so global actions such as
    // action_global_searchBusFragment pass this check.
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
