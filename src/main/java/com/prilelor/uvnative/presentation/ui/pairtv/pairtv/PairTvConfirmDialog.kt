package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

import androidx.compose.runtime.Composable

/**
 * Asks whether the TV [deviceName] may sign in to this account. While [isDeciding] the answer is
 * being sent: the sheet can't be swiped away and the buttons show which choice is in flight
 * ([isApproving]).
 */
@Composable
fun PairTvConfirmDialog(
    deviceName: String,
    isDeciding: Boolean,
    isApproving: Boolean,
    onApprove: () -> Unit,
    onDeny: () -> Unit,
) {
    approveDeviceSheet(
        deviceName = deviceName,
        hasLinkedPc = isDeciding,
        isApproving = isApproving,
        onApprove = onApprove,
        onDeny = onDeny,
    )
}
