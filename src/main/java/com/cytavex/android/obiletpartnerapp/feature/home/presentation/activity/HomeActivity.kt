/*
 * Wires the bottom navigation bar to the navigation host so item taps and the shown destination
 * stay in sync, then passes the bar to UiHelpers.fixBottomNavigationText.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexActivity
import com.cytavex.android.obiletpartnerapp.core.ui.util.UiHelpers
import com.cytavex.android.obiletpartnerapp.databinding.ActivityHomeBinding

/**
 * Launcher: hosts home_nav_graph under the toolbar, with bottom navigation to the search, corporate
 * and support-line screens.
 */
class HomeActivity : CytavexActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if nav_host_fragment is absent or holds another fragment type. The bar's
        // NavController comes from this host.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        viewBinding.bottomNavigation.setupWithNavController(navHostFragment.navController)
        UiHelpers.fixBottomNavigationText(viewBinding.bottomNavigation)
    }
}
