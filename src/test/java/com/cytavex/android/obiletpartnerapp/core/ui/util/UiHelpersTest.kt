/*
 * Tests the view helpers in UiHelpers on plain views: visibility within a parent by a pixel
 * threshold, the left edge of a clipped view, enabling with alpha, and text that hides a blank
 * TextView. It also covers window insets that set margins and padding, and the two-line centred
 * labels of HomeActivity's bottom navigation.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.util

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.cytavex.android.obiletpartnerapp.R
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexTextView
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.activity.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UiHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds insets holding a single type, so every other type reads as zero.
     */
    private fun insets(type: Int, insets: Insets) = WindowInsetsCompat.Builder().setInsets(type, insets).build()

    @Test
    fun isVisibleAndGetInvisibleXMeasureTheClippedPart() {
        val outer = FrameLayout(context)
        val root = FrameLayout(context).also { outer.addView(it) }
        val view = View(context).also { root.addView(it) }
        outer.layout(0, 0, 200, 200)
        // Root is 100 pixels wide and the view spans 50 to 150 inside it, so 50 pixels of the view
        // are inside the root and 50 are clipped.
        root.layout(0, 0, 100, 100)
        view.layout(50, 0, 150, 100)
        with(UiHelpers) {
            assertFalse(isVisible(root, null, 0))
            assertFalse(isVisible(outer, view, 0))
            // A view that is added but never laid out has zero size, so it counts as not visible.
            assertFalse(isVisible(root, View(context).also { root.addView(it) }, 0))
            // The threshold passes at 50 and fails at 51, matching the 50 pixels that fall inside
            // the root.
            assertTrue(isVisible(root, view, 50))
            assertFalse(isVisible(root, view, 51))
            assertEquals(50, getInvisibleX(view))
            view.visibility = View.GONE
            assertFalse(isVisible(root, view, 0))
            view.visibility = View.VISIBLE
            view.layout(-30, 0, 70, 100)
            // When the view sticks out on either side, the result is its left edge (50 or -30);
            // when it fits inside, the result is -1.
            assertEquals(-30, getInvisibleX(view))
            view.layout(0, 0, 100, 100)
            assertEquals(-1, getInvisibleX(view))
        }
    }

    @Test
    fun enableAndSetTextToggleViewState() {
        val textView = CytavexTextView(context)
        with(UiHelpers) {
            textView.enable(false)
            assertEquals(0.5f, textView.alpha)
            assertFalse(textView.isEnabled)
            textView.enable(true)
            assertEquals(1f, textView.alpha)
            textView.setAndShowTextViewIfTextExists("a")
            assertEquals(View.VISIBLE, textView.visibility)
            // Blank text hides the view and leaves the previous text in place.
            textView.setAndShowTextViewIfTextExists(" ")
            assertEquals(View.GONE, textView.visibility)
            assertEquals("a", textView.text.toString())
        }
    }

    @Test
    fun insetsReplaceMarginsAndPaddingInsteadOfAdding() {
        val view = View(context)
        FrameLayout(context).addView(view, FrameLayout.LayoutParams(10, 10).apply { topMargin = 16 })
        val bars = insets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 0))
        with(UiHelpers) { view.applyEdgeToEdgeInsets { params, insets -> params.topMargin = insets.top } }
        repeat(2) { ViewCompat.dispatchApplyWindowInsets(view, bars) }
        // The 16-pixel margin plus the 24-pixel top inset gives 40 even after two dispatches;
        // adding the inset on each pass would give 64.
        assertEquals(40, (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin)

        val scrollView = ScrollView(context)
        with(UiHelpers) { Fragment().setupKeyboardInsets(scrollView) }
        ViewCompat.dispatchApplyWindowInsets(scrollView, insets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300)))
        assertEquals(300, scrollView.paddingBottom)
        ViewCompat.dispatchApplyWindowInsets(scrollView, bars)
        // Insets with no keyboard part set the bottom padding back to 0 rather than keeping 300.
        assertEquals(0, scrollView.paddingBottom)
    }

    @Test
    fun bottomNavigationLabelsGetTwoCenteredLines() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menuView = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).getChildAt(0) as ViewGroup
        val labels = menuView.children.flatMap { it.findViewById<ViewGroup>(R.id.navigation_bar_item_labels_group).children }
            .filterIsInstance<TextView>().toList()
        assertEquals(6, labels.size)
        labels.forEach {
            assertEquals(2, it.maxLines)
            assertEquals(2, it.minLines)
            assertEquals(Gravity.CENTER, it.gravity)
        }
    }
}
