/*
 * Retrofit declarations for the home endpoints. Each is a POST whose body is wrapped in
 * V2RequestModel, and each suspend function returns Response so the caller reads the status code
 * and body instead of getting an exception for a non-2xx reply.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.data.service

import com.cytavex.android.obiletpartnerapp.core.network.dto.common.V2RequestModel
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.JourneyListParamResponseDTO
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.JourneyListRequestParamsModelDTO
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.PurchaseStatusRequestDTO
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.PurchaseStatusResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeService {

    /**
     * Paths are relative to the Retrofit base URL.
     */
    @POST("api/partner/routes")
    suspend fun getBusRoutes(@Body request: V2RequestModel<Int>): Response<List<Int>>

    @POST("api/journey/list")
    suspend fun getBusJourney(@Body request: V2RequestModel<JourneyListRequestParamsModelDTO>): Response<List<JourneyListParamResponseDTO>>

    @POST("api/payment/purchase-status")
    suspend fun getPurchaseStatus(@Body request: V2RequestModel<PurchaseStatusRequestDTO>): Response<PurchaseStatusResponseDTO>
}
