/*
 * Holds the color tokens as observable Compose state. The state is seeded from packed Long color
 * values, and some tokens can be read back as Longs. Each constructor Long becomes a Color through
 * toULong and goes into its own state holder, so assigning one token recomposes only the code that
 * reads that token. The getters run the reverse conversion and return the same packed Long form.
 * isDark is plain observable state and changes no color by itself.
 */
package com.syrania.designtokens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
    var primary by mutableStateOf(Color(primaryValue.toULong()))
    /**
     * Each token is backed by a Compose MutableState, so assigning a new Color to it recomposes the
     * readers; the constructor only seeds the first value. toULong restores the exact packed bits,
     * so negative inputs are normal: Color(0xFF2E8CEA).value is 0xFF2E8CEA00000000, which is
     * negative as a Long.
     */
    var onPrimary by mutableStateOf(Color(onPrimaryValue.toULong()))
    var secondary by mutableStateOf(Color(secondaryValue.toULong()))
    var onSecondary by mutableStateOf( Color(onSecondaryValue.toULong()))
    var background by mutableStateOf(Color(backgroundValue.toULong()))
    var onBackground by mutableStateOf( Color(onBackgroundValue.toULong()))
    var surface by mutableStateOf( Color(surfaceValue.toULong()))
    var onSurface by mutableStateOf( Color(onSurfaceValue.toULong()))
    var error by mutableStateOf( Color(errorValue.toULong()))
    var onError by mutableStateOf( Color(onErrorValue.toULong()))
    var tertiary by mutableStateOf(Color(tertiaryValue.toULong()))
    var onTertiary by mutableStateOf(Color(onTertiaryValue.toULong()))

    /**
     * The constructor arguments are plain parameters, not properties. Once these holders are
     * seeded, nothing keeps the first values, so resetting a token means assigning a new Color or
     * building a new instance.
     */
    var outline by mutableStateOf(Color(outlineValue.toULong()))
    var outlineVariant by mutableStateOf(Color(outlineVariantValue.toULong()))
    var surfaceContainer by mutableStateOf(Color(surfaceContainerValue.toULong()))
    var surfaceVariant by mutableStateOf(Color(surfaceVariantValue.toULong()))
    var inverseSurface by mutableStateOf(Color(inverseSurfaceValue.toULong()))
    var inverseOnSurface by mutableStateOf(Color(inverseOnSurfaceValue.toULong()))
    var scrim by mutableStateOf(Color(scrimValue.toULong()))

    var shadow by mutableStateOf(Color(shadowValue.toULong()))
    var hover by mutableStateOf(Color(hoverValue.toULong()))
    var pressed by mutableStateOf(Color(pressedValue.toULong()))
    var disabled by mutableStateOf(Color(disabledValue.toULong()))
    var focus by mutableStateOf(Color(focusValue.toULong()))

    var divider by mutableStateOf(Color(dividerValue.toULong()))
    var border by mutableStateOf(Color(borderValue.toULong()))

    /**
     * The tokens are independent. Assigning success leaves onSuccess as it was, so pairs that
     * should match must be updated together.
     */
    var success by mutableStateOf(Color(successValue.toULong()))
    var warning by mutableStateOf(Color(warningValue.toULong()))
    var info by mutableStateOf(Color(infoValue.toULong()))
    var link by mutableStateOf(Color(linkValue.toULong()))

    var onSuccess by mutableStateOf(Color(onSuccessValue.toULong()))
    var onWarning by mutableStateOf(Color(onWarningValue.toULong()))
    var onInfo by mutableStateOf(Color(onInfoValue.toULong()))

    var overlay by mutableStateOf(Color(overlayValue.toULong()))
    var iconPrimary by mutableStateOf(Color(iconPrimaryValue.toULong()))
    var iconSecondary by mutableStateOf(Color(iconSecondaryValue.toULong()))
    var placeholder by mutableStateOf(Color(placeholderValue.toULong()))
    var highlight by mutableStateOf(Color(highlightValue.toULong()))
    var selection by mutableStateOf(Color(selectionValue.toULong()))
    var chipBackground by mutableStateOf(Color(chipBackgroundValue.toULong()))
    var chipText by mutableStateOf(Color(chipTextValue.toULong()))
    /**
     * The alpha channel travels inside the packed value, so a translucent input such as 0x915C5C5C
     * stays translucent after the round trip.
     */
    var tooltipBackground by mutableStateOf(Color(tooltipBackgroundValue.toULong()))
    var tooltipText by mutableStateOf(Color(tooltipTextValue.toULong()))

    // Custom Brand Colors
    var brandSecondary by mutableStateOf(Color(brandSecondaryValue.toULong()))
    var brandAccent by mutableStateOf(Color(brandAccentValue.toULong()))

    // Theme Mode (Light/Dark)
    var isDark by mutableStateOf(isDarkValue)

    /**
     * This reverses the constructor step: Color.value is a ULong, and toLong keeps the same 64
     * bits. A color built from Color(0xFFD54155).value.toLong() returns exactly that Long,
     * negative sign included. The read goes through the state delegate, so a call made during
     * composition also subscribes to later changes of outline.
     */
    fun getOutline(): Long {
        return outline.value.toLong()
    }
    fun getSurfaceContainer(): Long {
        return surfaceContainer.value.toLong()
    }
    fun getOnPrimary(): Long {
        return onPrimary.value.toLong()
    }
    fun getOnSecondary(): Long {
        return onSecondary.value.toLong()
    }
    fun getPressed(): Long {
        return pressed.value.toLong()
    }
    fun getFocus(): Long {
        return focus.value.toLong()
    }

    /**
     * Only thirteen tokens, from getOutline through getBorder, have these Long getters. All other
     * tokens, isDark included, are read only as properties.
     */
    fun getIconSecondary(): Long {
        return iconSecondary.value.toLong()
    }

    fun getPrimary(): Long {
        return primary.value.toLong()
    }
    fun getSecondary(): Long {
        return secondary.value.toLong()
    }
    fun getHover(): Long {
        return hover.value.toLong()
    }
    fun getLink(): Long {
        return link.value.toLong()
    }
    fun getInfo(): Long {
        return info.value.toLong()
    }
    fun getBorder(): Long {
        return border.value.toLong()
    }
}
