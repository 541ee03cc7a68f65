/*
 * A Hilt-injected ViewModel that only exposes the injected OneSignalPushManager; it adds no state
 * or methods of its own.
 */
package com.prilelor.uvnative.presentation.ui.action

import androidx.lifecycle.ViewModel

import com.prilelor.uvnative.services.notification.push.onesignal.OneSignalPushManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    val oneSignalPushManager: OneSignalPushManager,
) : ViewModel()
