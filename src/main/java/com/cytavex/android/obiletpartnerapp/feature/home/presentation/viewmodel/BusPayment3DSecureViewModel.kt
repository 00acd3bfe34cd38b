/*
 * Holds the 3-D Secure screen's completion URL patterns, the latest purchase-status result and a
 * channel of navigation events. getPurchaseStatus feeds purchaseStatusFlow from the repository.
 * updatePaymentState pushes an outcome that the fragment collects from paymentStateEvent.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytavex.android.obiletpartnerapp.core.network.dto.common.V2RequestModel
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.PurchaseStatusRequestDTO
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.PurchaseStatusResponseDTO
import com.cytavex.android.obiletpartnerapp.feature.home.domain.repository.HomeRepository
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.state.BusPayment3DSecureFragmentState
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BusPayment3DSecureViewModel @Inject constructor(private val repository: HomeRepository) : ViewModel() {

    /**
     * Completion URLs of the 3-D Secure page, set by the fragment from the session's order code.
     */
    var successPattern: String? = null
    var failPattern: String? = null

    /**
     * Starts at Idle. As a StateFlow it keeps only the latest state and skips a value equal to the
     * current one.
     */
    var purchaseStatusFlow = MutableStateFlow<ResponseState<PurchaseStatusResponseDTO?>>(ResponseState.Idle())
        private set

    /**
     * Sent once to a single collector, like SearchBusViewModel's alertEvent.
     */
    private val _paymentStateEvent = Channel<BusPayment3DSecureFragmentState>()
    val paymentStateEvent = _paymentStateEvent.receiveAsFlow()

    /**
     * Every call launches a new collection that writes each emitted state into purchaseStatusFlow.
     * The collection ends when the repository flow completes or the view model is cleared.
     */
    fun getPurchaseStatus(request: PurchaseStatusRequestDTO) = viewModelScope.launch {
        repository.getPurchaseStatus(V2RequestModel(request)).collect { purchaseStatusFlow.value = it }
    }

    /**
     * Channel() has no buffer, so send suspends until the fragment receives. Launching the send
     * keeps the caller from waiting.
     */
    fun updatePaymentState(state: BusPayment3DSecureFragmentState) = viewModelScope.launch {
        _paymentStateEvent.send(state)
    }
}
