package com.syrania.library.network.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component that currently declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
}
