/*
 * Drives one MutableStateFlow of ResponseState through the activity, fragment and dialog
 * collectors. Inside each success and error callback it records whether a loading indicator is
 * visible and what message the latest dialog shows. The three full collectors share one scenario:
 * Loading shows a ProgressBar under the content view, Success and Error hide it, and Error opens
 * an alert before its callback runs. The UiHelpers variants are checked to show no indicator or
 * alert and only pass values on.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.util

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.network.util.UiText
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexFragment
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.activity.HomeActivity
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.fragment.Payment3DSecureFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ResponseStateCollectorsTest {
    /**
     * JUnit makes a new instance for each test method, so the activity, flow and log are built
     * fresh and start empty each time.
     */
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val flow = MutableStateFlow<ResponseState<String>>(ResponseState.Idle())
    private val log = mutableListOf<String>()
    /**
     * Both callbacks log the value together with the indicator state and alert message seen at
     * call time, so the log proves the order of UI change and callback. onError logs the UiText's
     * toString, which for a DynamicString is its data-class form.
     */
    private val onSuccess: suspend (String) -> Unit = { log += "$it ${indicator()} ${message()}" }
    private val onError: suspend (UiText?) -> Unit = { log += "$it ${indicator()} ${message()}" }
    private val generic = activity.getString(R.string.exception_message_generic)

    /**
     * Setting the value only schedules collection; idling the main looper lets the collectors run
     * before the assertions.
     */
    private fun emit(state: ResponseState<String>) { flow.value = state; ShadowLooper.idleMainLooper() }
    private fun indicator() = activity.findViewById<ViewGroup>(android.R.id.content).children.any { it is ProgressBar && it.isVisible }
    /**
     * This is null while no dialog exists, which is why the success entry reads null.
     */
    private fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text
    private fun corporate(): CytavexFragment<*> {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.corporateFragment)
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment as CytavexFragment<*>
    }
    private fun dialog() = Payment3DSecureFragment(Payment3DSecureFragment.UiModel("t", "m", "p", "n"))
        .also { it.show(activity.supportFragmentManager, "x"); ShadowLooper.idleMainLooper() }

    private fun assertIndicatorThenCallbacks(title: String?) {
        emit(ResponseState.Loading())
        assertTrue(indicator())
        emit(ResponseState.Success("x"))
        assertFalse(indicator())
        emit(ResponseState.Loading())
        emit(ResponseState.Error(UiText.DynamicString("boom")))
        assertFalse(indicator())
        assertEquals(listOf("x false null", "DynamicString(value=boom) false boom"), log)
        // The activity alert has no title, so null maps to an empty title. The fragment and dialog
        // collectors use the generic error text as their title.
        assertEquals(title ?: "", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.alertTitle).text.toString())
    }

    @Test
    fun activityCollectorDrivesIndicatorAndAlert() {
        activity.collectResponseState(flow, onSuccess, onError)
        assertIndicatorThenCallbacks(null)
    }

    @Test
    fun fragmentCollectLambdaDrivesIndicatorAndAlert() {
        val fragment = corporate()
        fragment.viewLifecycleOwner.lifecycleScope.launch { FragmentCollectLambda(flow, fragment, onSuccess, onError)() }
        assertIndicatorThenCallbacks(generic)
    }

    @Test
    fun dialogCollectLambdaDrivesIndicatorAndAlert() {
        val dialog = dialog()
        dialog.viewLifecycleOwner.lifecycleScope.launch { DialogCollectLambda(flow, dialog, onSuccess, onError)() }
        assertIndicatorThenCallbacks(generic)
    }

    @Test
    fun uiHelpersCollectorsPassOnlySuccessAndError() {
        with(UiHelpers) {
            activity.collectResponseState(flow, onSuccess, onError)
            corporate().collectResponseState(flow, onSuccess, onError)
            dialog().collectResponseState(flow, onSuccess, onError)
        }
        emit(ResponseState.Loading())
        assertFalse(indicator())
        assertTrue(log.isEmpty())
        emit(ResponseState.Success("x"))
        emit(ResponseState.Error(UiText.DynamicString("boom")))
        // Each value reaches all three collectors before the next emit, so the three success
        // entries come before the three error entries, and no alert message appears.
        assertEquals(List(3) { "x false null" } + List(3) { "DynamicString(value=boom) false null" }, log)
    }
}
