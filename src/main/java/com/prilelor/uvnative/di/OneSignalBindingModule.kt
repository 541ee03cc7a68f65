package com.prilelor.uvnative.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Interface module in the singleton component; holds only abstract binding declarations.
 */
@Module
@InstallIn(SingletonComponent::class)
interface OneSignalBindingModule
