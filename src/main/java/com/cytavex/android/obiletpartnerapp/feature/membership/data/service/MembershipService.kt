/*
 * Retrofit declaration of the password-change POST. Its Response<Unit> carries the HTTP status,
 * and the body is discarded.
 */
package com.cytavex.android.obiletpartnerapp.feature.membership.data.service

import com.cytavex.android.obiletpartnerapp.core.network.dto.common.V2RequestModel
import com.cytavex.android.obiletpartnerapp.data.model.request.ChangeCustomerPasswordRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MembershipService {

    @POST("api/membership/change-password")
    suspend fun changeCustomerPassword(@Body request: V2RequestModel<ChangeCustomerPasswordRequest>): Response<Unit>
}
