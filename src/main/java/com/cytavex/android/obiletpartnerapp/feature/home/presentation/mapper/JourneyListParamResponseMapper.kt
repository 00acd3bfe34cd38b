/*
 * Converts one journey DTO into its UI model. Ids, departure and price are copied as they are, and
 * the nested bus is handed to BusMapper.
 */
package com.cytavex.android.obiletpartnerapp.feature.home.presentation.mapper

import com.cytavex.android.obiletpartnerapp.core.ui.mapper.base.BaseMapper
import com.cytavex.android.obiletpartnerapp.feature.home.data.dto.JourneyListParamResponseDTO
import com.cytavex.android.obiletpartnerapp.feature.home.presentation.model.JourneyListParamResponseUiModel
import javax.inject.Inject

class JourneyListParamResponseMapper @Inject constructor(private val busMapper: BusMapper) :
    BaseMapper<JourneyListParamResponseUiModel?, JourneyListParamResponseDTO?> {

    override fun mapToUiModel(model: JourneyListParamResponseDTO?): JourneyListParamResponseUiModel? {
        // A null DTO yields null, which mapNotNull in HomeRepositoryImpl then drops. Otherwise the
        // fields go across by position, so the argument order must match the UI model's
        // constructor.
        return model?.let {
            JourneyListParamResponseUiModel(
                it.id,
                it.originId,
                it.destinationId,
                it.departure,
                it.price,
                busMapper.mapToUiModel(it.bus)
            )
        }
    }
}
