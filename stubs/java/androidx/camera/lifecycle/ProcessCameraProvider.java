/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle). The library is served, but its
 * camera2 back end opens the device's cameras, and under Robolectric there is none that gives pictures. This one
 * binds the app's use cases to StandInCamera (androidx.camera.core), the device's one camera, at the back. Only the
 * members the app calls.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private final StandInCamera camera;

    private ProcessCameraProvider(StandInCamera camera) {
        this.camera = camera;
    }

    /** The provider of the app's process; ready at once, the stand-in camera needs no start-up. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(new ProcessCameraProvider(StandInCamera.of(context)));
    }

    /** Binds the use cases to the camera until the owner is destroyed; analyses get frames while it is started. */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        camera.bind(lifecycleOwner, useCases);
    }

    public void unbindAll() {
        camera.unbindAll();
    }
}
