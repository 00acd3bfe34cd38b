/*
 * Builds the view models that need injected dependencies. It picks the constructor by the
 * requested class and passes in the shared repositories and session.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cytavex.android.obiletpartnerapp.core.local.common.CytavexSession
import com.cytavex.android.obiletpartnerapp.feature.home.domain.repository.HomeRepository
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.viewmodel.BusPayment3DSecureViewModel
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.viewmodel.SearchBusViewModel
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.viewmodel.SearchBusViewModel_Factory
import com.cytavex.android.obiletpartnerapp.feature.membership.data.repository.MembershipRepositoryImpl
import javax.inject.Inject

/**
 * Creates every view model of the app.
 */
class HomeViewModelFactory @Inject constructor(
    private val homeRepository: HomeRepository,
    private val membershipRepository: MembershipRepositoryImpl,
    private val session: CytavexSession
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        HomeViewModel::class.java -> HomeViewModel(membershipRepository)
        SearchBusViewModel::class.java -> SearchBusViewModel_Factory.newInstance(homeRepository, session)
        BusPayment3DSecureViewModel::class.java -> BusPayment3DSecureViewModel(homeRepository)
        else -> throw IllegalArgumentException("Unknown view model ${modelClass.name}")
    } as T
}
