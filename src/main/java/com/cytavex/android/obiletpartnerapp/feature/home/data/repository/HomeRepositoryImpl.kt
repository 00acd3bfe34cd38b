/*
 * Serves the home feature's three network calls to view models as flows of ResponseState. Each
 * method hands apiCallFlow the matching HomeService call plus a lambda that turns the response
 * body into the emitted payload. Route ids and purchase status pass through unchanged, while
 * journeys are converted to UI models by JourneyListParamResponseMapper before they reach any
 * collector.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.data.repository

import android.content.Context
import com.cytavex.android.obiletpartnerapp.core.local.caching.abstraction.CachingManager
import com.cytavex.android.obiletpartnerapp.core.network.dto.common.V2RequestModel
import com.cytavex.android.obiletpartnerapp.core.network.util.apiCallFlow
import com.cytavex.android.obiletpartnerapp.core.ui.mapper.busjourneydetailslayout.BusJourneyDetailsCellMapper
import com.cytavex.android.obiletpartnerapp.core.ui.mapper.busjourneydetailslayout.BusJourneyDetailsLayoutMapper
import com.cytavex.android.obiletpartnerapp.core.ui.mapper.ticket.TicketByPnrResponseMapper
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.JourneyListRequestParamsModelDTO
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.PurchaseStatusRequestDTO
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.PurchaseStatusResponseDTO
import com.cytavex.android.obiletpartnerapp.feature.home.data.service.HomeService
import com.cytavex.android.obiletpartnerapp.feature.home.domain.repository.HomeRepository
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.BusStationMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.JourneyListParamResponseMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.PartnerSettingsMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.PurchaseOrderResponseMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.PurchaseResponseMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.SearchOrderResponseMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.SessionMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HomeRepositoryImpl @Inject constructor(
    context: Context,
    private val apiService: HomeService,
    cachingManager: CachingManager,
    partnerSettingsMapper: PartnerSettingsMapper,
    sessionMapper: SessionMapper,
    busStationMapper: BusStationMapper,
    private val journeyListParamResponseMapper: JourneyListParamResponseMapper,
    bussJourneyDetailsCellMapper: BusJourneyDetailsCellMapper,
    purchaseOrderResponseMapper: PurchaseOrderResponseMapper,
    purchaseResponseMapper: PurchaseResponseMapper,
    busJourneyDetailsLayoutMapper: BusJourneyDetailsLayoutMapper,
    ticketByPnrResponseMapper: TicketByPnrResponseMapper,
    searchOrderResponseMapper: SearchOrderResponseMapper
) : HomeRepository {

    /**
     * The request wraps a single Int and the reply is a list of Int ids. The identity lambda emits
     * that list unchanged.
     */
    override fun getBusRoutes(request: V2RequestModel<Int>) =
        apiCallFlow({ apiService.getBusRoutes(request) }) { it }

    /**
     * mapNotNull runs every DTO through the mapper and keeps only non-null results. The mapper
     * returns null only for a null element, so three journeys with one null entry yield two UI
     * models, and an empty list yields an empty list.
     */
    override fun getBusJourney(request: V2RequestModel<JourneyListRequestParamsModelDTO>) =
        apiCallFlow({ apiService.getBusJourney(request) }) { journeys -> journeys.mapNotNull(journeyListParamResponseMapper::mapToUiModel) }

    /**
     * The return type is spelled out because the payload is nullable, matching HomeRepository's
     * declaration; collectors must allow a null status.
     */
    override fun getPurchaseStatus(request: V2RequestModel<PurchaseStatusRequestDTO>): Flow<ResponseState<PurchaseStatusResponseDTO?>> =
        apiCallFlow({ apiService.getPurchaseStatus(request) }) { it }
}
