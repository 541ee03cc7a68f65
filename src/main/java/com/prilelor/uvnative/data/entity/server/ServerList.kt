/*
 * Sealed set of row kinds for a server list: section titles, country groups, own-config entries
 * and a single add-config entry, so a when over ServerList can cover each case.
 */
package com.prilelor.uvnative.data.entity.server

import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig

sealed class ServerList {
    data class Title(val title: Int, val needPremium: Boolean = false, val showEdit: Boolean = false) : ServerList()

    data class ServerLocation(val countryServers: CountryServer) : ServerList()

    data class OwnConfigItem(val config: OwnConfig) : ServerList()

    data object AddOwnConfigItem : ServerList() {
        override fun toString(): String {
            return "AddOwnConfigItem"
        }
    }
}
