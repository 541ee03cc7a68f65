package com.prilelor.uvnative.di

import com.prilelor.uvnative.data.repository.ownconfig.OkHttpUrlFetcher
import com.prilelor.uvnative.data.repository.ownconfig.OwnConfigRepositoryImpl
import com.prilelor.uvnative.domain.manager.UrlFetcher
import com.prilelor.uvnative.domain.repository.OwnConfigRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so its bindings live for the whole application process.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class OwnConfigModule {
    @Binds
    @Singleton
    internal abstract fun bindOwnConfigRepository(impl: OwnConfigRepositoryImpl): OwnConfigRepository

    @Binds
    abstract fun bindUrlFetcher(impl: OkHttpUrlFetcher): UrlFetcher
}
