/*
 * Sets up the app's SDKs and runs upgrade work when the process starts. onCreate sets up Firebase,
 * lets the Hilt base class inject the fields, stores the device type and initializes MMKV before
 * setting up BrimeLio, OneSignal and Singular. It then runs the upgrade tasks if the stored
 * version code differs, records the current code and counts the app open. Singular's SDID goes to
 * SingularTracker and is synced whenever a profile with an id is emitted.
 */
package com.prilelor.uvnative

import android.os.Build
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrania.library.network.storage.NewStorageService
import com.prilelor.analytics.AnalyticsContext
import com.prilelor.analytics.CrashLogger
import com.prilelor.analytics.BrimeLioSuperProperties
import com.prilelor.analytics.singular.SingularTracker
import com.prilelor.uvnative.data.repository.action.SingularSdidRepository
import com.prilelor.uvnative.data.repository.profile.ProfileRepository
import com.prilelor.uvnative.data.repository.splash.upgrade.AppUpgradeTask
import com.prilelor.uvnative.data.repository.splash.upgrade.AppUpgradeTaskRunner
import com.prilelor.uvnative.services.notification.push.onesignal.OneSignalPushManager
import com.onesignal.OneSignal
import com.brimelio.android.BrimeLioAndroid
import com.brimelio.android.BrimeLioAndroidConfig
import com.brimelio.android.replay.BrimeLioSessionReplayConfig
import com.singular.sdk.SDIDAccessorHandler
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import io.soltarel.analytics.events.DeviceType
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltAndroidApp
class MyApplication: Hilt_MyApplication() {

    @Inject
    lateinit var storage: NewStorageService

    @Inject
    lateinit var brimeLioSuperProperties: BrimeLioSuperProperties

    @Inject
    lateinit var upgradeTaskRunner: AppUpgradeTaskRunner

    @Inject
    internal lateinit var oneSignalPushManager: OneSignalPushManager

    @Inject
    lateinit var singularTracker: SingularTracker

    // Lazy: both reach MMKV and the network stack, which are ready only after MMKV.initialize.
    @Inject
    lateinit var singularSdidRepository: dagger.Lazy<SingularSdidRepository>

    @Inject
    lateinit var profileRepository: dagger.Lazy<ProfileRepository>

    override fun onCreate() {
        installFireBase()
        // The Hilt base class fills the @Inject fields in this call, so installFireBase above uses
        // no injected field.
        super.onCreate()

        val idiom = resources.configuration.smallestScreenWidthDp
        // smallestScreenWidthDp does not change with orientation; 411 gives MOBILE and 800 gives
        // TABLET.
        AnalyticsContext.deviceType = if (idiom >= 600) DeviceType.TABLET else DeviceType.MOBILE
        // Comes before the three installs, so anything they start that reads or writes MMKV finds
        // it ready.
        MMKV.initialize(this)
        installBrimeLio()
        installOneSignal()
        installSingular()

        // Run the upgrade tasks when the cached version code differs from the current one
        val runner = upgradeTaskRunner
        val runnerStorage = runner.storage
        // -1 marks a store with no cached version code, so the block runs and every unrecorded
        // ForVersion task qualifies.
        val cachedVersionCode = runnerStorage.getMmkv().getInt("CACHED_VERSION_CODE", -1)
        if (cachedVersionCode != 2140400) {
            val completedRaw = runnerStorage.getPrefString("COMPLETED_UPGRADE_TASKS", "") ?: ""
            val completed: Set<String> =
                if (completedRaw.isEmpty()) emptySet() else completedRaw.split(",").toSet()
            val newlyCompleted = LinkedHashSet<String>()
            // Tasks run in list order. EveryUpdate tasks run on each version change, while a
            // ForVersion task runs once, when it isn't recorded and the cached code is below its
            // version. With a cached 2130000, a task for 2140000 runs and one for 2100000 is
            // skipped.
            for (task in runner.tasks) {
                when (task) {
                    is AppUpgradeTask.EveryUpdate -> task.action(runnerStorage)
                    is AppUpgradeTask.ForVersion -> {
                        // Checking newlyCompleted also skips a later task that repeats an id
                        // already run in this pass.
                        if (task.id !in completed && task.id !in newlyCompleted && cachedVersionCode < task.version) {
                            task.action(runnerStorage)
                            newlyCompleted.add(task.id)
                        }
                    }
                }
            }
            // Ids are written back only when something new ran, merged with the earlier ones.
            if (newlyCompleted.isNotEmpty()) {
                runnerStorage.putPrefString("COMPLETED_UPGRADE_TASKS", (completed + newlyCompleted).joinToString(","))
            }
        }
        // Written even when no task ran, so the block above is skipped until the version code
        // changes.
        storage.getMmkv().putInt("CACHED_VERSION_CODE", 2140400)
        increaseSuccessConfigCount()
    }

