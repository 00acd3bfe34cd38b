/*
 * Adds one centered ProgressBar to the activity's content view on first use, then only toggles its
 * visibility.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.presenter

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Shows a progress indicator over the activity's content.
 */
class IndicatorPresenter(private val activity: Activity) {

    /**
     * Lazy, so the bar is added on the first show or hide, once the content view exists. It starts
     * as GONE, so adding it shows nothing yet. The content view is a FrameLayout, hence
     * FrameLayout params with center gravity.
     */
    private val progressBar: ProgressBar by lazy {
        ProgressBar(activity).also {
            it.visibility = View.GONE
            activity.findViewById<ViewGroup>(android.R.id.content)
                .addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    fun present() {
        progressBar.visibility = View.VISIBLE
    }

    fun hide() {
        progressBar.visibility = View.GONE
    }

    /**
     * The delay is in milliseconds. Posted calls are never cancelled, so a delayed present still
     * shows the bar even if hide was called in between.
     */
    fun presentWithDelay(delay: Long) {
        progressBar.postDelayed({ present() }, delay)
    }

    fun hideWithDelay(delay: Long) {
        progressBar.postDelayed({ hide() }, delay)
    }
}
