/*
 * Has no body: it only receives a HomeRepository and a CytavexSession through its injected
 * constructor and keeps them as private properties.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.cytavex.android.obiletpartnerapp.core.local.common.CytavexSession
import com.cytavex.android.obiletpartnerapp.feature.home.domain.repository.HomeRepository
import javax.inject.Inject

class SplashViewModel @Inject constructor(private val repository: HomeRepository, private val session: CytavexSession) : ViewModel()
