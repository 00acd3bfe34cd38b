/*
 * Checks a remote address for an image before it is shown, using one OkHttp client shared by every
 * call.
 */
package com.cytavex.android.obiletpartnerapp.core.network.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Created once when the file loads and reused, so all calls share its connection pool.
 */
private val imageClient = OkHttpClient()

/**
 * True when the url answers 2xx with an image content type; false for any other answer or a failure.
 */
suspend fun hasImageAtUrl(url: String): Boolean = withContext(Dispatchers.IO) {
    runCatching {
        // use closes the response even if the check throws. An invalid url makes the builder
        // throw, and runCatching turns that into false.
        imageClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            response.isSuccessful && response.body?.contentType()?.type == "image"
        }
    }.getOrDefault(false)
}
