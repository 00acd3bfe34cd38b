/*
 * Exercises the bus 3-D Secure payment dialog against a MockWebServer. launch() points the
 * application's view-model factory at the server, stores an order code and payment URL in the
 * session, starts HomeActivity and navigates to the dialog. The tests then drive the WebView
 * client by hand. Only the completion URL should cause a purchase-status request, whose answer
 * decides the result passed to the payment screen. Cancelling replaces the dialog with a
 * confirmation.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.cytavex.android.obiletpartnerapp.CytavexApplication
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.activity.HomeActivity
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.argument.BusJourneyPaymentArgs
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BusPayment3DSecureFragmentTest {

    private val server = MockWebServer()
    /**
     * launch() writes the factory and session values on this application object before the
     * activity starts.
     */
    private val app = RuntimeEnvironment.getApplication() as CytavexApplication
    private val completionUrl = "https://samplepartner.bus-partner.example/Payment/CompletePurchase/ORD-1"

    @After
    fun tearDown() = server.shutdown()

    /**
     * Order matters here: the factory and session are set before the activity is built, because
     * the activity and the dialog are created during setup() and navigate().
     */
    private fun launch(): Pair<HomeActivity, NavHostFragment> {
        app.viewModelFactory = app.createViewModelFactory(server.url("/").toString())
        app.session.setOrderCode("ORD-1")
        app.session.setPaymentUrl(server.url("/pay").toString())
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.busPayment3DSecureFragment)
        ShadowLooper.idleMainLooper()
        return activity to host
    }

    private fun NavHostFragment.dialog() = childFragmentManager.fragments.filterIsInstance<BusPayment3DSecureFragment>().single()

    /**
     * Gives background work up to 50 rounds of 20 ms, idling the main looper each time. On timeout
     * it returns quietly, and the caller's own assertion reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(50) { if (done()) return; Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }

    @Test
    fun loadsPaymentUrlAndAnotherPageStartSendsNothing() {
        val webView = launch().second.dialog().requireView().findViewById<WebView>(R.id.payment_3d_secure_web_view)
        assertEquals(server.url("/pay").toString(), shadowOf(webView).lastLoadedUrl)

        shadowOf(webView).webViewClient.onPageStarted(webView, "https://samplepartner.bus-partner.example/Payment/Other", null)
        // The sleep gives any request the page start might send time to reach the server before
        // the count is checked.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertEquals(0, server.requestCount)
        assertEquals(View.VISIBLE, webView.visibility)
    }

    @Test
    fun completionUrlQueriesStatusAndNavigatesWithOutcome() {
        // Each pass queues its response before launching, so the status call gets that body.
        // completed true must lead to success, and completed false to failure.
        for ((body, succeeded) in listOf("""{"success":true,"completed":true}""" to true, """{"success":true,"completed":false}""" to false)) {
            server.enqueue(MockResponse().setBody(body))
            val (activity, host) = launch()
            val webView = host.dialog().requireView().findViewById<WebView>(R.id.payment_3d_secure_web_view)
            // The query string added in the failing pass still leads to a status request, as the
            // assertions below show.
            shadowOf(webView).webViewClient.onPageStarted(webView, completionUrl + if (succeeded) "" else "?r=1", null)
            assertEquals(View.INVISIBLE, webView.visibility)

            // Waits up to five seconds; if no request arrives, the !! throws.
            val request = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("/api/payment/purchase-status", request.path)
            assertEquals("""{"data":{"order-code":"ORD-1"}}""", request.body.readUtf8())
            val navController = host.navController
            waitFor { navController.currentDestination?.id == R.id.busJourneyPaymentFragment }
            assertEquals(R.id.busJourneyPaymentFragment, navController.currentDestination?.id)
            // The destination's back-stack arguments carry the outcome as a BusJourneyPaymentArgs
            // stored under the key args.
            @Suppress("DEPRECATION")
            assertEquals(BusJourneyPaymentArgs(succeeded), navController.currentBackStackEntry?.arguments?.getSerializable("args"))
            assertEquals(
                activity.getString(if (succeeded) R.string.payment_succeeded else R.string.payment_failed),
                activity.findViewById<TextView>(R.id.payment_result_text_view).text.toString()
            )
        }
    }

    @Test
    fun cancelShowsConfirmationThatAButtonDismisses() {
        val (activity, host) = launch()
        host.dialog().requireView().findViewById<View>(R.id.payment_3d_secure_cancel_text_view).performClick()
        ShadowLooper.idleMainLooper()
        // Cancelling removes the payment dialog and returns to the search screen before the
        // confirmation is checked.
        assertTrue(host.childFragmentManager.fragments.none { it is BusPayment3DSecureFragment })
        assertEquals(R.id.searchBusFragment, host.navController.currentDestination?.id)

        val confirm = host.childFragmentManager.findFragmentByTag("payment_url_dialog") as Payment3DSecureFragment
        val view = confirm.requireView()
        mapOf(
            R.id.title_text_view to R.string.payment_3_dsecure_cancel_page_attention_title,
            R.id.message_text_view to R.string.payment_3_dsecure_cancel_page_attention_message,
            R.id.positive_button to R.string.give_up_button,
            R.id.negative_button to R.string.no_give_up_button
        ).forEach { (id, text) -> assertEquals(activity.getString(text), view.findViewById<TextView>(id).text.toString()) }

        view.findViewById<View>(R.id.positive_button).performClick()
        ShadowLooper.idleMainLooper()
        // The positive button removes the confirmation from the fragment manager.
        assertNull(host.childFragmentManager.findFragmentByTag("payment_url_dialog"))
        assertFalse(confirm.isAdded)
    }

    @Test
    fun supportLineGlobalActionReachesSearch() {
        val navController = launch().second.navController
        navController.navigate(R.id.supportLineFragment)
        ShadowLooper.idleMainLooper()
        // Uses the generated global action from the support-line screen to reach search.
        navController.navigate(SupportLineFragmentDirections.actionGlobalSearchBusFragment())
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.searchBusFragment, navController.currentDestination?.id)
    }
}
