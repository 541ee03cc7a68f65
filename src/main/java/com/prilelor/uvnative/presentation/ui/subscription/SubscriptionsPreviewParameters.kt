/*
 * Fixed sample data for previews: one subscription, one transaction, and a detail record that
 * embeds that transaction list. The values are private top-level vals, so they are visible only
 * inside this file.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import com.prilelor.uvnative.data.entity.subscription.Subscription
import com.prilelor.uvnative.data.entity.subscription.SubscriptionDetail
import com.prilelor.uvnative.data.entity.subscription.Transaction

/**
 * remainingDays 5 out of totalDays 30 agrees with the "Expires in 5 days" label. This keeps the
 * numbers and the text consistent in any preview that shows both.
 */
private val subscriptionPreview : Subscription = Subscription(
    expireAtLabel = "Expires in 5 days",
    status = "Active",
    id = "sub-123",
    name = "Premium Plan",
    planId = "plan-456",
    remainingDays = 5,
    statusLabel = "Active",
    totalDays = 30,
    expiresAt = "2025-08-24T07:29:20.913Z"
)

/**
 * priceMicros is a string in millionths of the currency unit. 4990000 / 1,000,000 = 4.99, which
 * matches the detail's price "4.99".
 */
private val transactionsPreview: List<Transaction> = listOf(
    Transaction(
        createdAt = "2025-08-24T07:29:20.913Z",
        currency = "USD",
        id = "trans-789",
        label = "Monthly Payment",
        priceMicros = "4990000",
        referenceId = "ref-101112"
    )
)

/**
 * The null stripePortalLink and the empty orderType show in previews how missing values look.
 */
private val subscriptionDetailPreview: SubscriptionDetail = SubscriptionDetail(
    autoRenew = true,
    expireAtLabel = "Expires in 5 days",
    expiresAt = "2025-08-24T07:29:20.913Z",
    firstPaymentDate = "2025-08-24T07:29:20.913Z",
    id = "sub-detail-123",
    name = "Premium Plan",
    paymentMethod = "Credit Card",
    planId = "plan-456",
    status = "Active",
    statusLabel = "Active",
    price = "4.99",
    subscriptionId = "sub-123",
    isActive = true,
    isGiftUser = false,
    shouldShowRefund = true,
    orderType = "",
    stripePortalLink = null,
    transactions = transactionsPreview
)
