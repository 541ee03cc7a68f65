/*
 * Provides one shared FirebaseAnalytics instance to the Hilt singleton component, taken from the
 * Firebase analytics extension, so injected helpers such as FirebaseAnalyticsHelper receive the
 * same object.
 */
package com.prilelor.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {
    companion object {
        @Provides
        @Singleton
        fun provideFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics
    }
}
