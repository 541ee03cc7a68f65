/*
 * Binds the three Singular interfaces to their implementations, with MmkvSingularPreferences
 * serving SingularPreferences.
 */
package com.prilelor.uvnative.di

import com.prilelor.analytics.singular.MmkvSingularPreferences
import com.prilelor.analytics.singular.SingularPreferences
import com.prilelor.analytics.singular.SingularSdkWrapper
import com.prilelor.analytics.singular.SingularSdkWrapperImpl
import com.prilelor.analytics.singular.SingularTracker
import com.prilelor.analytics.singular.SingularTrackerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SingularBindingModule {
    @Binds
    fun bindSingularTracker(impl: SingularTrackerImpl): SingularTracker

    @Binds
    fun bindSingularPreferences(impl: MmkvSingularPreferences): SingularPreferences

    @Binds
    fun bindSingularSdkWrapper(impl: SingularSdkWrapperImpl): SingularSdkWrapper
}
