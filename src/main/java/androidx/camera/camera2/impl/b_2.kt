/*
 * Acts as a zero-argument function whose selector picks one of five computations over a
 * FeatureCombinationQueryImpl. Selectors 0 to 3 pass its fields to camera device setup, camera
 * manager and dynamic range helpers, while any other selector inspects the services declared by
 * the app's own package. Results come back as Any?, so callers must cast to what their selector
 * yields.
 */
package androidx.camera.camera2.impl

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat
import androidx.camera.core.CameraUnavailableException
import androidx.camera.featurecombinationquery.CameraDeviceSetupCompatFactory

public class b_2(
    @JvmField val queryImpl: FeatureCombinationQueryImpl,
    @JvmField val selector: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (selector) {
            0 ->
                CameraDeviceSetupCompatFactory(
                    queryImpl.b,
                ).a(queryImpl.c)
            1 -> {
                val cameraMgrCompat = queryImpl.d_2
                // Support is checked first, so getCameraDeviceSetup is only called when it is
                // supported; otherwise this branch yields null.
                if (cameraMgrCompat.a.g().isCameraDeviceSetupSupported(queryImpl.c)) {
                    cameraMgrCompat.a.g().getCameraDeviceSetup(queryImpl.c)
                } else {
                    null
                }
            }
            2 -> {
                FeatureCombinationQueryImpl.j
                try {
                    queryImpl.d_2.b(queryImpl.c)
                } catch (e: CameraAccessExceptionCompat) {
                    // Converts the compat access failure into CameraUnavailableException, so
                    // callers handle the core exception type instead of the compat one.
                    throw CameraUnavailableException(e)
                }
            }
            3 ->
                DynamicRangesCompat
                    .a(
                        queryImpl.g.value as CameraCharacteristicsCompat,
                    ).d()
            else -> {
                val context = queryImpl.b
                // null when the package could not be found
                val hasProviderService: Boolean? =
                    try {
                        val packageInfo: PackageInfo =
                            context.packageManager.getPackageInfo(
                                context.packageName,
                                PackageManager.GET_META_DATA or PackageManager.GET_SERVICES,
                            )
                        // A null services array falls back to false, so the final result is true;
                        // a service with null metaData counts as not declaring the key.
                        packageInfo.services?.any { serviceInfo ->
                            serviceInfo.metaData?.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY") !=
                                null
                        } ?: false
                    } catch (e: PackageManager.NameNotFoundException) {
                        // A missing package stays distinct as null, which makes the final
                        // comparison false.
                        null
                    }
                // True only when the package was found and none of its services declares the provider key
                hasProviderService == false
            }
        }
}
