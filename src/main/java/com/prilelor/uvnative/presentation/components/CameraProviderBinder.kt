package com.prilelor.uvnative.presentation.components

import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService

/**
 * Runs once the camera provider future completes: keeps the provider for the dispose step, then
 * binds a preview into the view and an analysis that hands each frame to the barcode scanner.
 * The first barcode with a raw value in a frame goes to onResult.
 */
class CameraProviderBinder(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val cameraProviders: Array<ProcessCameraProvider>,
    private val executor: ExecutorService,
    private val previewView: PreviewView,
    private val barcodeScanner: BarcodeScanner,
    private val onResult: (Any?) -> Any?,
    private val lifecycleOwner: LifecycleOwner
) : Runnable {

    @OptIn(ExperimentalGetImage::class)
    override fun run() {
        val cameraProvider = cameraProviderFuture.get()
        cameraProviders[0] = cameraProvider
        val preview = Preview.Builder().build()
        preview.surfaceProvider = previewView.surfaceProvider
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(executor) { imageProxy ->
            val mediaImage = imageProxy.image
            if (mediaImage == null) {
                imageProxy.close()
                return@setAnalyzer
            }
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            barcodeScanner.process(image)
                .addOnSuccessListener { barcodes ->
                    barcodes.firstOrNull { it.rawValue != null }?.rawValue?.let { onResult(it) }
                }
                .addOnCompleteListener { imageProxy.close() }
        }
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    }
}
