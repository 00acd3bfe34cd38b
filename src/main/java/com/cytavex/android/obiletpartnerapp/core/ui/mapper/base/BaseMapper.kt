/*
 * Contract for converting one server model into the model that screens use.
 */
package com.cytavex.android.obiletpartnerapp.core.ui.mapper.base

interface BaseMapper<UiModel, DTO> {
    fun mapToUiModel(model: DTO): UiModel
}
