package com.prilelor.uvnative.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so its bindings live for the whole application process.
 */
@Module
@InstallIn(SingletonComponent::class)
class OwnConfigModule
