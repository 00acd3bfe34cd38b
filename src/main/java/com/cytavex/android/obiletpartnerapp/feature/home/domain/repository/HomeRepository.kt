/*
 * Contract the home view models depend on, so they see flows of ResponseState rather than Retrofit
 * responses. Journeys arrive already mapped to UI models, and route ids stay plain Ints.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.domain.repository

import com.cytavex.android.obiletpartnerapp.core.network.dto.common.V2RequestModel
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.JourneyListRequestParamsModelDTO
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.PurchaseStatusRequestDTO
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.PurchaseStatusResponseDTO
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.model.JourneyListParamResponseUiModel
import kotlinx.coroutines.flow.Flow

interface HomeRepository {

    fun getBusRoutes(request: V2RequestModel<Int>): Flow<ResponseState<List<Int>>>

    fun getBusJourney(request: V2RequestModel<JourneyListRequestParamsModelDTO>): Flow<ResponseState<List<JourneyListParamResponseUiModel>>>

    /**
     * The payload type is nullable, so a collector must handle a state that carries no status
     * object.
     */
    fun getPurchaseStatus(request: V2RequestModel<PurchaseStatusRequestDTO>): Flow<ResponseState<PurchaseStatusResponseDTO?>>
}
