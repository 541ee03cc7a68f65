/*
 * Hands out values by a fixed integer index, and each call to invoke runs one branch. The branches
 * give a new X25519 key pair, parts of a stored key pair, Coil image-loading parts (disk cache,
 * fetcher and decoder lists, network client, cache strategy), JSON, theme, display and storage
 * objects, or a null or an exception. The class is itself a no-argument function, so an instance
 * can be passed where a lazy initializer or default-value factory is expected. Several branches
 * build a new object per call, but index 10 always returns one disk cache kept in the companion's
 * lazy holder.
 */
package unnamed

import android.content.res.Resources
import android.os.StatFs
import coil3.disk.DiskCache
import coil3.network.CacheStrategy
import coil3.annotation.InternalCoilApi
import coil3.network.okhttp.asNetworkClient
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.syrania.designtokens.AppTypography
import com.syrania.designtokens.darkColors
import com.syrania.library.designsystem.theme.SyraniaFontFamily
import com.tencent.mmkv.MMKV
import java.security.SecureRandom
import java.util.ServiceLoader
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okio.FileSystem
import org.bouncycastle.crypto.generators.X25519KeyPairGenerator
import org.bouncycastle.crypto.params.X25519KeyGenerationParameters
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters
import org.bouncycastle.crypto.params.X25519PublicKeyParameters
import org.bouncycastle.util.Arrays

/** Numbered factories for lazy values and default composition local values. */
class IndexedProvider(val index: Int) : () -> Any? {
    companion object {
        /** The one disk cache that factory 13 builds, made on first use. */
        private val singletonDiskCache = lazy(IndexedProvider(13))
    }

    @OptIn(InternalCoilApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // An index outside 0..28 reaches the else branch, which opens the same "MAIN" MMKV
        // instance as index 27.
        when (index) {
            0 -> {
                // Generates an X25519 key pair from a new SecureRandom and returns Pair(private
                // bytes, public bytes). Each array is cloned, so the caller owns arrays that are
                // separate from the key parameter objects.
                val gen = X25519KeyPairGenerator()
                gen.init(X25519KeyGenerationParameters(SecureRandom()))
                val kp = gen.generateKeyPair()
                val privBytes = Arrays.clone((kp.private as X25519PrivateKeyParameters).encoded)
                val pubBytes = Arrays.clone((kp.public as X25519PublicKeyParameters).encoded)
                return Pair(privBytes, pubBytes)
            }
            1 -> {
                // Index 1 returns the first element of the pair held in
                // ConfigEncryptionManager.keyPair and index 2 returns the second. A value that is
                // not a Pair holding ByteArrays fails with ClassCastException.
                val pair = ConfigEncryptionManager.keyPair.value as Pair<*, *>
                return pair.first as ByteArray
            }
            2 -> {
                val pair = ConfigEncryptionManager.keyPair.value as Pair<*, *>
                return pair.second as ByteArray
            }
            // Indexes 3, 4 and 7 throw instead of returning, so a caller that falls back to one of
            // these defaults fails at once. Indexes 5, 6 and 8 return null.
            3 -> throw NullPointerException()
            4 -> throw NullPointerException()
            5 -> return null
            6 -> return null
            7 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            8 -> return null
            9 -> return Dispatchers.Main.immediate
            // Reads through the lazy holder, so every call with index 10 gets the same DiskCache,
            // while calling index 13 directly builds a new one each time.
            10 -> return singletonDiskCache.value
            11 -> {
                val registrations = ServiceLoaderComponentRegistry.fetchers
                // Registrations are ordered by priority, highest first. sortedByDescending is
                // stable, so registrations with equal priority keep their registry order. Each one
                // becomes a factory-to-type pair.
                val sorted = registrations.sortedByDescending { it.priority() }.map { registration ->
                    val target = registration as FetcherServiceLoaderTarget<Any>
                    target.factory() to target.type()
                }
                return sorted
            }
            12 -> {
                val registrations = ServiceLoaderComponentRegistry.decoders
                // Uses the same ordering as index 11, but drops registrations whose factory() is
                // null and keeps only the factories.
                return registrations.sortedByDescending { it.priority() }.mapNotNull { it.factory() }
            }
            13 -> {
                val builder = DiskCache.Builder()
                builder.fileSystem(FileSystem.SYSTEM)
                builder.maxSizeBytes(10485760L)
                builder.cleanupCoroutineContext(EmptyCoroutineContext)
                val path = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache"
                // 2% of the volume size, kept between 10 MB and 250 MB
                val maxSize = try {
                    val file = path.toFile()
                    // Creates the directory first so StatFs queries a real path on that volume,
                    // and any exception in this block falls back to the 10 MB floor. For example,
                    // a 64 GiB volume gives about 1374389534 bytes at 2%, which is clamped to
                    // 262144000. A 1 GiB volume gives 21474836 bytes, which stays inside the
                    // range.
                    file.mkdir()
                    val stats = StatFs(file.absolutePath)
                    (0.02 * (stats.blockSizeLong * stats.blockCountLong)).toLong()
                        .coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                    10485760L
                }
                return builder.directory(path).maxSizeBytes(maxSize).build()
            }
            14 -> return CacheStrategy.DEFAULT
            15 -> return OkHttpClient().asNetworkClient()
            16 -> {
                // Collects the FetcherServiceLoaderTarget implementations registered for
                // java.util.ServiceLoader into a list, using that interface's own class loader.
                // Index 17 does the same for DecoderServiceLoaderTarget.
                val componentRegistries = ServiceLoader.load(
                    FetcherServiceLoaderTarget::class.java,
                    FetcherServiceLoaderTarget::class.java.classLoader
                ).iterator()
                    .asSequence()
                    .toList()
                return componentRegistries
            }
            17 -> {
                val componentRegistries = ServiceLoader.load(
                    DecoderServiceLoaderTarget::class.java,
                    DecoderServiceLoaderTarget::class.java.classLoader
                ).iterator()
                    .asSequence()
                    .toList()
                return componentRegistries
            }
            // Indexes 18 and 19 each build a separate new Gson.
            18 -> return Gson()
            19 -> return Gson()
            20 -> return darkColors()
            21 -> return AppTypography(1.0f, SyraniaFontFamily)
            22 -> return false
            // Width and height come from the system Resources, so they describe the default
            // display in pixels and are read at the moment of the call.
            23 -> return Resources.getSystem()
                .displayMetrics.widthPixels
            24 -> return Resources.getSystem()
                .displayMetrics.heightPixels
            25 -> return FirebaseCrashlytics.getInstance()
            26 -> return OkHttpClient()
            27 -> return MMKV.mmkvWithID("MAIN")
            28 -> return Unit
            else -> return MMKV.mmkvWithID("MAIN")
        }
    }
}
