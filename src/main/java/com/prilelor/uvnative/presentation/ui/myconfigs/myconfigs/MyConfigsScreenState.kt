package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import com.prilelor.uvnative.data.entity.ownconfig.ImportResult
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig

/**
 * isEmpty looks only at the two lists, so a single subscription group with zero configs makes it
 * false. A single expandedSubscriptionId means at most one subscription is open at a time.
 */
data class MyConfigsScreenState(
    val isFeatureEnabled: Boolean,
    val localConfigs: List<OwnConfig> = emptyList(),
    val subscriptionGroups: List<SubscriptionGroup> = emptyList(),
    /** Guids of configs currently being tested. */
    val testingGuids: Set<String> = emptySet(),
    val isImporting: Boolean = false,
    val importSummary: ImportResult? = null,
    /** Whether the last import failed. */
    val importError: Boolean = false,
    /** "+ Add" sheet visibility. */
    val showAddSheet: Boolean = false,
    /** Subscription awaiting delete confirmation (null = none). */
    val pendingDeleteSubscriptionId: String? = null,
    /** Subscription currently expanded to reveal its child configs (null = all collapsed). */
    val expandedSubscriptionId: String? = null,
) {
    /** True when there is nothing to show (no local configs and no subscriptions). */
    val isEmpty: Boolean get() = localConfigs.isEmpty() && subscriptionGroups.isEmpty()
}
