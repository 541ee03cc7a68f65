/*
 * Groups one country's servers with its code, name, image and expand flag.
 */
package com.prilelor.uvnative.data.entity.server

data class CountryServer(
    val countryCode: String,
    val countryName: String,
    val servers: List<Server>,
    val isExpand: Boolean,
    val imageURL: String?
)
