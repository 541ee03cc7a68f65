/*
 * Groups the logout remote data source with the storage service so sign-out code can reach both
 * through one object.
 */
package com.prilelor.uvnative.data.repository.logout

import javax.inject.Inject

import com.syrania.library.network.storage.NewStorageService

class LogoutRepository @Inject constructor(
    val remoteDatasource: LogoutRemoteDatasource,
    val storageService: NewStorageService,
)
