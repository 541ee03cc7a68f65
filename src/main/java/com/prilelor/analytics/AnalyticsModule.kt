package com.prilelor.analytics

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in SingletonComponent, so anything bound here lives as long as the app.
 */
@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule
