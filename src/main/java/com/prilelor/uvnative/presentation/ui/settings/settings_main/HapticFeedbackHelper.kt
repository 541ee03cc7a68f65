@file:JvmName("HapticFeedbackHelper")

package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Lets Java click actions run the long-press haptic (type value 0); the Kotlin call takes an
 * inline value class that Java can't name.
 */
fun performLongPressHaptic(hapticFeedback: HapticFeedback) {
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
}
