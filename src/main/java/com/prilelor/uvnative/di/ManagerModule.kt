/*
 * Maps the connection timer, the VPN analytics tracker and the ad manager interfaces to their
 * implementations.
 */
package com.prilelor.uvnative.di

import com.prilelor.uvnative.domain.manager.ConnectionTimerManager
import com.prilelor.uvnative.domain.manager.ConnectionTimerManagerImpl
import com.prilelor.uvnative.domain.manager.VpnAnalyticsTracker
import com.prilelor.uvnative.domain.manager.VpnAnalyticsTrackerImpl
import com.prilelor.uvnative.ads.AdManager
import com.prilelor.uvnative.ads.AdManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ManagerModule {
    @Binds
    abstract fun bindConnectionTimerManager(impl: ConnectionTimerManagerImpl): ConnectionTimerManager

    @Binds
    abstract fun bindVpnAnalyticsTracker(impl: VpnAnalyticsTrackerImpl): VpnAnalyticsTracker

    @Binds
    abstract fun bindAdManager(impl: AdManagerImpl): AdManager
}
