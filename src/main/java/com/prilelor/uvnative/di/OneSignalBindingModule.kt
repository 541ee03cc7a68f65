/*
 * Binds the four OneSignal interfaces (tracker, identity, preferences and SDK wrapper) to their
 * implementations, with MmkvOneSignalPreferences serving OneSignalPreferences.
 */
package com.prilelor.uvnative.di

import com.prilelor.analytics.onesignal.MmkvOneSignalPreferences
import com.prilelor.analytics.onesignal.OneSignalIdentity
import com.prilelor.analytics.onesignal.OneSignalIdentityImpl
import com.prilelor.analytics.onesignal.OneSignalPreferences
import com.prilelor.analytics.onesignal.OneSignalSdkWrapper
import com.prilelor.analytics.onesignal.OneSignalSdkWrapperImpl
import com.prilelor.analytics.onesignal.OneSignalTracker
import com.prilelor.analytics.onesignal.OneSignalTrackerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface OneSignalBindingModule {
    @Binds
    fun bindOneSignalTracker(impl: OneSignalTrackerImpl): OneSignalTracker

    @Binds
    fun bindOneSignalIdentity(impl: OneSignalIdentityImpl): OneSignalIdentity

    @Binds
    fun bindOneSignalPreferences(impl: MmkvOneSignalPreferences): OneSignalPreferences

    @Binds
    fun bindOneSignalSdkWrapper(impl: OneSignalSdkWrapperImpl): OneSignalSdkWrapper
}
