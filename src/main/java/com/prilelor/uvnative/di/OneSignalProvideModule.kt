/*
 * An empty Hilt module in the singleton component that adds no bindings.
 */
package com.prilelor.uvnative.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class OneSignalProvideModule
