/*
 * Opens the corporate and support-line destinations in HomeActivity's nav host and checks their
 * content. The corporate screen must show the vision, mission and quality titles and details from
 * the string resources. On the support line, clicking the mail address and the two phone numbers
 * must start a SENDTO mailto intent and two DIAL tel intents, all built from the same resources.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CorporateAndSupportLineFragmentTest {
    /**
     * JUnit creates this per test, so each test navigates from a fresh activity.
     */
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun open(destination: Int) {
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(destination)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Looks up views across the whole activity, so it finds the destination fragment's views once
     * they are attached.
     */
    private fun view(id: Int) = activity.findViewById<TextView>(id)

    @Test
    fun corporateShowsVisionMissionAndQuality() {
        open(R.id.corporateFragment)
        mapOf(
            R.id.vision_title_text_view to R.string.vision, R.id.vision_detail_text_view to R.string.vision_detail,
            R.id.mission_title_text_view to R.string.mission, R.id.mission_detail_text_view to R.string.mission_detail,
            R.id.quality_title_text_view to R.string.quality, R.id.quality_detail_text_view to R.string.quality_detail
        ).forEach { (id, text) -> assertEquals(activity.getString(text), view(id).text.toString()) }
    }

    @Test
    fun supportLineStartsMailAndDialActions() {
        open(R.id.supportLineFragment)
        assertEquals(View.VISIBLE, view(R.id.second_phone_input_textview).visibility)
        // Each click is followed at once by nextStartedActivity, which takes the intent off
        // Robolectric's queue, so each entry belongs to the click just made.
        val started = listOf(R.id.email, R.id.first_phone_input_textview, R.id.second_phone_input_textview).map {
            view(it).performClick()
            shadowOf(activity).nextStartedActivity.let { intent -> "${intent.action} ${intent.data}" }
        }
        assertEquals(listOf(
            "${Intent.ACTION_SENDTO} mailto:${activity.getString(R.string.support_line_mail)}",
            "${Intent.ACTION_DIAL} tel:${activity.getString(R.string.support_line_phone_first)}",
            "${Intent.ACTION_DIAL} tel:${activity.getString(R.string.support_line_phone_second)}"
        ), started)
    }
}
