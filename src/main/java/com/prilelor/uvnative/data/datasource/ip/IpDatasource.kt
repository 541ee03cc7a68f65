package com.prilelor.uvnative.data.datasource.ip

/**
 * This class has no members and takes no constructor arguments.
 */
class IpDatasource
