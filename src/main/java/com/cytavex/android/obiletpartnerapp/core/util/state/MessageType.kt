/*
 * Severity passed with each message to showMessage and AlertPresenter.
 */
package com.cytavex.android.obiletpartnerapp.core.util.state

enum class MessageType {
    PLAIN,
    ERROR,
    WARNING
}
