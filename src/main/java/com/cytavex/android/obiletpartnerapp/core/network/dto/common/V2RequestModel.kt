package com.cytavex.android.obiletpartnerapp.core.network.dto.common

/**
 * Envelope of every request body: {"data": ...}.
 */
data class V2RequestModel<T>(val data: T)
