/*
 * Declares the app's HTTP calls as a Retrofit interface, whose implementation Retrofit generates
 * from the annotations. Each suspend method sends one request: @Body objects are serialized by the
 * configured converter, @Query and @Header values are added per call, and the response body is
 * decoded into the return type. A method with no return type returns Unit, so any response body is
 * ignored. A non-2xx status makes the call throw HttpException, and a network failure throws
 * IOException in the caller. Every path starts with a slash, so it resolves from the host root of
 * the base URL and drops any path the base URL carries.
 */
package com.prilelor.uvnative.data.remote

import com.prilelor.uvnative.data.remote.dto.auth.AuthGuestRequestDto
import com.prilelor.uvnative.data.remote.dto.auth.AuthGuestResponseDto
import com.prilelor.uvnative.data.remote.dto.auth.OtpResponseDto
import com.prilelor.uvnative.data.remote.dto.auth.ProviderAuthRequestDto
import com.prilelor.uvnative.data.remote.dto.config.ConnectRequestDto
import com.prilelor.uvnative.data.remote.dto.config.ConnectResponseDto
import com.prilelor.uvnative.data.remote.dto.config.ConnectStatusRequestDto
import com.prilelor.uvnative.data.remote.dto.config.DisConnectRequestDto
import com.prilelor.uvnative.data.remote.dto.config.FailedDomainsRequestDto
import com.prilelor.uvnative.data.remote.dto.device.SingularSdidRequestDto
import com.prilelor.uvnative.data.remote.dto.deviceauth.DeviceCodeDecisionRequestDto
import com.prilelor.uvnative.data.remote.dto.deviceauth.DeviceCodeResponseDto
import com.prilelor.uvnative.data.remote.dto.deviceauth.DeviceCodeStatusRequestDto
import com.prilelor.uvnative.data.remote.dto.deviceauth.DeviceCodeStatusResponseDto
import com.prilelor.uvnative.data.remote.dto.deviceauth.DeviceCodeVerificationRequestDto
import com.prilelor.uvnative.data.remote.dto.deviceauth.DeviceCodeVerificationResponseDto
import com.prilelor.uvnative.data.remote.dto.feedback.AnswerRequestDto
import com.prilelor.uvnative.data.remote.dto.feedback.SurveyResponseDto
import com.prilelor.uvnative.data.remote.dto.login.LoginResponseDto
import com.prilelor.uvnative.data.remote.dto.logout.LogoutRequestDto
import com.prilelor.uvnative.data.remote.dto.maintenance.MaintenanceResponseDto
import com.prilelor.uvnative.data.remote.dto.notification.SyncPushTokenRequestDto
import com.prilelor.uvnative.data.remote.dto.paywall.PaywallDto
import com.prilelor.uvnative.data.remote.dto.pricing.AcknowledgeRequestDto
import com.prilelor.uvnative.data.remote.dto.pricing.AcknowledgeResponseDto
import com.prilelor.uvnative.data.remote.dto.pricing.PlansResponseDto
import com.prilelor.uvnative.data.remote.dto.profile.UserMeResponseDto
import com.prilelor.uvnative.data.remote.dto.protocol.ProtocolResponseDto
import com.prilelor.uvnative.data.remote.dto.purchase.PurchaseRequestDto
import com.prilelor.uvnative.data.remote.dto.purchase.PurchaseResponseDto
import com.prilelor.uvnative.data.remote.dto.register.RegisterRequestDto
import com.prilelor.uvnative.data.remote.dto.server_locations.ServersLocationsResponseDto
import com.prilelor.uvnative.data.remote.dto.splash.AppConfigResponseDto
import com.prilelor.uvnative.data.remote.dto.subscription.SubscriptionDetailDto
import com.prilelor.uvnative.data.remote.dto.subscription.SubscriptionResponseDto
import com.prilelor.uvnative.data.remote.dto.verify_email.VerifyEmailRequestDto
import com.prilelor.uvnative.data.remote.dto.verify_email.VerifyOtpDeleteAccountRequestDto
import com.prilelor.uvnative.data.remote.dto.verify_invitation_code.VerifyInvitationCodeRequestDto
import com.prilelor.uvnative.presentation.ui.paywall.PaywallTypes

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NebulaApi {
    @POST("/auth/guests")
    suspend fun postGuestAuth(@Body authGuestRequestDto: AuthGuestRequestDto): AuthGuestResponseDto

    /**
     * The RegisterRequestDto is the body and type becomes a query string, so type "abc" yields
     * POST /otps?type=abc.
     */
    @POST("/otps")
    suspend fun postOtp(
        @Body verifyEmailRequestDto: RegisterRequestDto,
        @Query("type") type: String
    ): OtpResponseDto

    @POST("/otps/verifications")
    suspend fun postEmailVerification(
        @Body verifyEmailRequestDto: VerifyEmailRequestDto
    ): LoginResponseDto

    @POST("/auth/invite-codes")
    suspend fun postInvitationCode(@Body verifyInvitationCodeRequestDto: VerifyInvitationCodeRequestDto)

    /**
     * A null type drops the query parameter and requests plain /paywalls. A non-null enum is
     * turned into text by Retrofit's string conversion, which is toString by default.
     */
    @GET("/paywalls")
    suspend fun getPaywall(@Query("type") type: PaywallTypes?): PaywallDto

    @GET("/vpns/servers")
    suspend fun getServers(): ServersLocationsResponseDto

    /**
     * Either argument may be null, and Retrofit omits null query parameters, so passing both as
     * null requests the bare /vpns/servers/protocols.
     */
    @GET("/vpns/servers/protocols")
    suspend fun getServerProtocols(
        @Query("id") id:String?,
        @Query("auto") auto: Boolean?
    ): ProtocolResponseDto

    /**
     * The device name travels only in the X-Device-Name header of this call, not in the URL or
     * body.
     */
    @GET("/auth/device-codes")
    suspend fun getDeviceCode(@Header("X-Device-Name") deviceName: String): DeviceCodeResponseDto

    @POST("/auth/device-codes/verifications")
    suspend fun postDeviceCodeVerification(
        @Body deviceCodeVerificationRequestDto: DeviceCodeVerificationRequestDto
    ): DeviceCodeVerificationResponseDto

    /**
     * The status is read with a POST carrying a body rather than a GET, so its request data goes
     * in the body, not the URL.
     */
    @POST("/auth/device-codes/status")
    suspend fun postDeviceCodeStatus(@Body deviceCodeStatusRequestDto: DeviceCodeStatusRequestDto): DeviceCodeStatusResponseDto

    @POST("/auth/device-codes/decisions")
    suspend fun postDeviceCodeDecision(
        @Body deviceCodeDecisionRequestDto: DeviceCodeDecisionRequestDto
    )

    @POST("/vpns/connect")
    suspend fun postConnect(@Body connectRequestDto: ConnectRequestDto): ConnectResponseDto

    @POST("/vpns/disconnect")
    suspend fun postDisconnect(@Body disconnectRequestDto: DisConnectRequestDto)

    /**
     * This call returns Unit, so the caller learns only success or an exception, never a status
     * value.
     */
    @POST("/vpns/status")
    suspend fun postConnectStatus(@Body connectStatusRequestDto: ConnectStatusRequestDto)

    @POST("/failed-domains")
    suspend fun postFailedDomains(@Body failedDomainsRequestDto: FailedDomainsRequestDto)

    /**
     * Account deletion is a POST to a deletion sub-resource, not an HTTP DELETE, and it carries a
     * VerifyOtpDeleteAccountRequestDto body.
     */
    @POST("/users/me/deletion")
    suspend fun postDeleteAccount(@Body verifyOtpDeleteAccountRequestDto: VerifyOtpDeleteAccountRequestDto)

    @POST("/auth/sessions/logout")
    suspend fun postLogout(@Body logoutRequestDto: LogoutRequestDto)

    /**
     * The /users/me paths carry no user id, so the URL alone does not identify the user.
     */
    @GET("/users/me/sorted-subscriptions")
    suspend fun getSortedSubscriptions(): SubscriptionResponseDto

    @GET("/users/me")
    suspend fun getUserMe(): UserMeResponseDto

    /**
     * Retrofit inserts the id into the path URL-encoded, so an id containing a slash stays one
     * path segment.
     */
    @GET("/users/me/subscriptions/{id}")
    suspend fun getSubscriptionDetail(@Path("id") id: String): SubscriptionDetailDto

    @POST("/devices/singular-sdid")
    suspend fun postSingularSdid(@Body singularSdidRequestDto: SingularSdidRequestDto)

    /**
     * The release channel goes only into the X-Release-Channel header, so the URL is the same for
     * every channel.
     */
    @GET("/app/configurations")
    suspend fun getAppConfigurations(
        @Header("X-Release-Channel") releaseChannel: String
    ): AppConfigResponseDto

    /**
     * Unlike getPaywall, type is a non-null String, so the query is always sent, even when empty,
     * as /surveys?type=.
     */
    @GET("/surveys")
    suspend fun getSurveys(@Query("type") type: String): SurveyResponseDto

    /**
     * AnswerRequest.toAnswerRequestDto produces this body type, with empty answer text and item
     * ids already set to null.
     */
    @POST("/surveys/answers")
    suspend fun postSurveyAnswers(@Body answerRequestDto: AnswerRequestDto)

    @POST("/auth/google/tokens")
    suspend fun postGoogleAuthToken(@Body dto: ProviderAuthRequestDto): LoginResponseDto

    @POST("/play/iap/orders")
    suspend fun postPurchase(@Body purchaseRequestDto: PurchaseRequestDto): PurchaseResponseDto

    /**
     * The path keeps its trailing slash, so the request goes exactly to /plans/.
     */
    @GET("/plans/")
    suspend fun getPlans(): PlansResponseDto

    @GET("/maintenance")
    suspend fun getMaintenance(): MaintenanceResponseDto

    @POST("/push/signal/tokens")
    suspend fun postPushTokens(@Body dto: SyncPushTokenRequestDto)

    /**
     * orderId fills the {orderId} segment URL-encoded, like getSubscriptionDetail's id, and the
     * AcknowledgeRequestDto is sent as the body.
     */
    @POST("/play/iap/orders/{orderId}/acknowledge")
    suspend fun postAcknowledgeOrder(
        @Path("orderId") orderId: String,
        @Body request: AcknowledgeRequestDto
    ): AcknowledgeResponseDto
}
