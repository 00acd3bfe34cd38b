/*
 * Same lifecycle-bound collection as DialogCollectLambda, but for a regular fragment. Invoking the
 * instance collects the flow while the fragment's view is at least STARTED and passes each state
 * to FragmentResponseStateCollector.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.cytavex.android.obiletpartnerapp.core.network.util.UiText
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexFragment
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import kotlinx.coroutines.flow.Flow

class FragmentCollectLambda<T>(

    private val flow: Flow<ResponseState<T>>,
    private val fragment: CytavexFragment<*>,
    private val onSuccess: suspend ((T) -> Unit),
    private val onError: suspend ((UiText?) -> Unit)

) {

    suspend operator fun invoke() {

        // viewLifecycleOwner must be available here, so call only after the view is created.
        flow.flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
        ).collect(
            FragmentResponseStateCollector(fragment, onSuccess, onError)
        )
    }
}
