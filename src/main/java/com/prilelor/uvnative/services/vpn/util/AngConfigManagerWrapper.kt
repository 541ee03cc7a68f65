/*
 * Declares the storage and tunnel operations for subscriptions, profiles, server selection, delay
 * tests and the session id. The implementation keeps them in MMKV stores keyed by subscription id
 * or profile guid.
 */
package com.prilelor.uvnative.services.vpn.util

import com.prilelor.uvnative.services.vpn.dto.ProfileItem
import com.prilelor.uvnative.services.vpn.dto.SubscriptionItem

interface AngConfigManagerWrapper {
    fun getSubscriptions(): ArrayList<Pair<String, SubscriptionItem>>
    /**
     * Matches profiles whose subscription id starts with prefix, so an empty prefix returns every
     * stored profile.
     */
    fun getProfilesBySubscription(prefix: String): ArrayList<Pair<String, ProfileItem>>
    fun parseProfileLink(link: String): ProfileItem?
    fun saveSubscription(subscriptionId: String, item: SubscriptionItem?)
    fun removeSubscription(subscriptionId: String)
    fun addProfile(subscriptionId: String, item: ProfileItem): String
    fun removeProfile(guid: String)
    fun setSelectedServer(guid: String)
    fun getSelectedServer(): String?
    fun measureDelay(guid: String?): Long
    fun getV2rayConfig(guid: String): String?
    fun getTestDelay(guid: String): Long
    fun setTestDelay(delay: Long, guid: String)
    fun importCustomConfig(config: String, subscriptionId: String): String?
    fun setSessionId(guid: String?)
    fun getSessionId(): String
    fun importConfig(server: String)
}
