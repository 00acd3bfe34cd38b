/*
 * Collects a flow in the activity's lifecycle scope and hands each value to a callback.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal fun <T> Flow<T>.collectFlowWithActivityLifecycle(
    activity: ComponentActivity,
    lifecycleState: Lifecycle.State,
    onCollect: (T) -> Unit
) {
    activity.lifecycleScope.launch {
        // flowWithLifecycle stops collecting when the activity falls below lifecycleState and
        // starts again when it returns to that state.
        this@collectFlowWithActivityLifecycle
            .flowWithLifecycle(activity.lifecycle, lifecycleState)
            .collect { onCollect(it) }
    }
}
