package com.cytavex.android.obiletpartnerapp.feature.membership.presentation.mapper

import javax.inject.Inject

/**
 * Named by the repository factories; no call maps through it yet.
 */
class RegisterResponseMapper @Inject constructor()
