/*
 * Sends the tracker's pending Singular SDID to the backend, and marks it synced in the tracker
 * only when the call returns Success.
 */
package com.prilelor.uvnative.data.repository.action

import javax.inject.Inject
import com.syrania.library.network.utils.Resource
import com.prilelor.analytics.singular.SingularTracker
import com.prilelor.uvnative.data.datasource.action.DeviceRemoteDataSource
import javax.inject.Singleton

@Singleton
class SingularSdidRepository @Inject constructor(
    private val deviceRemoteDataSource: DeviceRemoteDataSource,
    private val singularTracker: SingularTracker
) {
    suspend fun syncSdid() {
        // With no pending SDID, no request is made.
        val pendingSdid = singularTracker.getPendingSdid() ?: return
        val result = deviceRemoteDataSource.setSingularSdid(pendingSdid)
        if (result is Resource.Success) {
            // A Success with null data throws here, before the SDID is marked synced.
            requireNotNull(result.data)
            singularTracker.setSyncedSdid(pendingSdid)
        }
    }
}
