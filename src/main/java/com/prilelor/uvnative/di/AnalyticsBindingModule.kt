/*
 * Builds the app-wide AnalyticsHelper by combining the Firebase, BrimeLio and Singular helpers
 * into one CompositeAnalyticsHelper, so every class that injects AnalyticsHelper receives that
 * single composite.
 */
package com.prilelor.uvnative.di

import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.BrimeLioAnalyticsHelper
import com.prilelor.analytics.CompositeAnalyticsHelper
import com.prilelor.analytics.FirebaseAnalyticsHelper
import com.prilelor.analytics.singular.SingularAnalyticsHelper
import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsBindingModule {
    @Provides
    @Singleton
    fun provideAnalyticsHelper(
        firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
        brimeLioAnalyticsHelper: BrimeLioAnalyticsHelper,
        singularAnalyticsHelper: SingularAnalyticsHelper,
    ): AnalyticsHelper = CompositeAnalyticsHelper(
        listOf(firebaseAnalyticsHelper, brimeLioAnalyticsHelper, singularAnalyticsHelper)
    )
}
