package com.prilelor.uvnative.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed app-wide; pairs with the IoDispatcher qualifier for the IO-bound dispatcher.
 */
@Module
@InstallIn(SingletonComponent::class)
class DispatcherModule
