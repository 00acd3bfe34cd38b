/*
 * Holds the bus search screen's state. Route and journey results from HomeRepository are published
 * through two StateFlows that start as Idle, and one-off screen events go through a channel
 * exposed as a flow. Each request wraps its parameter in V2RequestModel and collects the
 * repository flow into the matching StateFlow. The selected stations, date and click lock are
 * plain fields that the screen reads and writes.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytavex.android.obiletpartnerapp.core.local.common.CytavexSession
import com.cytavex.android.obiletpartnerapp.core.network.dto.common.V2RequestModel
import com.cytavex.android.obiletpartnerapp.core.network.util.hasImageAtUrl
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.JourneyListRequestParamsModelDTO
import com.cytavex.android.obiletpartnerapp.feature.home.domain.repository.HomeRepository
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.model.BusStationUiModel
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.model.JourneyListParamResponseUiModel
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.state.SearchBusFragmentState
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SearchBusViewModel @Inject constructor(private  val repository: HomeRepository,internal val session: CytavexSession) : ViewModel() {

    /**
     * Receives every ResponseState the repository emits, including intermediate ones. The private
     * setter means only this class can replace the flow.
     */
    var busRoutesFlow = MutableStateFlow<ResponseState<List<Int>>>(ResponseState.Idle())
        private set
    var busJourneysFlow = MutableStateFlow<ResponseState<List<JourneyListParamResponseUiModel>>>(ResponseState.Idle())
        private set
    /**
     * The default Channel() has no buffer, so send suspends until a collector of alertEvent takes
     * the event. receiveAsFlow gives each event to only one collector.
     */
    internal val _alertEvent = Channel<SearchBusFragmentState>()
    val alertEvent = _alertEvent.receiveAsFlow()
    
    var selectedFromWhereBusStation: BusStationUiModel? = null
    var selectedToWhereBusStation: BusStationUiModel? = null
    var selectedDate : Calendar? =null
    var isClickLocked = false

    private var busRoutesJob: Job? = null
    private var busJourneysJob: Job? = null

    /**
     * Each call cancels the previous collection, so a slower earlier answer can't overwrite the
     * latest one.
     */
    fun getBusRoutes(request: Int) = viewModelScope.launch {
        repository.getBusRoutes(V2RequestModel(request)).collect { busRoutesFlow.value = it }
    }.also { busRoutesJob?.cancel(); busRoutesJob = it }
    
    /**
     * Uses the same cancel-and-replace pattern as getBusRoutes, tracked separately in
     * busJourneysJob.
     */
    fun getJourneys(request: JourneyListRequestParamsModelDTO) = viewModelScope.launch {
        repository.getBusJourney(V2RequestModel(request)).collect { busJourneysFlow.value = it }
    }.also { busJourneysJob?.cancel(); busJourneysJob = it }
    fun checkImageForPopup(url: String) {
        viewModelScope.launch {
            // The pop-up is requested only when the URL has an image and the session shows the
            // start pop-up has not been shown. Nothing here sets that flag afterwards.
            if(hasImageAtUrl(url) && !session.hasStartPopupShown){
                _alertEvent.send(SearchBusFragmentState.ShowPopUp)
            }
        }
    }
}
