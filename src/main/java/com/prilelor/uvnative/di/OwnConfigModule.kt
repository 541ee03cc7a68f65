package com.prilelor.uvnative.di

import com.prilelor.uvnative.data.repository.ownconfig.OkHttpUrlFetcher
import com.prilelor.uvnative.data.repository.ownconfig.OwnConfigRepositoryImpl
import com.prilelor.uvnative.domain.manager.UrlFetcher
import com.prilelor.uvnative.domain.repository.OwnConfigRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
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

    companion object {
        /**
         * Subscription and config URLs are the user's own: they are fetched with a plain client, as the app's
         * API client rewrites every URL to the backend's base URL.
         */
        @Provides
        fun provideUrlFetcher(): UrlFetcher = OkHttpUrlFetcher(OkHttpClient())
    }
}
