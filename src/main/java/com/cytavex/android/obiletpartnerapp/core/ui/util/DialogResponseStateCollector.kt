/*
 * Maps each ResponseState to one UI reaction on a dialog fragment. Loading shows the progress
 * indicator. Success and Error hide it, and Error also shows a client-side error message before
 * the caller's error callback runs. DialogCollectLambda hands this collector to collect, so it
 * receives states only while the dialog's view is at least STARTED.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.util

import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.network.util.UiText
import com.cytavex.android.obiletpartnerapp.core.ui.dialog.CytavexDialogFragment
import com.cytavex.android.obiletpartnerapp.core.util.state.AlertType
import com.cytavex.android.obiletpartnerapp.core.util.state.MessageType
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same state handling as FragmentResponseStateCollector, but it drives an CytavexDialogFragment's
 * indicator and message UI.
 */
class DialogResponseStateCollector<T>(

    private val fragment: CytavexDialogFragment<*>,
    private val onSuccess: suspend ((T) -> Unit),
    private val onError: suspend ((UiText?) -> Unit)

) : FlowCollector<ResponseState<T>> {

    override suspend fun emit(state: ResponseState<T>) {

        // Idle is ignored, so an indicator switched on by Loading stays visible until a Success or
        // Error arrives.
        when (state) {

            is ResponseState.Loading -> fragment.showIndicator()

            is ResponseState.Success -> {
                // Hiding first means onSuccess runs with the indicator already gone.
                fragment.hideIndicator()
                onSuccess.invoke(state.data)
            }

            is ResponseState.Error -> {
                fragment.hideIndicator()

                // A null error gives a null message, but the title is always the generic exception
                // string. requireContext throws if the dialog is not attached.
                fragment.showMessage(
                    message = state.error?.asString(fragment.requireContext()),
                    messageType = MessageType.ERROR,
                    alertType = AlertType.CLIENT,
                    title = fragment.getString(R.string.exception_message_generic)
                )

                // Runs after the message is shown and gets the raw UiText, which may be null.
                onError.invoke(state.error)
            }

            is ResponseState.Idle -> {}

        }
    }

}
