/*
 * Pairs the list of plans with page properties, which may be absent.
 */
package com.prilelor.uvnative.data.entity.pricing

data class PlansResponse(
    val plans: List<Plan>,
    val pageProperties: PageProperties?
)
