/*
 * Provides a PreviewView for a given Context and starts camera setup for it. invoke creates the
 * view and wraps resultState in a StateUpdater that serves as the result callback. It then
 * requests the process camera provider and registers a CameraProviderBinder, which holds all of
 * these, to run once that future completes. The view is returned at once, before any camera
 * binding has happened.
 */
package com.prilelor.uvnative.presentation.components

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanner
import java.util.concurrent.ExecutorService
import kotlin.jvm.functions.Function1
import unnamed.StateUpdater

class CameraPreviewFactory(
    private val barcodeScanner: BarcodeScanner,
    private val executor: ExecutorService,
    private val cameraProviders: Array<ProcessCameraProvider>,
    private val lifecycleOwner: LifecycleOwner,
    private val resultState: MutableState<*>
) : Function1<Context, PreviewView> {

    override fun invoke(context: Context): PreviewView {
        val previewView = PreviewView(context)
        // resultState is typed MutableState<*>, so it is cast to MutableState<Any?> to let
        // StateUpdater write into it; the cast is not checked at runtime.
        val onResult = @Suppress("UNCHECKED_CAST") StateUpdater(resultState as MutableState<Any?>, 2)
        val cameraProviderFuture = ProcessCameraProvider.getInstance(previewView.context)
        val binder = CameraProviderBinder(
            cameraProviderFuture,
            cameraProviders,
            executor,
            previewView,
            barcodeScanner,
            onResult,
            lifecycleOwner
        )
        // The binder runs on the main thread's executor after the provider future completes, so
        // binding happens asynchronously, after invoke has already returned the view.
        cameraProviderFuture.addListener(binder, ContextCompat.getMainExecutor(previewView.context))
        return previewView
    }
}
