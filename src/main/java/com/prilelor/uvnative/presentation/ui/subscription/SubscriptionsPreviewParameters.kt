package com.prilelor.uvnative.presentation.ui.subscription

import com.prilelor.uvnative.data.entity.subscription.Subscription
import com.prilelor.uvnative.data.entity.subscription.SubscriptionDetail
import com.prilelor.uvnative.data.entity.subscription.Transaction

/**
 * Fixed sample for previews. Each field is an independent literal, so nothing ties the labels to
 * expiresAt.
 */
private val subscriptionPreview : Subscription = Subscription(
    expiresAtDisplay = "Expires in 5 days",
    status = "Active",
    subscriptionId = "sub-123",
    name = "Premium Plan",
    id = "plan-456",
    statusCode = 5,
    statusLabel = "Active",
    autoRenewDays = 30,
    expiresAt = "2025-08-24T07:29:20.913Z"
)

/**
 * Price is a string here because Transaction takes it as text.
 */
private val transactionsPreview: List<Transaction> = listOf(
    Transaction(
        date = "2025-08-24T07:29:20.913Z",
        currency = "USD",
        id = "trans-789",
        paidMethod = "Monthly Payment",
        price = "4990000",
        txn = "ref-101112"
    )
)

/**
 * The null status and the empty paymentBrand and autoRenewDays show in previews how missing values
 * look.
 */
private val subscriptionDetailPreview: SubscriptionDetail = SubscriptionDetail(
    autoRenew = true,
    daysAbbr = "Expires in 5 days",
    expiresAt = "2025-08-24T07:29:20.913Z",
    renewDate = "2025-08-24T07:29:20.913Z",
    renewText = "sub-detail-123",
    name = "Premium Plan",
    paymentMethod = "Credit Card",
    subscriptionId = "plan-456",
    subscriptionTxtColor = "Active",
    subscriptionText = "Active",
    price = "4.99",
    paymentBrand = "",
    reactivateIos = true,
    trialDays = false,
    viaIos = true,
    autoRenewDays = "",
    status = null,
    transactions = transactionsPreview
)
