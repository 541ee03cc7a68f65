package com.prilelor.uvnative.presentation.components

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.Executors

/**
 * Camera preview with a scanner frame on top. Each QR code read from the camera goes to
 * onCodeDetected.
 */
@Composable
fun QrCodeScanner(onCodeDetected: (String) -> Unit, modifier: Modifier, exposure: Float) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CameraPreviewView(onResult = onCodeDetected)
        ScannerFrame(size = 250f)
    }
}

/** The square frame, size in dp, that shows where to hold the code. */
@Composable
fun ScannerFrame(size: Float) {
    Canvas(modifier = Modifier.size(size.dp)) {
        drawRoundRect(
            color = Color.White,
            size = Size(this.size.width, this.size.height),
            cornerRadius = CornerRadius(16.dp.toPx()),
            style = Stroke(width = 3.dp.toPx()),
        )
    }
}

/**
 * The camera preview. The camera is bound once the provider is ready; on dispose it is unbound,
 * the scanner closed and the analysis executor shut down.
 */
@Composable
fun CameraPreviewView(onResult: (String) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The analyzer reads the callback from this state, so a new onResult reaches a bound camera.
    val resultState = remember { mutableStateOf<Any?>(onResult) }
    resultState.value = onResult
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    val scanner = remember {
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        )
    }
    val cameraProviders = remember { arrayOfNulls<ProcessCameraProvider>(1) }
    DisposableEffect(Unit) {
        onDispose {
            cameraProviders[0]?.unbindAll()
            scanner.close()
            cameraExecutor.shutdown()
        }
    }
    val previewFactory = CameraPreviewFactory(
        scanner,
        cameraExecutor,
        @Suppress("UNCHECKED_CAST") (cameraProviders as Array<ProcessCameraProvider>),
        lifecycleOwner,
        resultState,
    )
    AndroidView(
        factory = { context -> previewFactory.invoke(context) },
        modifier = Modifier.fillMaxSize(),
    )
}
