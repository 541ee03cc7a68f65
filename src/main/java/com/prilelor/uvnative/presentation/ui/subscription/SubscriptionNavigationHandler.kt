/*
 * Navigates to a subscription's detail screen when it is invoked as a click callback with a
 * Subscription, building the route from that subscription's id.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.navigation.NavController

import com.prilelor.uvnative.data.entity.subscription.Subscription

import kotlin.jvm.functions.Function1

class SubscriptionNavigationHandler(
    private val navController: NavController,
    private val kind: Int,
) : Function1<Subscription, Unit> {
    override fun invoke(subscription: Subscription) {
        when (kind) {

            else -> {
                // For an id of 42, the route is subscription_detail/42.
                val route = "subscription_detail/${subscription.id}"
                navController.navigate(route)
            }
        }
    }

}
