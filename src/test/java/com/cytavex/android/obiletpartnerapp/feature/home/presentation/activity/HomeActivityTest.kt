/*
 * Launches HomeActivity and checks that the navigation graph starts on the search screen, that an
 * action bar is set, and that the view tagged nav_bar_bg sits at the bottom of the decor view.
 * Selecting bottom-navigation items then moves the NavController to the corporate and support-line
 * screens, each confirmed by a text from its layout.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.activity

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.cytavex.android.obiletpartnerapp.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun startsOnSearchAndBottomNavigationReachesCorporateAndSupportLine() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.searchBusFragment, navController.currentDestination?.id)
        assertNotNull(activity.supportActionBar)
        val navBarBackground = activity.window.decorView.findViewWithTag<View>("nav_bar_bg")
        assertEquals(Gravity.BOTTOM, (navBarBackground.layoutParams as FrameLayout.LayoutParams).gravity)
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)

        // The idle lets the pending fragment transaction run, so the destination's views exist
        // before they are looked up.
        bottomNavigation.selectedItemId = R.id.corporateFragment
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.corporateFragment, navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.vision), activity.findViewById<TextView>(R.id.vision_title_text_view).text.toString())

        bottomNavigation.selectedItemId = R.id.supportLineFragment
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.supportLineFragment, navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.support_line_mail), activity.findViewById<TextView>(R.id.email).text.toString())
    }
}
