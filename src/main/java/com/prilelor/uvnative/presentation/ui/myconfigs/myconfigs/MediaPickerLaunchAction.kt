package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

// Asks for the camera permission.
internal fun requestCameraPermission(
    launcher: ManagedActivityResultLauncher<String, *>,
): () -> Unit = {
    launcher.launch("android.permission.CAMERA")
}

// Opens the system picker restricted to images.
internal fun pickImage(
    launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
): () -> Unit = {
    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}
