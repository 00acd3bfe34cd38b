/*
 * Base activity generic over a view binding: the constructor's inflate function builds the binding
 * in onCreate, which makes it the content view, adopts an optional toolbar as the support action
 * bar, applies insets, colors the system bars and then calls setOnClickListeners. The suspend
 * helpers move to the main dispatcher before calling the injected alert and indicator presenters,
 * so callers may use them from any coroutine context. The private scope lives until onDestroy
 * cancels it.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.base

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.local.common.CytavexSession
import com.cytavex.android.obiletpartnerapp.core.ui.presenter.AlertPresenter
import com.cytavex.android.obiletpartnerapp.core.ui.presenter.IndicatorPresenter
import com.cytavex.android.obiletpartnerapp.core.ui.util.UiHelpers.applyAllInsets
import com.cytavex.android.obiletpartnerapp.core.util.UiComponents
import com.cytavex.android.obiletpartnerapp.core.util.state.AlertType
import com.cytavex.android.obiletpartnerapp.core.util.state.MessageType
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexToolbar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Cytavex base activity class for all Cytavex activities
 *
 */
abstract class CytavexActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity(), UiComponents {

    /**
     * Lateinit fields set by injection; reading one before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var alertPresenter: AlertPresenter

    @Inject
    lateinit var indicatorPresenter: IndicatorPresenter

    @Inject
    lateinit var session: CytavexSession

    /**
     * Assigned in onCreate, so subclasses must not touch it before calling super.onCreate.
     */
    protected lateinit var viewBinding: VB
    /**
     * Stays null when the inflated layout has no view with id toolbar.
     */
    protected var toolbar: CytavexToolbar? = null

    /**
     * Bound to the main dispatcher and cancelled in onDestroy, so coroutines started here do not
     * outlive the activity.
     */
    private val activityScope = CoroutineScope(Dispatchers.Main)

    /**
     * Inflates the activity layout, sets up the toolbar, applies system window insets and system bar colors, and wires click listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The inflate lambda from the constructor decides which layout backs this activity.
        viewBinding = inflate(layoutInflater)
        setContentView(viewBinding.root)

        toolbar = viewBinding.root.findViewById(R.id.toolbar)
        toolbar?.let { setSupportActionBar(it) }

        viewBinding.root.applyAllInsets()
        // With lightBars left false, the bar icons are requested in their light appearance.
        applySystemBarsColor(R.color.colorPrimary)
        setOnClickListeners()
    }

    /**
     * Cancels all pending coroutines launched in the activity scope
     */
    override fun onDestroy() {
        super.onDestroy()
        activityScope.cancel()
    }

    /**
     * Shows alert with given message
     */
    suspend fun showMessage(message: String, messageType: MessageType = MessageType.PLAIN, alertType: AlertType = AlertType.CLIENT, title: String? = null, basicButtonTitle: String? = null, actionButtonTitle: String? = null) {
        // Check if activity is no longer active, return
        if (isFinishing || isDestroyed) return

        // The finishing check above keeps alerts off a window that is going away, and this switch
        // keeps the presenter call on the main thread whatever dispatcher the caller used.
        withContext(Dispatchers.Main) {
            alertPresenter.presentWithMessage(message, messageType, alertType, title, basicButtonTitle, actionButtonTitle)
        }
    }

    /**
     * This and the three helpers below only hop to the main dispatcher and forward to the
     * indicator presenter, passing any delay through unchanged.
     */
    suspend fun showIndicator() {
        withContext(Dispatchers.Main) {
            indicatorPresenter.present()
        }
    }

    suspend fun hideIndicator() {
        withContext(Dispatchers.Main) {
            indicatorPresenter.hide()
        }
    }

    suspend fun showIndicatorWithDelay(delay: Long) {
        withContext(Dispatchers.Main) {
            indicatorPresenter.presentWithDelay(delay)
        }
    }

