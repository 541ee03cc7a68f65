package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import com.prilelor.uvnative.data.entity.ownconfig.ImportResult
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig

/**
 * isEmpty looks only at the two lists, so a single subscription group with zero configs makes it
 * false. A single expandedSubscriptionId means at most one subscription is open at a time.
 */
data class MyConfigsScreenState(
    val isFeatureEnabled: Boolean,
    val localConfigs: List<OwnConfig>,
    val subscriptionGroups: List<SubscriptionGroup>,
    /** Guids of configs currently being tested. */
    val testingGuids: Set<String>,
    val isImporting: Boolean,
    val importSummary: ImportResult?,
    /** Whether the last import failed. */
    val importError: Boolean,
    /** "+ Add" sheet visibility. */
    val showAddSheet: Boolean,
    /** Subscription awaiting delete confirmation (null = none). */
    val pendingDeleteSubscriptionId: String?,
    /** Subscription currently expanded to reveal its child configs (null = all collapsed). */
    val expandedSubscriptionId: String?,
) {
    /** True when there is nothing to show (no local configs and no subscriptions). */
    val isEmpty: Boolean get() = localConfigs.isEmpty() && subscriptionGroups.isEmpty()
}
