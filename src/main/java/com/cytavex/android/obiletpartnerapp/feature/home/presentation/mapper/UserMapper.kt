package com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper

import javax.inject.Inject

/**
 * Named by the repository factories; no call maps through it yet.
 */
class UserMapper @Inject constructor()
