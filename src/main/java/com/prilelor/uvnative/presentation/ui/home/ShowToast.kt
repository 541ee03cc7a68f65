/*
 * Puts the toast into home state. With a delay, it clears the toast after that many milliseconds
 * and then calls onComplete.
 */
package com.prilelor.uvnative.presentation.ui.home

import androidx.lifecycle.viewModelScope
import com.oblenor.library.designsystem.theme.SyraniaNotificationData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun HomeViewModel.showToastWithTimeout(delayMs: Long?, toastUIModel: SyraniaNotificationData? = null, onComplete: () -> Unit) {
    viewModelScope.launch {
        homeState.value = homeState.value.copy(toast = toastUIModel)

        // A null delay leaves the toast shown and never calls onComplete.
        if (delayMs != null) {
            delay(delayMs)
            clearToast()
            onComplete.invoke()
        }
    }
}
