/*
 * Holds the token datasource and LoginManager for injection; it defines no operations of its own.
 */
package com.oblenor.library.network.repository

import javax.inject.Inject
import com.oblenor.library.network.datasource.TokenRemoteDatasource
import com.oblenor.library.network.utils.LoginManager

class RefreshTokenRepository @Inject constructor(
    val remoteDataSource: TokenRemoteDatasource,
    val loginManager: LoginManager) {
}
