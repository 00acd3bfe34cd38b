package com.cytavex.android.obiletpartnerapp.core.ui.util

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.network.util.UiText
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexActivity
import com.cytavex.android.obiletpartnerapp.core.ui.base.CytavexFragment
import com.cytavex.android.obiletpartnerapp.core.ui.dialog.CytavexDialogFragment
import com.cytavex.android.obiletpartnerapp.core.util.state.ResponseState
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexTextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Main UI Helpers
 * This object provides a collection of extension functions and utilities for UI handling.
 */
object UiHelpers {

    /**
     * Collects response states within a lifecycle-aware coroutine scope.
     */
    fun <T> CytavexActivity<*>.collectResponseState(
        flow: Flow<ResponseState<T>>,
        onSuccess: suspend (T) -> Unit = {},
        onError: suspend (UiText) -> Unit = {}
    ) {
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarts from a
            // fresh collect when it returns. States other than Success and Error are ignored.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { state ->
                    when (state) {
                        is ResponseState.Success -> onSuccess(state.data)
                        is ResponseState.Error -> onError(state.error)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Collects response states for fragments with view lifecycle awareness.
     */
    fun <T> CytavexFragment<*>.collectResponseState(
        flow: Flow<ResponseState<T>>,
        onSuccess: suspend (T) -> Unit = {},
        onError: suspend (UiText) -> Unit = {}
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the view lifecycle, so collection stops at onDestroyView. Calling this
            // before the view exists throws, because viewLifecycleOwner is not yet available.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { state ->
                    when (state) {
                        is ResponseState.Success -> onSuccess(state.data)
                        is ResponseState.Error -> onError(state.error)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Collects response states for dialog fragments with view lifecycle awareness.
     */
    fun <T> CytavexDialogFragment<*>.collectResponseState(
        flow: Flow<ResponseState<T>>,
        onSuccess: suspend (T) -> Unit = {},
        onError: suspend (UiText) -> Unit = {}
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { state ->
                    when (state) {
                        is ResponseState.Success -> onSuccess(state.data)
                        is ResponseState.Error -> onError(state.error)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Collects flow within the fragment's view lifecycle.
     */
    fun <T> Flow<T>.collectFlowWithFragmentLifecycle(
        fragment: Fragment,
        lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
        onCollect: (T) -> Unit,
    ) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the view lifecycle rather than the fragment's own lifecycle, so onCollect
            // never runs after the view is destroyed.
            fragment.viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
                collect { onCollect(it) }
            }
        }
    }

    /**
     * Collects flow within the activity's lifecycle.
     */
    fun <T> Flow<T>.collectFlowWithActivityLifecycle(
        activity: ComponentActivity,
        lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
        onCollect: (T) -> Unit,
    ) {
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(lifecycleState) {
                collect { onCollect(it) }
            }
        }
    }

    /**
     * Toggles the visibility of the view.
     */
    fun View.visible(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Enables or disables the view.
     */
    fun View.enable(enabled: Boolean) {
        isEnabled = enabled
        // Disabled views are drawn at half opacity. Enabling restores full opacity, overwriting
        // any alpha set elsewhere.
        alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Sets the text of the CytavexTextView and toggles its visibility based on the text content.
     */
    fun CytavexTextView.setAndShowTextViewIfTextExists(text: String?) {
        if (!text.isNullOrBlank()) {
            visible(true)
            this.text = text
        } else {
            // A null or blank value hides the view and leaves its previous text in place.
            visible(false)
        }
    }

    /**
     * Clears focus from the current focused view in the activity, if any.
     */
    fun clearCurrentFocus(activity: Activity) {
        activity.currentFocus?.let {
            it.clearFocus()
        }
    }

    /**
     * Scrolls the ScrollView to a specified (x, y) position.
     *
     * @param scrollView The ScrollView to scroll.
     * @param x The horizontal scroll offset in pixels.
     * @param y The vertical scroll offset in pixels.
     * @param isSmoothScroll If true, performs a smooth scroll animation; otherwise, jumps instantly.
     *
     * @see ScrollView.scrollTo
     * @see ScrollView.smoothScrollTo
     */
    fun scrollToPosition(scrollView: ScrollView, x: Int, y: Int, isSmoothScroll: Boolean) {
        if (isSmoothScroll) scrollView.smoothScrollTo(x, y) else scrollView.scrollTo(x, y)
    }

    /**
     * Checks if a view is at least a certain percentage visible in the current window.
     */
    fun isVisible(rootView: View?, view: View?, minPercentageViewed: Int): Boolean {
        // A root view with no parent is detached from any window, so nothing in it counts as
        // visible.
        if (view == null || view.visibility != View.VISIBLE || rootView?.parent == null) return false

        val currentRect = Rect()
        if (!view.getGlobalVisibleRect(currentRect)) return false

        // Long arithmetic keeps width * height and the later 100 * area from overflowing Int on
        // large views.
        val visibleArea = currentRect.height().toLong() * currentRect.width()
        val totalArea = view.height.toLong() * view.width

        // Zero-size views would otherwise pass, since 0 >= 0.
        if (totalArea <= 0L) return false

        // Integer comparison with no division. For example, 50x100 visible of a 100x100 view gives
        // 500000 >= 50 * 10000, which is true for 50%.
        return (100 * visibleArea) >= (minPercentageViewed * totalArea)
    }

    /**
     * Gets the hidden width of a partially visible view, negative when the view starts at or
     * beyond the left edge. Returns -1 when the view is not shown or fully visible.
     */
    fun getInvisibleX(view: View?): Int {
        if (view == null || view.visibility != View.VISIBLE) return -1

        val currentRect = Rect()
        if (!view.getGlobalVisibleRect(currentRect)) {
            return -1
        }

        val viewWidth = currentRect.width()
        val totalViewWidth = view.width

        // A fully visible view also returns -1, the same as a hidden one.
        if (totalViewWidth <= 0 || totalViewWidth == viewWidth) {
            return -1
        }

        // view.x is relative to the parent, so the sign reflects clipping at the parent's left
        // edge, not the screen's. For example, width 300 with 120 visible returns -180 at x <= 0
        // and 180 otherwise.
        val locationOfViewOnX = view.x

        return if (locationOfViewOnX <= 0f) -(totalViewWidth - viewWidth) else totalViewWidth - viewWidth
    }

    /**
     * Fixes the bottom navigation view text to support multiline text.
     */
    fun fixBottomNavigationText(bottomNavigationView: BottomNavigationView) {
        bottomNavigationView.children.forEach { view ->
            if (view is BottomNavigationMenuView) {
                // If a menu item has no labels group, the safe calls skip it silently.
                view.children.forEach { menuItem ->
                    menuItem.findViewById<ViewGroup>(R.id.navigation_bar_item_labels_group)?.children?.forEach { textView ->
                        if (textView is TextView) {
                            // Every label reserves two lines, even single-line ones, so all items
                            // keep the same height.
                            textView.setLines(2)
                            textView.gravity = Gravity.CENTER
                        }
                    }
                }
            }
        }
    }

    /**
     * Adjusts ScrollView bottom padding to account for the keyboard's height.
     */
    fun Fragment.setupKeyboardInsets(scrollView: ScrollView) {
        ViewCompat.setOnApplyWindowInsetsListener(scrollView) { v, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // The bottom padding is replaced, not added to. Any padding set in layout is lost, and
            // it drops to 0 when the keyboard hides.
            v.updatePadding(bottom = imeInsets.bottom)
            // Returned unconsumed so children still receive the insets.
            insets
        }
    }

    /**
     * Each side is the recorded initial margin plus the inset. For example, left 8 plus a 32 px
     * cutout gives 40.
     */
    data class InsetsAccumulator(
        private val initialTop: Int,
        private val insetTop: Int,
        private val initialBottom: Int,
        private val insetBottom: Int,
        private val initialLeft: Int,
        private val insetLeft: Int,
        private val initialRight: Int,
        private val insetRight: Int
    ) {
        val top get() = initialTop + insetTop
        val bottom get() = initialBottom + insetBottom
        val left get() = initialLeft + insetLeft
        val right get() = initialRight + insetRight
    }

    fun View.applyEdgeToEdgeInsets(
        typeMask: Int =
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime() or
                    WindowInsetsCompat.Type.navigationBars(),
        propagateInsets: Boolean = false,
        block: (params: ViewGroup.MarginLayoutParams, insets: InsetsAccumulator) -> Unit
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
            val config = view.resources.configuration
            val metrics = view.resources.displayMetrics
            // Uses the shorter side, so rotation does not change the result. A 411x891 dp phone
            // gives 411 and applies cutout insets; a 800x1280 dp tablet gives 800 and skips them.
            val smallestWidthDp = minOf(config.screenWidthDp, config.screenHeightDp)
            // Cutout insets are only applied on phone-sized screens
            val shouldApplyCutout = smallestWidthDp < 600

            // The caller's types other than the cutout, which is taken below. Unioning ime with
            // systemBars gives the larger of the two on each side, so while the keyboard is open the
            // bottom inset is the keyboard height rather than the navigation bar height.
            val systemBarInsets = windowInsets.getInsets(
                typeMask and WindowInsetsCompat.Type.displayCutout().inv()
            )
            // When this is null (or the mask leaves the cutout out), every safeInset* falls back to
            // 0 below, so only the insets above count.
            val cutoutInsets = if (shouldApplyCutout && typeMask and WindowInsetsCompat.Type.displayCutout() != 0) windowInsets.displayCutout else null

            // Initial margins are stored as view tags so repeated inset passes don't accumulate
            val insets = InsetsAccumulator(
                initialTop = view.getTag(R.id.initial_margin_top) as? Int ?: ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).also {
                    // The first pass records the layout margin as a tag and later passes read it
                    // back, so margins written by block never feed into the next pass. For
                    // example, with a 16 px top margin and a 24 px status bar, top stays 40 on
                    // every pass instead of growing to 64, 88 and so on.
                    view.setTag(R.id.initial_margin_top, it)
                },
                insetTop = maxOf(systemBarInsets.top, cutoutInsets?.safeInsetTop ?: 0),
                initialBottom = view.getTag(R.id.initial_margin_bottom) as? Int ?: ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0).also {
                    view.setTag(R.id.initial_margin_bottom, it)
                },
                insetBottom = maxOf(systemBarInsets.bottom, cutoutInsets?.safeInsetBottom ?: 0),
                initialLeft = view.getTag(R.id.initial_margin_left) as? Int ?: ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0).also {
                    view.setTag(R.id.initial_margin_left, it)
                },
                insetLeft = maxOf(systemBarInsets.left, cutoutInsets?.safeInsetLeft ?: 0),
                initialRight = view.getTag(R.id.initial_margin_right) as? Int ?: ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0).also {
                    view.setTag(R.id.initial_margin_right, it)
                },
                insetRight = maxOf(systemBarInsets.right, cutoutInsets?.safeInsetRight ?: 0),
            )

            // This is a hard cast. The view's parent must supply MarginLayoutParams, otherwise
            // this throws ClassCastException.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            block(layoutParams, insets)
            // Assigning the params back makes the view lay out again with the new margins.
            view.layoutParams = layoutParams

            // CONSUMED stops the insets from reaching child views. Pass propagateInsets = true
            // when children also need them.
            if (propagateInsets) windowInsets else WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Only the sides assigned in the block change. Untouched sides keep whatever margin they
     * already have.
     */
    fun View.applyTopAndSideInsets(
        typeMask: Int =
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
        propagateInsets: Boolean = false
    ) {
        applyEdgeToEdgeInsets(typeMask, propagateInsets) { params, insets ->
            params.leftMargin = insets.left
            params.rightMargin = insets.right
            params.topMargin = insets.top
        }
    }

    fun View.applySideInsets(
        typeMask: Int =
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
        propagateInsets: Boolean = false
    ) {
        applyEdgeToEdgeInsets(typeMask, propagateInsets) { params, insets ->
            params.leftMargin = insets.left
            params.rightMargin = insets.right
        }
    }

    fun View.applyBottomAndSideInsets(
        typeMask: Int =
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
        propagateInsets: Boolean = false
    ) {
        applyEdgeToEdgeInsets(typeMask, propagateInsets) { params, insets ->
            params.leftMargin = insets.left
            params.rightMargin = insets.right
            params.bottomMargin = insets.bottom
        }
    }

    fun View.applyAllInsets(
        typeMask: Int =
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
        propagateInsets: Boolean = false
    ) {
        applyEdgeToEdgeInsets(typeMask, propagateInsets) { params, insets ->
            params.leftMargin = insets.left
            params.rightMargin = insets.right
            params.topMargin = insets.top
            params.bottomMargin = insets.bottom
        }
    }

    /**
     * Forces the status bar and navigation bar to be opaque with a specific color.
     *
     * This helper handles API 35 edge-to-edge changes and ensures that no
     * automated contrast scrim is applied by the system.
     *
     * @param colorResId The resource ID of the color to be used for status and navigation bars.
     */
    fun ComponentActivity.setSystemBarsColor(@ColorRes colorResId: Int) {
        val colorInt = ContextCompat.getColor(this, colorResId)

        // Enable edge-to-edge while manually providing colors for both bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        if (Build.VERSION.SDK_INT < 35) {
            window.statusBarColor = colorInt
            window.navigationBarColor = colorInt
        } else {
            // Re-apply the current appearance flags
            val insetsController = window.insetsController
            val appearance = insetsController?.systemBarsAppearance ?: 0
            // The mask equals the current value, so only bits that are already set are written
            // again.
            insetsController?.setSystemBarsAppearance(appearance, appearance)

            // Turning contrast enforcement off keeps the system from drawing its own scrim over
            // the chosen color.
            window.isNavigationBarContrastEnforced = false
            window.isStatusBarContrastEnforced = false
            window.statusBarColor = colorInt
            window.navigationBarColor = colorInt
        }

        // Use light icons on both bars
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // This runs after the version branch, so on API 35+ it overrides the appearance flags
            // re-applied above.
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
    }
}
