/*
 * Builds SearchBusViewModel from the application's factory, aimed at a MockWebServer, and checks
 * two paths. Journey and route requests put the server's answer, or its error message, into their
 * state flows. The start-popup check emits ShowPopUp only for an image response, and only while
 * the session says no popup was shown yet. assertSoon polls the flows while idling the main
 * looper.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.cytavex.android.obiletpartnerapp.CytavexApplication
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.JourneyListRequestParamsModelDTO
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.model.BusUiModel
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.model.JourneyListParamResponseUiModel
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.state.SearchBusFragmentState
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SearchBusViewModelTest {

    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication() as CytavexApplication
    /**
     * The view model is created straight from the factory, so no activity is involved.
     */
    private val viewModel = app.createViewModelFactory(server.url("/").toString()).create(SearchBusViewModel::class.java)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun getJourneysAndRoutesPutTheServerAnswerIntoTheirFlows() {
        server.enqueue(MockResponse().setBody("""[{"id":7,"origin-id":1,"destination-id":2,"departure":"2025-01-02T08:00","price":12.5,"bus":{"name":"Star","type":"2+1","floors":2,"seats":40}}]"""))
        viewModel.getJourneys(JourneyListRequestParamsModelDTO(1, 2, "2025-01-02"))
        val journey = JourneyListParamResponseUiModel(7, 1, 2, "2025-01-02T08:00", 12.5, BusUiModel("Star", "2+1", 2, 40))
        assertSoon(ResponseState.Success(listOf(journey))) { viewModel.busJourneysFlow.value }
        val request = server.takeRequest()
        assertEquals("/api/journey/list", request.path)
        // The request body wraps the parameters under data with hyphenated keys, the same naming
        // the response JSON uses.
        assertEquals("""{"data":{"origin-id":1,"destination-id":2,"departure-date":"2025-01-02"}}""", request.body.readUtf8())

        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"message":"no such route"}"""))
        viewModel.getJourneys(JourneyListRequestParamsModelDTO(1, 3, "2025-01-02"))
        // A 400 answer becomes an Error whose text is the body's message field.
        assertSoon("no such route") { (viewModel.busJourneysFlow.value as? ResponseState.Error)?.error?.asString(app) }

        server.enqueue(MockResponse().setBody("[3,5]"))
        viewModel.getBusRoutes(9)
        assertSoon(ResponseState.Success(listOf(3, 5))) { viewModel.busRoutesFlow.value }
        // takeRequest returns requests in arrival order, so this discards the 400 call, and the
        // next one is the routes request.
        server.takeRequest() // the 400 call
        assertEquals("""{"data":9}""", server.takeRequest().body.readUtf8())
    }

    @Test
    fun checkImageForPopupShowsThePopupOnlyForAnImageNotShownYet() {
        // The dispatcher answers by path: /404 fails, /html is served as text/html, and anything
        // else as image/png.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("x")
                .setResponseCode(if (request.path == "/404") 404 else 200)
                .setHeader("Content-Type", if (request.path == "/html") "text/html" else "image/png")
        }
        val events = mutableListOf<SearchBusFragmentState>()
        viewModel.viewModelScope.launch { viewModel.alertEvent.collect { events += it } }
        listOf("/404", "/html", "/img").forEach { viewModel.checkImageForPopup(server.url(it).toString()) }
        // Once only the collector remains as a child of the scope, no other coroutine launched in
        // that scope is still running.
        assertSoon(1) { viewModel.viewModelScope.coroutineContext.job.children.count() }
        assertEquals(listOf(SearchBusFragmentState.ShowPopUp), events)

        app.session.hasStartPopupShown = true
        viewModel.checkImageForPopup(server.url("/img").toString())
        assertSoon(1) { viewModel.viewModelScope.coroutineContext.job.children.count() }
        // The image is still requested after the flag is set, making four requests, but no second
        // ShowPopUp follows.
        assertEquals(4, server.requestCount)
        assertEquals(listOf(SearchBusFragmentState.ShowPopUp), events)
    }

    /**
     * Polls up to 50 times, 20 ms apart, idling the main looper so work posted there can run. It
     * then asserts once more, so a timeout fails and reports both values.
     */
    private fun <T> assertSoon(expected: T, actual: () -> T) {
        repeat(50) {
            if (actual() == expected) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(expected, actual())
    }
}
