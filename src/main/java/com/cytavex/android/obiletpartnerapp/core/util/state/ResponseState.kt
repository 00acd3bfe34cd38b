/*
 * Lets one flow carry every stage of a call. apiCallFlow emits Loading, then Success or Error, and
 * never emits Idle.
 */
package com.cytavex.android.obiletpartnerapp.core.util.state

import com.cytavex.android.obiletpartnerapp.core.network.util.UiText

/**
 * State of one server call: Idle before it starts, Loading while it runs, then Success or Error.
 */
sealed class ResponseState<T> {
    /**
     * Idle and Loading carry no data and are not data classes, so two separate instances are never
     * equal.
     */
    class Idle<T> : ResponseState<T>()
    class Loading<T> : ResponseState<T>()
    data class Success<T>(val data: T) : ResponseState<T>()
    data class Error<T>(val error: UiText) : ResponseState<T>()
}
