/*
 * Supplies the network API and maps each repository and billing interface to its implementation in
 * the application-wide component. Retrofit comes from elsewhere in the graph. Each repository
 * method hands back the injected impl unchanged, and the @Singleton on the method caches it under
 * the interface key.
 */
package com.prilelor.uvnative.di

import android.os.Build
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.repository.auth.AuthRepositoryImpl
import com.prilelor.uvnative.data.repository.deviceauth.DeviceAuthRepositoryImpl
import com.prilelor.uvnative.domain.repository.AuthRepository
import com.prilelor.uvnative.domain.repository.DeviceAuthRepository
import com.prilelor.uvnative.data.repository.client_context.HomeRepositoryImpl
import com.prilelor.uvnative.data.repository.register.RegisterRepositoryImpl
import com.prilelor.uvnative.data.repository.verify.VerifyEmailRepositoryImpl
import com.prilelor.uvnative.data.repository.verify_invitation_code.VerifyInvitationCodeRepositoryImpl
import com.prilelor.uvnative.domain.repository.HomeRepository
import com.prilelor.uvnative.domain.repository.RegisterRepository
import com.prilelor.uvnative.domain.repository.VerifyEmailRepository
import com.prilelor.uvnative.domain.repository.VerifyInvitationRepository
import com.prilelor.uvnative.presentation.ui.pricing.InAppBilling
import com.prilelor.uvnative.presentation.ui.pricing.InAppBillingContract
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    /**
     * Retrofit generates the NebulaApi proxy from the interface's annotations, and caching it
     * avoids rebuilding that proxy on every injection.
     */
    @Provides
    @Singleton
    fun provideNebulaApi(retrofit: Retrofit): NebulaApi = retrofit.create(NebulaApi::class.java)

    /**
     * Binds a bare, unqualified String, so every plain String injection receives the device model.
     * The method is unscoped and reads Build.MODEL on each request, giving an empty string when
     * MODEL is null.
     */
    @Provides
    fun provideDeviceName(): String = Build.MODEL ?: ""

    @Provides
    @Singleton
    fun provideAuthRepository(impl: AuthRepositoryImpl): AuthRepository = impl

    @Provides
    @Singleton
    fun provideDeviceAuthRepository(impl: DeviceAuthRepositoryImpl): DeviceAuthRepository = impl

    @Provides
    @Singleton
    fun provideHomeRepository(impl: HomeRepositoryImpl): HomeRepository = impl

    @Provides
    @Singleton
    fun provideRegisterRepository(impl: RegisterRepositoryImpl): RegisterRepository = impl

    @Provides
    @Singleton
    fun provideVerifyEmailRepository(impl: VerifyEmailRepositoryImpl): VerifyEmailRepository = impl

    @Provides
    @Singleton
    fun provideVerifyInvitationRepository(impl: VerifyInvitationCodeRepositoryImpl): VerifyInvitationRepository = impl

    @Provides
    @Singleton
    fun provideInAppBillingContract(impl: InAppBilling): InAppBillingContract = impl
}
