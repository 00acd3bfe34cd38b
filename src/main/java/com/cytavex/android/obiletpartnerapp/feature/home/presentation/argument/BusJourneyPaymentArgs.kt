/*
 * Serializable so navigation can store it in a Bundle under "args".
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.argument

import java.io.Serializable

data class BusJourneyPaymentArgs(
    val isPurchaseSucceeded: Boolean
) : Serializable
