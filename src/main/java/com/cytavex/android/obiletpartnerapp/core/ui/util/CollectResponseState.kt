/*
 * Collects a response-state flow on a CytavexActivity while it is at least started, turning each
 * state into indicator and message calls before passing results on. Loading shows the indicator,
 * success and error hide it and then call onSuccess or onError, and idle does nothing.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.network.util.UiText
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexActivity
import com.cytavex.android.obiletpartnerapp.core.util.state.AlertType
import com.cytavex.android.obiletpartnerapp.core.util.state.MessageType
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal fun <T> CytavexActivity<*>.collectResponseState(
    flow: Flow<ResponseState<T>>,
    onSuccess: suspend (T) -> Unit,
    onError: suspend (UiText?) -> Unit,
) {
    // The callbacks are suspend functions run inside the collecting coroutine, so a slow onSuccess
    // delays handling of the next state.
    lifecycleScope.launch {
        flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .collect { responseState ->
                when (responseState) {
                    is ResponseState.Idle -> Unit
                    is ResponseState.Loading -> showIndicator()
                    is ResponseState.Success -> {
                        hideIndicator()
                        onSuccess(responseState.data)
                    }

                    is ResponseState.Error -> {
                        hideIndicator()
                        // When the error gives no text, the generic exception text is shown.
                        showMessage(
                            responseState.error?.asString(this@collectResponseState) ?: getString(R.string.exception_message_generic),
                            MessageType.ERROR,
                            AlertType.CLIENT
                        )
                        // onError receives the original error, which may be null, after the
                        // message has already been shown.
                        onError(responseState.error)
                    }
                }
            }
    }
}
