/*
 * Builds and shows a new dialog on each call. Nothing is kept between calls, so each call opens
 * one more dialog.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.presenter

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.cytavex.android.obiletpartnerapp.core.util.state.AlertType
import com.cytavex.android.obiletpartnerapp.core.util.state.MessageType

/**
 * Shows messages of one activity as alert dialogs.
 */
class AlertPresenter(private val activity: Activity) {

    /**
     * Both buttons only dismiss the dialog, since no listeners are passed. A null title leaves the
     * dialog untitled, and a null basicButtonTitle falls back to the platform's OK text. The
     * second button appears only when actionButtonTitle is non-null.
     */
    fun presentWithMessage(message: String, messageType: MessageType, alertType: AlertType, title: String?, basicButtonTitle: String?, actionButtonTitle: String?) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(basicButtonTitle ?: activity.getString(android.R.string.ok), null)
            .apply { actionButtonTitle?.let { setNegativeButton(it, null) } }
            .show()
    }
}
