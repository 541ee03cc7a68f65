package com.prilelor.uvnative.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings declared here live in the application-wide Hilt singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
class AnalyticsBindingModule
