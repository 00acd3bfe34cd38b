package com.cytavex.android.obiletpartnerapp.feature.home.presentation.argument

import java.io.Serializable

/**
 * Navigation argument of the search screen; it carries nothing yet.
 */
class SearchBusArgs : Serializable
