/*
 * Bridges the password-change flow and a navigation flag to the UI as LiveData. Writes go through
 * changeCustomerPassword and setCanNavigate, and views observe the read-only LiveData returned by
 * the two getters.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cytavex.android.obiletpartnerapp.core.network.dto.common.V2RequestModel
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import com.cytavex.android.obiletpartnerapp.data.model.request.ChangeCustomerPasswordRequest
import com.cytavex.android.obiletpartnerapp.feature.membership.data.repository.MembershipRepositoryImpl
import kotlinx.coroutines.launch

class HomeViewModel(private val membershipRepository: MembershipRepositoryImpl) : ViewModel() {

    private val changePassResponse = MutableLiveData<Boolean>()
    private val canNavigate = MutableLiveData<Boolean>()

    /**
     * changePassResponse becomes true when the server accepts the change, false when it refuses it.
     */
    fun changeCustomerPassword(request: V2RequestModel<ChangeCustomerPasswordRequest>) = viewModelScope.launch {
        // The collect block runs in viewModelScope on the main thread, so setting value directly
        // is allowed. Any other state changes nothing, and each finished attempt sets a new value.
        membershipRepository.changeCustomerPassword(request).collect { state ->
            when (state) {
                is ResponseState.Success -> changePassResponse.value = true
                is ResponseState.Error -> changePassResponse.value = false
                else -> Unit
            }
        }
    }

    fun getChangePassResponse(): LiveData<Boolean> = changePassResponse

    fun getCanNavigate(): LiveData<Boolean> = canNavigate

    /**
     * Uses setValue, so it must be called on the main thread; active observers get the new value
     * at once.
     */
    fun setCanNavigate(canNavigate: Boolean) {
        this.canNavigate.value = canNavigate
    }
}
