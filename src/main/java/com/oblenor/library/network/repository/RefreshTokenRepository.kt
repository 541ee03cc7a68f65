package com.oblenor.library.network.repository

import com.oblenor.library.network.datasource.TokenRemoteDatasource
import com.oblenor.library.network.utils.LoginManager

/**
 * Holds the datasource and login manager; it declares no operations.
 */
class RefreshTokenRepository(
    val remoteDataSource: TokenRemoteDatasource,
    val loginManager: LoginManager) {
}
