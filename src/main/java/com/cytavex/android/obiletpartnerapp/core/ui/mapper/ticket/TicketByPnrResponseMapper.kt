package com.cytavex.android.obiletpartnerapp.core.ui.mapper.ticket

import javax.inject.Inject

/**
 * Named by the repository factories; no call maps through it yet.
 */
class TicketByPnrResponseMapper @Inject constructor()
