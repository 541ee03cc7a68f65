package com.syrania.designtokens

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

// Each value is the packed value of a Color
class SyraniaColors(
    primaryValue:Long,
    onPrimaryValue:Long,
    secondaryValue:Long,
    onSecondaryValue:Long,
    backgroundValue:Long,
    onBackgroundValue:Long,
    surfaceValue:Long,
    onSurfaceValue:Long,
    errorValue:Long,
    onErrorValue:Long,
    tertiaryValue:Long,
    onTertiaryValue:Long,
    outlineValue:Long,
    outlineVariantValue:Long,
    surfaceContainerValue:Long,
    surfaceVariantValue:Long,
    inverseSurfaceValue:Long,
    inverseOnSurfaceValue:Long,
    scrimValue:Long,
    shadowValue:Long,
    hoverValue:Long,
    pressedValue:Long,
    disabledValue:Long,
    focusValue:Long,
    dividerValue:Long,
    borderValue:Long,
    successValue:Long,
    warningValue:Long,
    infoValue:Long,
    linkValue:Long,
    onSuccessValue:Long,
    onWarningValue:Long,
    onInfoValue:Long,
    overlayValue:Long,
    iconPrimaryValue:Long,
    iconSecondaryValue:Long,
    placeholderValue:Long,
    highlightValue:Long,
    selectionValue:Long,
    chipBackgroundValue:Long,
    chipTextValue:Long,
    tooltipBackgroundValue:Long,
    tooltipTextValue:Long,
    brandSecondaryValue:Long,
    brandAccentValue:Long,
    isDarkValue:Boolean
) {
    // Brand Colors
    val primary = mutableStateOf(Color(primaryValue.toULong()))
    /**
     * Each token is a Compose MutableState, so assigning a new Color to its value recomposes the
     * readers; the constructor only seeds the first value. toULong restores the exact packed bits,
     * so negative inputs are normal: Color(0xFF2E8CEA).value is 0xFF2E8CEA00000000, which is
     * negative as a Long.
     */
    val onPrimary = mutableStateOf(Color(onPrimaryValue.toULong()))
    val secondary = mutableStateOf(Color(secondaryValue.toULong()))
    val onSecondary = mutableStateOf( Color(onSecondaryValue.toULong()))
    val background = mutableStateOf(Color(backgroundValue.toULong()))
    val onBackground = mutableStateOf( Color(onBackgroundValue.toULong()))
    val surface = mutableStateOf( Color(surfaceValue.toULong()))
    val onSurface = mutableStateOf( Color(onSurfaceValue.toULong()))
    val error = mutableStateOf( Color(errorValue.toULong()))
    val onError = mutableStateOf( Color(onErrorValue.toULong()))
    val tertiary = mutableStateOf(Color(tertiaryValue.toULong()))
    val onTertiary = mutableStateOf(Color(onTertiaryValue.toULong()))

    val outline = mutableStateOf(Color(outlineValue.toULong()))
    val outlineVariant = mutableStateOf(Color(outlineVariantValue.toULong()))
    val surfaceContainer = mutableStateOf(Color(surfaceContainerValue.toULong()))
    val surfaceVariant = mutableStateOf(Color(surfaceVariantValue.toULong()))
    val inverseSurface = mutableStateOf(Color(inverseSurfaceValue.toULong()))
    val inverseOnSurface = mutableStateOf(Color(inverseOnSurfaceValue.toULong()))
    val scrim = mutableStateOf(Color(scrimValue.toULong()))

    val shadow = mutableStateOf(Color(shadowValue.toULong()))
    val hover = mutableStateOf(Color(hoverValue.toULong()))
    val pressed = mutableStateOf(Color(pressedValue.toULong()))
    val disabled = mutableStateOf(Color(disabledValue.toULong()))
    val focus = mutableStateOf(Color(focusValue.toULong()))

    val divider = mutableStateOf(Color(dividerValue.toULong()))
    val border = mutableStateOf(Color(borderValue.toULong()))

    val success = mutableStateOf(Color(successValue.toULong()))
    val warning = mutableStateOf(Color(warningValue.toULong()))
    val info = mutableStateOf(Color(infoValue.toULong()))
    val link = mutableStateOf(Color(linkValue.toULong()))

    val onSuccess = mutableStateOf(Color(onSuccessValue.toULong()))
    val onWarning = mutableStateOf(Color(onWarningValue.toULong()))
    val onInfo = mutableStateOf(Color(onInfoValue.toULong()))

    val overlay = mutableStateOf(Color(overlayValue.toULong()))
    val iconPrimary = mutableStateOf(Color(iconPrimaryValue.toULong()))
    val iconSecondary = mutableStateOf(Color(iconSecondaryValue.toULong()))
    val placeholder = mutableStateOf(Color(placeholderValue.toULong()))
    val highlight = mutableStateOf(Color(highlightValue.toULong()))
    val selection = mutableStateOf(Color(selectionValue.toULong()))
    val chipBackground = mutableStateOf(Color(chipBackgroundValue.toULong()))
    val chipText = mutableStateOf(Color(chipTextValue.toULong()))
    val tooltipBackground = mutableStateOf(Color(tooltipBackgroundValue.toULong()))
    val tooltipText = mutableStateOf(Color(tooltipTextValue.toULong()))

    // Custom Brand Colors
    val brandSecondary = mutableStateOf(Color(brandSecondaryValue.toULong()))
    val brandAccent = mutableStateOf(Color(brandAccentValue.toULong()))

    // Theme Mode (Light/Dark)
    val isDark = mutableStateOf(isDarkValue)

    /**
     * Reads the current state, so it reflects later reassignment. It returns the same signed Long
     * form the constructor takes, so passing the result back rebuilds an equal Color.
     */
    fun getOutline(): Long {
        return outline.value.value.toLong()
    }
    fun getSurfaceContainer(): Long {
        return surfaceContainer.value.value.toLong()
    }
    fun getOnPrimary(): Long {
        return onPrimary.value.value.toLong()
    }
    fun getOnSecondary(): Long {
        return onSecondary.value.value.toLong()
    }
    fun getPressed(): Long {
        return pressed.value.value.toLong()
    }
    fun getFocus(): Long {
        return focus.value.value.toLong()
    }

    fun getIconSecondary(): Long {
        return iconSecondary.value.value.toLong()
    }

    /**
     * Getters exist only for these tokens; read the others through their state.
     */
    fun getPrimary(): Long {
        return primary.value.value.toLong()
    }
    fun getSecondary(): Long {
        return secondary.value.value.toLong()
    }
    fun getHover(): Long {
        return hover.value.value.toLong()
    }
    fun getLink(): Long {
        return link.value.value.toLong()
    }
    fun getInfo(): Long {
        return info.value.value.toLong()
    }
    fun getBorder(): Long {
        return border.value.value.toLong()
    }
}
