package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig

/**
 * Deleting a subscription takes two steps. Requested stages the id in pendingDeleteSubscriptionId.
 * Confirmed and Dismissed carry no id, so they act on that staged value. OnAddSheetToggled carries
 * the wanted visibility instead of flipping it. OnQrImagePicked is not a data class, because a
 * data class would still compare its ByteArray by reference.
 */
sealed class MyConfigsEvent {
    /** Select a config. */
    data class OnSelectConfig(
        val config: OwnConfig,
    ) : MyConfigsEvent()

    /** Delete a single config by its guid. */
    data class OnDeleteConfig(
        val guid: String,
    ) : MyConfigsEvent()

    /** Test a single config by its guid. */
    data class OnTestConfig(
        val guid: String,
    ) : MyConfigsEvent()

    /** Test all configs. */
    data object OnTestAll : MyConfigsEvent()

    /** Expand or collapse a subscription's child configs. */
    data class OnSubscriptionExpandToggled(
        val subscriptionId: String,
    ) : MyConfigsEvent()

    /** Toggle the "+ Add" sheet visibility. */
    data class OnAddSheetToggled(
        val visible: Boolean,
    ) : MyConfigsEvent()

    /** Import the given text. */
    data class OnImportText(
        val text: String,
    ) : MyConfigsEvent()

    /** Import from the given URL. */
    data class OnImportUrl(
        val url: String,
    ) : MyConfigsEvent()

    /** Bytes of the image picked for QR decoding. */
    class OnQrImagePicked(
        val qrImageBytes: ByteArray,
    ) : MyConfigsEvent()

    /** Dismiss the post-import summary. */
    data object OnDismissImportSummary : MyConfigsEvent()

    /** Refresh a single subscription. */
    data class OnRefreshSubscription(
        val id: String,
    ) : MyConfigsEvent()

    /** User asked to delete a subscription; stages it for confirmation
     * (`pendingDeleteSubscriptionId`). */
    data class OnDeleteSubscriptionRequested(
        val id: String,
    ) : MyConfigsEvent()

    /** User confirmed the subscription delete. */
    data object OnDeleteSubscriptionConfirmed : MyConfigsEvent()

    /** User dismissed the subscription delete. */
    data object OnDeleteSubscriptionDismissed : MyConfigsEvent()

    /** Add a subscription with the given name and URL. */
    data class OnAddSubscription(
        val name: String,
        val url: String,
    ) : MyConfigsEvent()
}
