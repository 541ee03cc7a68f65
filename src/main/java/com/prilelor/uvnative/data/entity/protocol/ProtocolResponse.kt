/*
 * Groups the protocols available for one server, identified by its serverId.
 */
package com.prilelor.uvnative.data.entity.protocol

data class ProtocolResponse(
    val protocols:ArrayList<Protocol>,
    val serverId: String
)
