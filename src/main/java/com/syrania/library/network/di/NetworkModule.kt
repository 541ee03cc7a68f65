/*
 * Assembles one network stack: Gson, an OkHttpClient chaining the app interceptors with a deferred
 * authenticator, a Retrofit whose base URL comes from the package name, and AuthServiceAPI created
 * from that Retrofit. Because AuthServiceAPI runs on the same client, its refresh calls pass
 * through the same interceptors and authenticator as every other request.
 */
package com.syrania.library.network.di

import android.content.Context
import com.google.gson.Gson
import com.oblenor.library.network.ApiErrorLoggingInterceptor
import com.oblenor.library.network.AuthInterceptor
import com.oblenor.library.network.ForceUpdateInterceptor
import com.oblenor.library.network.LoginNeedInterceptor
import com.oblenor.library.network.MaintenanceInterceptor
import com.oblenor.library.network.NoContentInterceptor
import com.oblenor.library.network.repository.RefreshTokenRepository
import com.oblenor.library.network.utils.LoginManager
import com.prilelor.analytics.AnalyticsHelper
import com.syrania.library.network.BaseUrlInterceptor
import com.syrania.library.network.HeaderInterceptor
import com.syrania.library.network.TokenInterceptor
import com.syrania.library.network.api.AuthServiceAPI
import com.syrania.library.network.storage.NewStorageService
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component: Gson, the OkHttp client with the app's
 * interceptors and token authenticator, Retrofit and AuthServiceAPI.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    /**
     * The same Gson instance backs Retrofit's converter, so any configuration added here applies
     * to every request and response body.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideOkHttpClient(
        baseUrlInterceptor: BaseUrlInterceptor,
        headerInterceptor: HeaderInterceptor,
        tokenInterceptor: TokenInterceptor,
        loginManager: LoginManager,
        refreshTokenRepository: Lazy<RefreshTokenRepository>,
        storageService: NewStorageService,
        analyticsHelper: AnalyticsHelper,
    ): OkHttpClient {
        // The refresh repository reaches this client again through AuthServiceAPI, so the
        // authenticator is built on the first 401, not with the client. One instance serves every
        // request, as it serializes refreshes on itself.
        val authenticator by lazy { AuthInterceptor(refreshTokenRepository.get(), storageService, analyticsHelper) }
        // Application interceptors see the request in the order added and the response in reverse,
        // so reordering changes which interceptor observes which changes. The authenticator runs
        // when a response comes back 401.
        return OkHttpClient.Builder()
            .addInterceptor(baseUrlInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(ApiErrorLoggingInterceptor())
            .addInterceptor(MaintenanceInterceptor())
            .addInterceptor(ForceUpdateInterceptor())
            .addInterceptor(LoginNeedInterceptor(loginManager))
            .addInterceptor(NoContentInterceptor())
            .authenticator(Authenticator { route, response -> authenticator.authenticate(route, response) })
            .build()
    }

    /**
     * The base URL is chosen once, when the singleton is created. For example, a package name
     * containing staging selects the staging URL. Retrofit requires the URL to end in a slash,
     * which all the listed URLs do.
     */
    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context, okHttpClient: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(NetworkConstants.getBaseUrl(NetworkConstants.getEnvironment(context)))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * Retrofit generates the implementation from the interface annotations. It shares the client
     * and base URL above.
     */
    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): AuthServiceAPI = retrofit.create(AuthServiceAPI::class.java)
}
