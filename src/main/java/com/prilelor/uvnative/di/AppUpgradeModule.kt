package com.prilelor.uvnative.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Anything declared here is shared app-wide through the Hilt singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppUpgradeModule
