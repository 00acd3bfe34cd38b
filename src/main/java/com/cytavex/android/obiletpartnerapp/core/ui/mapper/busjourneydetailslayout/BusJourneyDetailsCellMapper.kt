package com.cytavex.android.obiletpartnerapp.core.ui.mapper.busjourneydetailslayout

import javax.inject.Inject

/**
 * Named by the repository factories; no call maps through it yet.
 */
class BusJourneyDetailsCellMapper @Inject constructor()
