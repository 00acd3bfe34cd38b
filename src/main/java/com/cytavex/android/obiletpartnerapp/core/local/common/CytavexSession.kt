/*
 * Holds mutable values that screens share through the single instance CytavexApplication hands
 * out. Nothing here is persisted, so all values reset when the process ends.
 */
package com.cytavex.android.obiletpartnerapp.core.local.common

import javax.inject.Inject

/**
 * Values kept for the app's lifetime: the order being paid, its 3-D Secure page, and whether the
 * start popup was shown.
 */
class CytavexSession @Inject constructor() {

    /**
     * Both start as null, and the getters return null until a setter has run.
     */
    private var orderCode: String? = null
    private var paymentUrl: String? = null

    var hasStartPopupShown = false

    fun getOrderCode(): String? = orderCode

    fun setOrderCode(orderCode: String?) {
        this.orderCode = orderCode
    }

    fun getPaymentUrl(): String? = paymentUrl

    fun setPaymentUrl(paymentUrl: String?) {
        this.paymentUrl = paymentUrl
    }
}