    suspend fun hideIndicatorWithDelay(delay: Long) {
        withContext(Dispatchers.Main) {
            indicatorPresenter.hideWithDelay(delay)
        }
    }

    private fun applySystemBarsColor(colorRes: Int, lightBars: Boolean = false) {
        val root = window.decorView as ViewGroup
        val color = ContextCompat.getColor(this, colorRes)

        // Content now draws behind the system bars, so the bar colors below must be painted
        // separately.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, root).apply {
            isAppearanceLightStatusBars = lightBars
            isAppearanceLightNavigationBars = lightBars
        }

        // From API 35 the window bar color setters are deprecated, so colored views are placed
        // behind the transparent bars instead.
        if (Build.VERSION.SDK_INT >= 35) {
            // Draws colored backgrounds behind the transparent system bars and display cutouts
            root.setOnApplyWindowInsetsListener { _, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val cutout = insets.displayCutout

                // The tag lookup makes the listener repeatable: insets are dispatched many times,
                // but each view is created once and only resized afterwards.
                var statusBg = root.findViewWithTag<View>("status_bar_bg")
                if (statusBg == null) {
                    statusBg = View(this).apply {
                        tag = "status_bar_bg"
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bars.top)
                        setBackgroundColor(color)
                    }
                    root.addView(statusBg)
                }
                // Refreshing the height on every dispatch tracks bar size changes, for example a
                // top inset of 63 px gives a 63 px tall view.
                statusBg.layoutParams = statusBg.layoutParams.apply { height = bars.top }
                statusBg.setBackgroundColor(color)

                var navBg = root.findViewWithTag<View>("nav_bar_bg")
                if (navBg == null) {
                    navBg = View(this).apply {
                        tag = "nav_bar_bg"
                        // Gravity.BOTTOM pins the view to the bottom edge, and a zero bottom inset
                        // gives it zero height.
                        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bars.bottom, Gravity.BOTTOM)
                        setBackgroundColor(color)
                    }
                    root.addView(navBg)
                }
                navBg.layoutParams = navBg.layoutParams.apply { height = bars.bottom }
                navBg.setBackgroundColor(color)

                val orientation = resources.configuration.orientation
                // Left and right cutout widths are summed, so a left inset of 80 and a right inset
                // of 0 gives an 80 px wide strip.
                val cutoutSide = (cutout?.safeInsetLeft ?: 0) + (cutout?.safeInsetRight ?: 0)

                var sideBg = root.findViewWithTag<View>("side_bar_bg")
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && cutoutSide > 0) {
                    if (sideBg == null) {
                        sideBg = View(this).apply {
                            tag = "side_bar_bg"
                            // The height of root is 0 before the first layout pass, so the strip
                            // only gets its full height on a later dispatch.
                            layoutParams = ViewGroup.LayoutParams(cutoutSide, root.height)
                            setBackgroundColor(color)
                        }
                        root.addView(sideBg)
                    }
                    sideBg.layoutParams = sideBg.layoutParams.apply {
                        width = cutoutSide
                        height = root.height
                    }
                    sideBg.visibility = View.VISIBLE
                    sideBg.setBackgroundColor(color)
                } else {
                    // Hidden rather than removed so it can be shown again after rotating back to
                    // landscape.
                    sideBg?.visibility = View.GONE
                }

                // Returning the insets unconsumed lets child views still receive them.
                insets
            }
            // Forces a fresh dispatch so the listener runs even if insets were already applied.
            root.requestApplyInsets()
        } else {
            @Suppress("DEPRECATION")
            window.statusBarColor = color
            @Suppress("DEPRECATION")
            window.navigationBarColor = color
            // From API 29, turning off contrast enforcement stops the system from adding its own
            // scrim over the chosen color.
            if (Build.VERSION.SDK_INT >= 29) {
                window.isStatusBarContrastEnforced = false
                window.isNavigationBarContrastEnforced = false
            }
        }
    }

}
