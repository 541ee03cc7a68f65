package com.prilelor.uvnative.di

import android.os.Build
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.repository.auth.AuthRepositoryImpl
import com.prilelor.uvnative.data.repository.deviceauth.DeviceAuthRepositoryImpl
import com.prilelor.uvnative.domain.repository.AuthRepository
import com.prilelor.uvnative.domain.repository.DeviceAuthRepository
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so anything provided here lasts for the app's lifetime.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    @Provides
    @Singleton
    fun provideNebulaApi(retrofit: Retrofit): NebulaApi = retrofit.create(NebulaApi::class.java)

    @Provides
    fun provideDeviceName(): String = Build.MODEL ?: ""

    @Provides
    @Singleton
    fun provideAuthRepository(impl: AuthRepositoryImpl): AuthRepository = impl

    @Provides
    @Singleton
    fun provideDeviceAuthRepository(impl: DeviceAuthRepositoryImpl): DeviceAuthRepository = impl
}
