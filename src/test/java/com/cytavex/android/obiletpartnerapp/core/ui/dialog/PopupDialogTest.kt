/*
 * Checks that a PopupDialog shown over HomeActivity hides its close button until 500 ms of
 * main-looper time have passed, shows it at exactly that point and closes the dialog when the
 * button is clicked. The clock is measured from just before show(), and the looper is idled to 1
 * ms short of the mark and then across it.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.dialog

import android.os.SystemClock
import android.view.View
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.activity.HomeActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PopupDialogTest {

    @Test
    fun closeButtonAppearsAfterHalfASecondAndDismissesTheDialog() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dialog = PopupDialog(activity, activity, null, R.drawable.ic_popup_close)
        val shownAt = SystemClock.uptimeMillis()
        dialog.show()
        assertTrue(dialog.isShowing)
        assertNotEquals(View.VISIBLE, dialog.binding.popupClose.visibility)
        // show() itself moves the looper clock on
        ShadowLooper.idleMainLooper(shownAt + 499 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        assertNotEquals(View.VISIBLE, dialog.binding.popupClose.visibility)
        // Example: shownAt is 1000, show() leaves the clock at 1010, the idle of 489 ms reaches
        // 1499, and this one reaches 1500.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, dialog.binding.popupClose.visibility)
        dialog.binding.popupClose.performClick()
        assertFalse(dialog.isShowing)
    }
}
