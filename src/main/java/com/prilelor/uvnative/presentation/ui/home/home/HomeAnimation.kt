/*
 * Lists the distinct visual states the home screen's connect animation can show; only Cooldown
 * carries data.
 */
package com.prilelor.uvnative.presentation.ui.home.home

sealed class HomeAnimation {
    object NotConnected : HomeAnimation()
    object Loading : HomeAnimation()
    object Connected : HomeAnimation()
    object Error : HomeAnimation()
    data class Cooldown(val remainingMs: Long) : HomeAnimation()
}
