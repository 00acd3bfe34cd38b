/*
 * One-off screen events: open the journey list, report no matching journey, or show the start
 * pop-up.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.state

sealed class SearchBusFragmentState{
    data object NavigateToBusJourneyListFragment : SearchBusFragmentState()
    data object ShowNoSuchJourneyDialog : SearchBusFragmentState()
    data object ShowPopUp : SearchBusFragmentState()
}
