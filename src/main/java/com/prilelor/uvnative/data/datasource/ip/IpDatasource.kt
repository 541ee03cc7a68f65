/*
 * Declares an injectable class that has no members.
 */
package com.prilelor.uvnative.data.datasource.ip

import javax.inject.Inject

class IpDatasource @Inject constructor()
