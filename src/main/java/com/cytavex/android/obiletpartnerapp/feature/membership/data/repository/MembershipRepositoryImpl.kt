/*
 * Exposes the password-change call as a flow of ResponseState. It is a concrete class rather than
 * an interface implementation, so HomeViewModel and HomeViewModelFactory depend on it directly.
 * The service is the only constructor argument kept as a property.
 */
package com.cytavex.android.obiletpartnerapp.feature.membership.data.repository

import android.content.Context
import com.cytavex.android.obiletpartnerapp.core.network.dto.common.V2RequestModel
import com.cytavex.android.obiletpartnerapp.core.network.util.apiCallFlow
import com.cytavex.android.obiletpartnerapp.core.ui.mapper.member.MemberDataModelMapper
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import com.cytavex.android.obiletpartnerapp.data.model.request.ChangeCustomerPasswordRequest
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.SearchOrderResponseMapper
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper.UserMapper
import com.cytavex.android.obiletpartnerapp.feature.membership.data.service.MembershipService
import com.cytavex.android.obiletpartnerapp.feature.membership.presentation.mapper.RegisterResponseMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MembershipRepositoryImpl @Inject constructor(
    context: Context,
    private val apiService: MembershipService,
    memberDataModelMapper: MemberDataModelMapper,
    registerResponseMapper: RegisterResponseMapper,
    userMapper: UserMapper,
    searchOrderResponseMapper: SearchOrderResponseMapper
) {

    /**
     * The body type is Unit, so the identity lambda emits Unit. Only the kind of ResponseState
     * tells success from failure.
     */
    fun changeCustomerPassword(request: V2RequestModel<ChangeCustomerPasswordRequest>): Flow<ResponseState<Unit>> =
        apiCallFlow({ apiService.changeCustomerPassword(request) }) { it }
}
