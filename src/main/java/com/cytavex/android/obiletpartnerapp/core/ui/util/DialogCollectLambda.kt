/*
 * Wraps a ResponseState flow so that invoking the instance collects it against a dialog fragment's
 * view lifecycle, with each state going through DialogResponseStateCollector.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.cytavex.android.obiletpartnerapp.core.network.util.UiText
import com.cytavex.android.obiletpartnerapp.core.ui.dialog.CytavexDialogFragment
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import kotlinx.coroutines.flow.Flow

class DialogCollectLambda<T>(

    private val flow: Flow<ResponseState<T>>,
    private val fragment: CytavexDialogFragment<*>,
    private val onSuccess: suspend ((T) -> Unit),
    private val onError: suspend ((UiText?) -> Unit)

) {

    suspend operator fun invoke() {

        // Suspends until the flow ends or the caller is cancelled. Below STARTED the upstream flow
        // is cancelled, and it is collected again on return. viewLifecycleOwner is read here, so
        // invoke only after the dialog's view exists.
        flow.flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
        ).collect(DialogResponseStateCollector(fragment,onSuccess,onError))
    }
}
