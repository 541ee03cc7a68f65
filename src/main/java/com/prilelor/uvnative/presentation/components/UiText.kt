package com.prilelor.uvnative.presentation.components

import androidx.annotation.StringRes

/**
 * Text for a composable, given either as a ready string or as a string resource.
 */
sealed class UiText {
    data class DynamicString(val value: String) : UiText()
    data class StringResource(@StringRes val resId: Int) : UiText()
}
