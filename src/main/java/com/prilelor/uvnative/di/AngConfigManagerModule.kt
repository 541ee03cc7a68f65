/*
 * Tells Hilt to supply AngConfigManagerWrapperImpl wherever AngConfigManagerWrapper is injected.
 */
package com.prilelor.uvnative.di

import com.prilelor.uvnative.services.vpn.util.AngConfigManagerWrapper
import com.prilelor.uvnative.services.vpn.util.AngConfigManagerWrapperImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AngConfigManagerModule {
    @Binds
    abstract fun bindAngConfigManagerWrapper(impl: AngConfigManagerWrapperImpl): AngConfigManagerWrapper
}
