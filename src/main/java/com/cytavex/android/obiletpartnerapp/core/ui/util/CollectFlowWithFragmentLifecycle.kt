/*
 * Collects a flow tied to a fragment's view lifecycle and hands each value to a callback.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal fun <T> Flow<T>.collectFlowWithFragmentLifecycle(
    fragment: Fragment,
    lifecycleState: Lifecycle.State,
    onCollect: (T) -> Unit
) {
    // viewLifecycleOwner is only available while the fragment has a view, so call this after the
    // view is created.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        this@collectFlowWithFragmentLifecycle
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, lifecycleState)
            .collect { onCollect(it) }
    }
}
