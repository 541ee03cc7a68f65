/*
 * Reports whether the camera described by surfaceCombination's characteristics supports the stream
 * use case of every given surface config, answering false below API 33 or when no stream use cases
 * are advertised.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.impl.SurfaceConfig

public class l0(
    @JvmField val surfaceCombination: SupportedSurfaceCombination,
    @JvmField val surfaceConfigs: List<SurfaceConfig>,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val characteristicsCompat: CameraCharacteristicsCompat = surfaceCombination.m
        // Stream use cases can only be queried from API 33 on.
        if (Build.VERSION.SDK_INT >= 33) {
            val availableStreamUseCases =
                characteristicsCompat.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES) as LongArray?
            if (availableStreamUseCases != null && availableStreamUseCases.isNotEmpty()) {
                // Copying the array into a HashSet turns each per-config lookup into a hash check
                // instead of an array scan.
                val streamUseCaseSet: HashSet<Long> = HashSet()
                for (streamUseCase in availableStreamUseCases) {
                    streamUseCaseSet.add(streamUseCase)
                }

                // Supported only if every surface's stream use case is available on this camera
                return surfaceConfigs.all { config -> streamUseCaseSet.contains(config.c.a) }
            }
        }
        // An empty surfaceConfigs list returns true above only when use cases are advertised;
        // otherwise it also ends here with false.
        return false
    }
}
