package com.prilelor.uvnative.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract module in SingletonComponent, so declared bindings exist once per application.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ManagerModule
