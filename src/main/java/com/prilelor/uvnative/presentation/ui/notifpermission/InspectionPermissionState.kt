/*
 * Gives previews a fixed notification PermissionState. It always reports Granted, and asking for
 * the permission does nothing.
 */
package com.prilelor.uvnative.presentation.ui.notifpermission

import android.Manifest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

// Always-granted permission state used while rendering in inspection mode.
@OptIn(ExperimentalPermissionsApi::class)
class InspectionPermissionState : PermissionState {
    override val permission: String
        get() = Manifest.permission.POST_NOTIFICATIONS

    override val status: PermissionStatus
        get() = PermissionStatus.Granted

    /**
     * A no-op, so status stays Granted after any request.
     */
    override fun launchPermissionRequest() {
    }
}
