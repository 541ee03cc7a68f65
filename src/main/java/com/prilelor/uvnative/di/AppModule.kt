package com.prilelor.uvnative.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so anything provided here lasts for the app's lifetime.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule
