/*
 * Provides one long-lived CoroutineScope under the @ApplicationScope qualifier, and nothing in
 * this module ever cancels it.
 */
package com.prilelor.uvnative.di

import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CoroutineScopeModule {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings, and the work
     * runs on Dispatchers.Default.
     */
    @Provides
    @Singleton
    @ApplicationScope
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
