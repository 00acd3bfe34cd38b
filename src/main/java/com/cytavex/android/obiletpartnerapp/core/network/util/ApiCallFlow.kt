/*
 * Turns one Retrofit call into a cold flow: each collection runs the call again and emits two
 * states unless it is cancelled. flowOn runs the call and the map on the IO dispatcher, while
 * collectors receive the states on their own context.
 */
package com.cytavex.android.obiletpartnerapp.core.network.util

import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * Emits Loading, then Success with the mapped body, or Error with the server's "message" (the generic
 * text when there is none). A failed call becomes Error too, never a throw.
 */
internal fun <T, R> apiCallFlow(call: suspend () -> Response<T>, map: (T) -> R): Flow<ResponseState<R>> = flow {
    // Emitted before the call starts, so a collector can show an indicator first.
    emit(ResponseState.Loading())
    val state: ResponseState<R> = try {
        val response = call()
        val body = response.body()
        // A 2xx reply with a null body goes to the error branch, not to Success.
        if (response.isSuccessful && body != null) {
            ResponseState.Success(map(body))
        } else {
            // Any failure while reading the error body yields null and so the generic text. This
            // covers no body, non-JSON text and a missing or non-string "message" field.
            val message = runCatching {
                JsonParser.parseString(response.errorBody()?.string()).asJsonObject.get("message").asString
            }.getOrNull()
            ResponseState.Error(message?.let { UiText.DynamicString(it) } ?: UiText.StringResource(R.string.exception_message_generic))
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the collector stops the flow instead of being turned into an
        // Error state.
        throw e
    } catch (e: Exception) {
        ResponseState.Error(UiText.StringResource(R.string.exception_message_generic))
    }
    emit(state)
}.flowOn(Dispatchers.IO)
