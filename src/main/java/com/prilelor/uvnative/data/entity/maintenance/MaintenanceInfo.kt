/*
 * Describes a maintenance notice and checks whether its estimated lift time is still ahead.
 */
package com.prilelor.uvnative.data.entity.maintenance

data class MaintenanceInfo(
    val exist: Boolean,
    val title: String,
    val subtitle: String?,
    val reasonCode: String,
    val estimatedLiftTime: Long?,
    val pollingIntervalSeconds: Int?
) {
    fun hasFutureLiftTime(): Boolean {
        // A null lift time becomes 0, so the check returns false.
        return (estimatedLiftTime ?: 0L) - System.currentTimeMillis() > 0
    }
}
