package com.prilelor.uvnative.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed app-wide; pairs with the ApplicationScope qualifier for the application
 * CoroutineScope.
 */
@Module
@InstallIn(SingletonComponent::class)
class CoroutineScopeModule
