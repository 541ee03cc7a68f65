/*
 * Wires the split tunneling settings: the installed apps come from
 * PackageManagerInstalledAppsProvider, the store from MmkvSplitTunnelingStore and the reconnector
 * from DefaultVpnReconnector.
 */
package com.prilelor.uvnative.di

import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.DefaultVpnReconnector
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.InstalledAppsProvider
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.MmkvSplitTunnelingStore
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.PackageManagerInstalledAppsProvider
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingStore
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.VpnReconnector
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SplitTunnelingModule {
    @Binds
    abstract fun bindInstalledAppsProvider(impl: PackageManagerInstalledAppsProvider): InstalledAppsProvider

    @Binds
    abstract fun bindSplitTunnelingStore(impl: MmkvSplitTunnelingStore): SplitTunnelingStore

    @Binds
    abstract fun bindVpnReconnector(impl: DefaultVpnReconnector): VpnReconnector
}
