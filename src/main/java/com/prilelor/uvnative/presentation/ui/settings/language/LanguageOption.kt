/*
 * Holds one selectable language: its id string, display title and drawable icon.
 */
package com.prilelor.uvnative.presentation.ui.settings.language

import androidx.annotation.DrawableRes

internal data class LanguageOption(
    val id: String,
    val title: String,
    @param:DrawableRes val iconRes: Int,
)
