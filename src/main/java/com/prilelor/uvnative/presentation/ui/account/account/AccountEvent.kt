/*
 * One-off user actions and signals that the account screen emits.
 */
package com.prilelor.uvnative.presentation.ui.account.account

sealed class AccountEvent {
    object OnLogOutClick : AccountEvent()
    object OnErrorConsumed : AccountEvent()
    object OnScreenVisible : AccountEvent()
}
