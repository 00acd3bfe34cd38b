/*
 * Tests ChangePasswordActivity against a MockWebServer. setUp aims the application's view-model
 * factory at the server before building the activity, submit() fills the three input layouts and
 * clicks the update control, and waitFor() polls with a wall-clock deadline while idling the main
 * looper. The cases cover a password mismatch that marks both fields and sends nothing, and an
 * accepted change that shows a success alert and finishes the activity no sooner than two seconds
 * after the click. They also cover a refused token that leaves the activity open with no alert.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity

import android.view.View
import android.widget.TextView
import com.cytavex.android.obiletpartnerapp.CytavexApplication
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexInputLayout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    private val server = MockWebServer()
    private lateinit var activity: ChangePasswordActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as CytavexApplication
        app.viewModelFactory = app.createViewModelFactory(server.url("/").toString())
        activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun field(id: Int) = activity.findViewById<CytavexInputLayout>(id)

    private fun submit(password: String, repeat: String, token: String) {
        field(R.id.item_new_password).editText!!.setText(password)
        field(R.id.item_new_password_repeat).editText!!.setText(repeat)
        field(R.id.item_token).editText!!.setText(token)
        activity.findViewById<View>(R.id.layout_update_password).performClick()
    }

    /**
     * Returns either when done() holds or when ms milliseconds have passed, without failing; the
     * caller checks the outcome.
     */
    private fun waitFor(ms: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun mismatchMarksBothFieldsAndSendsNothingUntilFixed() {
        // The mismatched first submit sends nothing, so this queued 400 answers the second,
        // matching submit.
        server.enqueue(MockResponse().setResponseCode(400))
        submit("secret1", "secret2", "tok")
        val mismatch = activity.getString(R.string.error_password_mismatch)
        for (id in listOf(R.id.item_new_password, R.id.item_new_password_repeat)) {
            assertEquals(mismatch, field(id).error)
            assertTrue(field(id).isErrorEnabled)
        }
        assertEquals(0, server.requestCount)

        submit("secret1", "secret1", "tok")
        for (id in listOf(R.id.item_new_password, R.id.item_new_password_repeat)) {
            assertNull(field(id).error)
            assertFalse(field(id).isErrorEnabled)
        }
        // takeRequest blocks until the request arrives, so this also proves the corrected submit
        // was sent.
        assertEquals("/api/membership/change-password", server.takeRequest().path)
    }

    @Test
    fun acceptedChangeShowsSuccessAndGoesBackTwoSecondsLater() {
        server.enqueue(MockResponse().setResponseCode(200))
        val clickedAt = System.currentTimeMillis()
        submit("secret1", "secret1", "tok-42")
        val request = server.takeRequest()
        assertEquals("/api/membership/change-password", request.path)
        assertEquals("""{"data":{"new-password":"secret1","token":"tok-42"}}""", request.body.readUtf8())

        waitFor(5000) { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.item_password_updated), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(activity.getString(R.string.item_success), dialog.findViewById<TextView>(R.id.alertTitle).text.toString())
        // The alert appears before the activity finishes, and the elapsed-time check below puts
        // the finish at least 2000 ms after the click.
        assertFalse(activity.isFinishing)

        waitFor(5000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTrue(System.currentTimeMillis() - clickedAt >= 2000)
    }

    @Test
    fun refusedTokenShowsNoSuccessAndStaysThenRetryAlertsOnce() {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"message":"Token is unknown or already used"}"""))
        submit("secret1", "secret1", "used")
        waitFor(5000) { activity.viewModel.getChangePassResponse().value != null }
        assertEquals(false, activity.viewModel.getChangePassResponse().value)
        // A condition that never holds turns this into a 2.3-second wait, longer than the
        // two-second delay, to show that no late alert or finish follows the refusal.
        waitFor(2300) { false }
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)

        server.enqueue(MockResponse().setResponseCode(200))
        submit("secret1", "secret1", "fresh")
        waitFor(5000) { activity.isFinishing }
        // getShownDialogs counts every dialog shown in this test, so exactly one means the refusal
        // showed none and the retry showed its success alert.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
