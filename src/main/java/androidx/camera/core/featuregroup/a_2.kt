package androidx.camera.core.featuregroup

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache
import com.airbnb.lottie.compose.LottieAnimatable
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.`DrawablePainter$callback$2$1`
import com.google.accompanist.permissions.PermissionState
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.presentation.ui.settings.settings_main.HelpViewModel
import com.prilelor.uvnative.services.notification.NotificationManager
import com.prilelor.uvnative.util.openPlayStoreSubscription
import com.prilelor.uvnative.util.ReviewRepository
import com.brimelio.BrimeLioConfig
import com.brimelio.android.BrimeLioAndroidConfig
import com.brimelio.errortracking.BrimeLioErrorTrackingAutoCaptureIntegration
import com.brimelio.internal.BrimeLioSerializer
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import io.soltarel.analytics.events.ForceUpdateQuit
import kotlin.reflect.KType
import kotlin.system.exitProcess
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import okio.Buffer
import unnamed.ActionLambda

/**
 * Runs one of several small function bodies, selected by [targetBlock], against [parent].
 */
public class a_2(
    @JvmField val parent: Any?,
    @JvmField val targetBlock: Int,
) : Function0<Any?> {
    /**
     * Each branch casts parent to the type it expects, so a wrong parent type throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        return when (targetBlock) {
            0 ->
                with(this) {
                    // Ordinals 0 to 3 map to the same numbers. Any further constant throws
                    // NoWhenBranchMatchedException instead of returning a value.
                    when ((parent as GroupableFeature).a().ordinal) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            1 ->
                with(this) {
                    run {
                        return (parent as DefaultEncoderProfilesProvider).c.j(34)
                    }
                }
            2 ->
                with(this) {
                    run {
                        // Values of 1.0f or more give 1.0f. Anything lower, and NaN, gives 0.3f.
                        return if ((parent as FloatProducer).invoke() >= 1.0f) {
                            1.0f
                        } else {
                            0.3f
                        }
                    }
                }
            3 ->
                with(this) {
                    run {
                        return parent as TextForegroundStyle
                    }
                }
            4 ->
                with(this) {
                    run {
                        return SavedStateHandleSupport.c(parent as ViewModelStoreOwner)
                    }
                }
            5 ->
                with(this) {
                    run {
                        val owner = parent as SavedStateRegistryOwner
                        // The Recreator is built from the same owner whose lifecycle receives it.
                        owner.lifecycle.a(Recreator(owner))
                    }
                    // Side-effect-only branches like this one return Unit.
                    Unit
                }
            6 ->
                with(this) {
                    run {
                        return kotlin.collections.J(parent as Pair<*, *>)
                    }
                }
            7 ->
                with(this) {
                    run {
                        val builder: ImageLoader.Builder = parent as ImageLoader.Builder
                        val memoryCacheBuilder = MemoryCache.Builder()
                        val context: Context = builder.a
                        // The default share of available memory is 0.2, lowered to 0.15 on low-RAM
                        // devices. A failed or null ActivityManager lookup throws inside the try
                        // and is swallowed, so 0.2 stays.
                        var percentOfAvailableMemory = 0.2
                        try {
                            val activityManager: ActivityManager =
                                checkNotNull(
                                    ContextCompat.getSystemService(
                                        context,
                                        ActivityManager::class.java,
                                    ),
                                )
                            if (activityManager.isLowRamDevice()) {
                                percentOfAvailableMemory = 0.15
                            }
                        } catch (e: Exception) {
                        }
                        // The negated form also rejects NaN. Only 0.2 or 0.15 can reach this
                        // check, so it never throws here.
                        if (!(0.0 <= percentOfAvailableMemory) || !(percentOfAvailableMemory <= 1.0)) {
                            throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                        }
                        memoryCacheBuilder.a = coil3.memory.a_2(percentOfAvailableMemory, context)
                        // The same weak cache instance goes to both the strong cache and
                        // RealMemoryCache.
                        val realWeakMemoryCache = RealWeakMemoryCache()
                        // memoryCacheBuilder.a was assigned just above, so this null check cannot
                        // fail here.
                        val maxSizeBytesFactory: coil3.memory.a_2 =
                            memoryCacheBuilder.a
                                ?: throw IllegalStateException("maxSizeBytesFactory == null")
                        val realStrongMemoryCache: RealStrongMemoryCache =
                            RealStrongMemoryCache((maxSizeBytesFactory.invoke() as Number).toLong(), realWeakMemoryCache)
                        return RealMemoryCache(realStrongMemoryCache, realWeakMemoryCache)
                    }
                }
            8 ->
                with(this) {
                    run {
                        return (parent as RealImageLoader).a.e.value as DiskCache?
                    }
                }
            9 ->
                with(this) {
                    run {
                        val activity = parent as Activity?
                        if (activity != null) {
                            openPlayStoreSubscription(activity)
                        }
                    }
                    Unit
                }
            10 ->
                with(this) {
                    run {
                        return (parent as LottieAnimatable).y()
                    }
                }
            11 ->
                with(this) {
                    run {
                        (parent as PermissionState).a()
                    }
                    Unit
                }
            12 ->
                with(this) {
                    run {
                        return (parent as HelpViewModel).contextRepository.load()
                    }
                }
            13 ->
                with(this) {
                    run {
                        val analyticsHelper: AnalyticsHelper = parent as AnalyticsHelper
                        // The event is tracked before exiting. exitProcess(0) does not return, so
                        // this branch never yields a value.
                        analyticsHelper.trackEvent(ForceUpdateQuit)
                        exitProcess(0)
                    }
                }
            14 ->
                with(this) {
                    run {
                        return ((parent as State<*>).value as Number).toFloat()
                    }
                }
            15 ->
                with(this) {
                    run {
                        val repo: ReviewRepository = parent as ReviewRepository
                        // Stores the current wall-clock time in milliseconds. In this call the
                        // value comes before the key.
                        repo.preferences.putLong(System.currentTimeMillis(), "LAST_REVIEW_ATTEMPT_MS")
                    }
                    Unit
                }
            16 ->
                with(this) {
                    run {
                        return BrimeLioSerializer(parent as BrimeLioConfig)
                    }
                }
            17 ->
                with(this) {
                    run {
                        // Reading value initializes the Lazy on first access. The result may be
                        // null.
                        return (parent as Lazy<*>).value as PackageInfo?
                    }
                }
            18 ->
                with(this) {
                    run {
                        (parent as BrimeLioAndroidConfig).V.javaClass
                        // This branch always returns null.
                        return null
                    }
                }
            19 ->
                with(this) {
                    run {
                        (parent as androidx.camera.core.processing.a_2).run()
                    }
                    Unit
                }
            20 ->
                with(this) {
                    run {
                        val writer = parent as ReverseProtoWriter
                        return ProtoWriter(
                            (writer.f as Lazy<*>).value as Buffer,
                        )
                    }
                }
            21 ->
                with(this) {
                    run {
                        val manager = parent as NotificationManager
                        return NotificationManagerCompat.from(manager.context)
                    }
                }
            22 ->
                with(this) {
                    run {
                        (parent as BrimeLioErrorTrackingAutoCaptureIntegration).a.s.javaClass
                        // This branch always returns false.
                        return false
                    }
                }
            23 ->
                with(this) {
                    run {
                        val span = parent as ShaderBrushSpan
                        // 9205357640488583168L is the packed value of an unspecified size (NaN x NaN)
                        return if ((span.c.value as Size).a != 9205357640488583168L &&
                            !Size.e((span.c.value as Size).a)
                        ) {
                            span.a.b((span.c.value as Size).a)
                        } else {
                            null
                        }
                    }
                }
            24 ->
                with(this) {
                    run {
                        // Iterates the array in index order. An empty array gives an iterator with
                        // no elements.
                        return (parent as Array<*>).iterator()
                    }
                }
            25 ->
                with(this) {
                    run {
                        // Returns parent unchanged.
                        return parent
                    }
                }
            26 ->
                with(this) {
                    run {
                        val serializer = parent as PolymorphicSerializer<*>
                        // Builds an OPEN polymorphic descriptor named
                        // "kotlinx.serialization.Polymorphic" with no type parameter descriptors,
                        // then combines it with serializer.a.
                        return kotlinx.serialization.descriptors.b(
                            kotlinx.serialization.descriptors.d(
                                "kotlinx.serialization.Polymorphic",
                                PolymorphicKind.OPEN,
                                emptyArray
                                <SerialDescriptor>(),
                                ActionLambda(serializer, 20),
                            ),
                            serializer.a,
                        )
                    }
                }
            27 ->
                with(this) {
                    run {
                        // Only the first element is read. An empty list throws
                        // IndexOutOfBoundsException, and that element must be a KType.
                        return ((parent as ArrayList<*>)[0] as KType).d()
                    }
                }
            28 ->
                with(this) {
                    run {
                        val descriptor = parent as SerialDescriptorImpl
                        return kotlinx.serialization.internal.a(
                            descriptor,
                            descriptor.j,
                        )
                    }
                }
            else ->
                with(this) {
                    run {
                        // Any targetBlock outside 0 to 28, including negative values, lands here.
                        return `DrawablePainter$callback$2$1`(parent as DrawablePainter)
                    }
                }
        }
    }
}
