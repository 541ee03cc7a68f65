package com.prilelor.uvnative.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract, so it can hold binding declarations scoped to the application component.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class AngConfigManagerModule
