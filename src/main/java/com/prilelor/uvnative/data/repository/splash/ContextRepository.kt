package com.prilelor.uvnative.data.repository.splash

import javax.inject.Inject

import com.google.gson.Gson
import com.syrania.library.network.di.NetworkConstants
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.data.entity.splash.AppConfigResponse
import com.prilelor.uvnative.data.entity.splash.toDomain
import com.prilelor.uvnative.data.remote.NebulaApi
import com.prilelor.uvnative.data.remote.dto.config.FailedDomainsRequestDto
import com.prilelor.uvnative.data.repository.changedomain.DomainFallbackRepository
import com.prilelor.uvnative.data.remote.dto.splash.AppConfigResponseDto
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository
import java.io.IOException
import java.io.StringWriter
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * App config ve başarısız domain bildirimlerini tek merkezden yöneten repository.
 */
@Singleton
class ContextRepository @Inject constructor(
    private val api: NebulaApi,
    private val storage: NewStorageService,
    private val trialRepository: TrialRepository,
    private val gson: Gson,
) {
    /**
     * Set only by loadCachedConfig or a successful fetch; getLastConfig throws if neither has run
     * yet.
     */
    private lateinit var lastConfig: AppConfigResponse


    // ------------------- Network → Cache → Domain mapping -------------------

    /**
     * App config verisini akış olarak döndürür:
     * 1) Önce (varsa) cache→domain emit edilir.
     * 2) Sonra network çağrısı yapılır; başarılıysa domain map edilip tekrar emit edilir.
     */
    fun getAppConfigFlow(): Flow<Resource<AppConfigResponse>> = flow {
        // When a cache exists, collectors get two emissions: cached Success, then the network
        // result, which may be an Error.
        loadCachedConfig()?.let { cfg ->
            emit(Resource.Success(cfg))
        }
        val networkResult = fetchNetworkContext()
        emit(networkResult)
    }.flowOn(Dispatchers.IO)

    /** Diskte tutulan cache → direkt domain modele map edilir. */
    fun loadCachedConfig(): AppConfigResponse? {
        val json = storage.getMmkvString("CACHED_APP_CONFIG", "")
        if (json.isNullOrEmpty()) return null
        return try {
            // A JSON "null" parses to null; the !! turns that into an exception that the catch
            // maps to null. The put-off update is the one stored now, not the one at caching time.
            val cfg = gson.fromJson(json, AppConfigResponse::class.java)!!
                .copy(lastPassedSoftUpdate = storage.getPrefString("-1", "-1"))
            lastConfig = cfg
            cfg
        } catch (e: Exception) {
            null
        }
    }

    fun getLastConfig(): AppConfigResponse = lastConfig

    /**
     * Uygulama versiyonu ve hedef domaini okuyup ağ çağrısını gerçekleştirir;
     * yanıtı domain’e maplerken cache'e yazar.
     */
    private suspend fun fetchNetworkContext(): Resource<AppConfigResponse> {
        val cache = storage.prefs

        val appVersion = cache.getString("-1", "-1") ?: "-1"

        val defaultDomainUrl = NetworkConstants.getBaseUrl("production")
        val domainURL = cache.getString("domainURL", defaultDomainUrl) ?: defaultDomainUrl
        // Only the two known backend URLs map to non-production phases; any other stored domain
        // asks for PRODUCTION.
        val phase = when {
            domainURL.equals("https://client-dev.backend.example/") -> "DEVELOPMENT"
            domainURL.equals("https://client.backend.example/") -> "STAGING"
            else -> "PRODUCTION"
        }

        // 1) API’den DTO al
        val dtoResource: Resource<AppConfigResponseDto> = try {
            val dto = api.getAppConfigurations(phase)
            Resource.Success(dto)
        } catch (e: CancellationException) { throw e }
        catch (e: Exception) {
            if (e is HttpException) {
                val serverErr = e.toServerError()
                Resource.Error(code = e.code(), message = serverErr.message, description = serverErr.serverCode)
            } else {
                val serverErr = e.toServerError()
                val isNetwork = e is IOException
                if (isNetwork) DomainFallbackRepository.domains.add(domainURL)
                // Code -1 marks I/O failures and 0 marks other non-HTTP failures; HTTP failures
                // carry the real status code.
                Resource.Error(code = if (isNetwork) -1 else 0, message = serverErr.message, description = serverErr.serverCode)
            }
        }
        // 2) DTO → Domain dönüşümü
        val domainResult: Resource<AppConfigResponse> = when (dtoResource) {
            is Resource.Success -> {
                val dto = dtoResource.data!!
                val domain = dto.toDomain(appVersion, false)
                Resource.Success(domain)
            }
            is Resource.Error -> {
                Resource.Error(code = dtoResource.code, message = dtoResource.message ?: "", description = dtoResource.description)
            }
            is Resource.Loading -> Resource.Loading()
        }

        // 3) İsteğe bağlı yan etkiler (cache, ayarlar)
        if (domainResult is Resource.Success) {
            val cfg = requireNotNull(domainResult.data)

            // The domains that failed before this one answered are reported once.
            if (DomainFallbackRepository.domains.isNotEmpty()) {
                sendFailedDomains(DomainFallbackRepository.domains.toList())
                DomainFallbackRepository.domains.clear()
            }

            // Reklam ayarları
            storage.putMmkvString("AD_BANNER_URL", cfg.homeBannerUrl.orEmpty())

            // Ping ayarları
            storage.putMmkvString("CONFIG_PING_URL", cfg.pingInfo.url)
            storage.putMmkvLong(cfg.pingInfo.timeout, "CONFIG_PING_TIMEOUT")
            storage.putMmkvLong(cfg.pingInfo.retryDelay, "CONFIG_PING_DELAY")
            storage.putMmkvInt(cfg.pingInfo.retryCount, "CONFIG_PING_COUNT")

            // Trial ayarları
            storage.putMmkvBoolean("TRIAL_IS_ACTIVE", cfg.trialInfo?.isActive ?: false)
            storage.putMmkvString("TRIAL_PLAN_ID", cfg.trialInfo?.playStoreSkuId.orEmpty())

            // Advertisement Cooldown Duration (milliseconds)
            val cooldownMs = cfg.advertisementCooldownSeconds?.takeIf { it != 0L }?.let {
                TimeUnit.SECONDS.toMillis(it.toLong())
            } ?: (10 * 60 * 1000L) // Default 10 minutes in milliseconds
            storage.getMmkv().putLong("ADVERTISEMENT_COOLDOWN_DURATION_MS", cooldownMs)


            // BYO config flag
            storage.putMmkvBoolean("byo_config_enabled", cfg.byoConfigEnabled)

            lastConfig = cfg

            // Özel teklif başlığı
            cfg.specialOffer?.let { offer ->
                storage.putMmkvString("SPECIAL_OFFER_TITLE", offer.title)
            }

            // Trial bilgisini de yenile
            trialRepository.refresh()

            // Cache DOMAIN modeli (runtime) JSON serileştirilmeli
            try {
                val writer = StringWriter()
                gson.toJson(cfg, AppConfigResponse::class.java, writer)
                storage.putMmkvString("CACHED_APP_CONFIG", writer.toString())
            } catch (e: Exception) {
                CrashLogger.recordNonFatal(e, CrashEventType.UNEXPECTED_EXCEPTION)
            }
        }
        return domainResult
    }


    // ------------------- Domain failure reporting (API yolları) -------------------

    /** Başarısız domain listesini arka uca bildirir. */
    suspend fun sendFailedDomains(domains: List<String>) {
        // Failures are swallowed; the caller gets no signal whether reporting worked, except that
        // cancellation is rethrown.
        try {
            api.postFailedDomains(FailedDomainsRequestDto(domains))
        } catch (e: CancellationException) { throw e }
        catch (e: Exception) {
            e.toServerError()
        }
    }
}