    //Count the number of times the application has been opened
    private fun increaseSuccessConfigCount() {
        val count = storage.prefs.getInt("openAppCount", 0)
        // putPrefInt takes the value before the key.
        storage.putPrefInt(count + 1, "openAppCount")
    }

    private fun installFireBase() {
        FirebaseApp.initializeApp(this)
        FirebaseAnalytics.getInstance(this)
        CrashLogger.enabled = true
        // Crashlytics collection follows CrashLogger.enabled, and the process key is set only
        // while it is enabled.
        CrashLogger.crashlytics.setCrashlyticsCollectionEnabled(CrashLogger.enabled)
        if (CrashLogger.enabled) {

            CrashLogger.crashlytics.setCustomKey("process", "main_app")
        }
    }

    private fun installOneSignal() {
        val smoKey = "YOUR_ONESIGNAL_APP_ID"
        // A blank app id skips OneSignal entirely, so no subscription observer is added.
        if (smoKey.isBlank()) {
            return
        }
        OneSignal.initWithContext(this, smoKey)
        OneSignal.User.pushSubscription.addObserver(oneSignalPushManager)
    }

    private fun installSingular() {
        // The SDK hands over the device's SDID once it has one; it is kept until the server has it.
        val config = SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET")
            .withSdidAccessorHandler(object : SDIDAccessorHandler {
                // Both SDK callbacks hand the same SDID to singularTracker.setSdid.
                override fun didSetSdid(result: String) = singularTracker.setSdid(result)
                override fun sdidReceived(result: String) = singularTracker.setSdid(result)
            })
        Singular.init(this, config)
        // POST /devices/singular-sdid needs a session, so the pending SDID is sent on each
        // profile of a signed-in user or guest.
        GlobalScope.launch {
            profileRepository.get().profile.collect {
                // Every emitted profile with a non-empty id triggers a sync, while null profiles
                // and empty ids are skipped. get() builds each lazy repository on first use, after
                // MMKV.initialize.
                if (!it?.id.isNullOrEmpty()) singularSdidRepository.get().syncSdid()
            }
        }
    }

    private fun installBrimeLio() {
        val config = BrimeLioAndroidConfig(
            apiKey = "YOUR_BRIMELIO_API_KEY",
            host = "https://us.i.brimelio.com",
        ).apply {
            captureScreenViews = true
            captureApplicationLifecycleEvents = true
            captureDeepLinks = true
            sessionReplay = true
            sessionReplayConfig = BrimeLioSessionReplayConfig().apply {
                maskAllTextInputs = true
                maskAllImages = false
                captureLogcat = true
            }
            debug = true
            sendConsent = true
        }
        BrimeLioAndroid.setup(applicationContext, config)

        val appInstallSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // Any failure reading the install source becomes null and then "sideload".
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } catch (e: Throwable) {
                null
            }
        } else {
            // Below API 30 the deprecated call is used; a null from either branch falls back to
            // "sideload".
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(packageName)
        } ?: "sideload"
        val properties = mapOf(
            "app_version" to "2.14.4",
            "platform" to "android",
            "os_version" to Build.VERSION.RELEASE,
            "install_source" to appInstallSource,
        )
        // The properties are assigned before replay() is called, and BrimeLioSink.reset calls
        // replay again after a reset.
        brimeLioSuperProperties.properties = properties
        brimeLioSuperProperties.replay()
    }
}
