package com.cytavex.android.obiletpartnerapp.core.ui.mapper.member

import javax.inject.Inject

/**
 * Named by the repository factories; no call maps through it yet.
 */
class MemberDataModelMapper @Inject constructor()
