/*
 * Kind of alert passed with each message; CLIENT is its only value.
 */
package com.cytavex.android.obiletpartnerapp.core.util.state

enum class AlertType {
    CLIENT
}
