/*
 * Creates the single AppUpgradeTaskRunner, pairing the shared NewStorageService with the
 * defaultTasks value from the upgrade package.
 */
package com.prilelor.uvnative.di

import com.prilelor.uvnative.data.repository.splash.upgrade.AppUpgradeTaskRunner
import com.prilelor.uvnative.data.repository.splash.upgrade.defaultTasks
import com.syrania.library.network.storage.NewStorageService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppUpgradeModule {
    /**
     * The runner is constructed here so that defaultTasks can be passed as its second argument.
     */
    @Provides
    @Singleton
    fun provideAppUpgradeTaskRunner(storage: NewStorageService): AppUpgradeTaskRunner =
        AppUpgradeTaskRunner(storage, defaultTasks)
}
