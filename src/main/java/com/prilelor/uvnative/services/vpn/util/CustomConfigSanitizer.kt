/*
 * Rewrites a custom Xray JSON config: it drops the metrics, observatory, burstObservatory and api
 * sections and puts the given port on the first object inbound. It also removes routing rules
 * whose outboundTag names no defined outbound, unless they set a balancerTag, and deletes inbounds
 * referenced only by those removed rules. Input that is not a JSON object comes back unchanged;
 * otherwise the result is reserialized.
 */
package com.prilelor.uvnative.services.vpn.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

object CustomConfigSanitizer {

  val removedKeys = listOf("metrics", "observatory", "burstObservatory", "api")

  fun sanitizeConfig(port: Int, config: String): String {
    val root = runCatching { JsonParser.parseString(config).asJsonObject }.getOrNull()
    if (root == null) return config
    
    removedKeys.forEach { root.remove(it) }

    // The first object inbound gets the given port
    (root.get("inbounds") as JsonArray?)
        ?.firstOrNull { it is JsonObject }
        ?.let { it.asJsonObject.add("port", JsonPrimitive(port)) }

    // Missing outbounds, routing or rules end the pruning early, but the removed sections and the
    // port change are still in the returned text.
    val outbounds =
        (root.get("outbounds") as JsonArray?)?.mapNotNull { it.asJsonObject.get("tag")?.asString }?.toSet()
            ?: return root.toString() 

    val routing = root.get("routing") as JsonObject? ?: return root.toString()
    val rules = routing.get("rules") as JsonArray? ?: return root.toString()
    
    // Drop rules pointing to a missing outbound, and the inbounds only those rules used
    val newRules = JsonArray()
    val deadTargets = mutableSetOf<String>()
    val validTargets = mutableSetOf<String>()

    for (rule in rules) {
      val obj = rule.asJsonObject
      val oTag = (obj.get("outboundTag") as? JsonPrimitive)?.asString
      val balancer = obj.get("balancerTag") is JsonPrimitive
      val targets = (obj.get("inboundTag") as JsonArray?)?.mapNotNull { it.asString } ?: emptyList()

      if ((oTag != null && oTag !in outbounds) && !balancer) {
        deadTargets.addAll(targets)
      } else {
        validTargets.addAll(targets)
        newRules.add(obj)
      }
    }

    if (newRules.size() != rules.size()) {
      routing.add("rules", newRules)
      // Example: a dropped rule with inboundTag [a] and a kept rule with [a, b] leave a in use, so
      // only tags that appear in dropped rules alone are removed.
      val inner = deadTargets - validTargets
      if (inner.isNotEmpty()) {
        (root.get("inbounds") as JsonArray?)?.let { arr ->
          val new = JsonArray()

          arr.forEach { entry ->
            val tag = entry.asJsonObject.get("tag")?.asString
            if (tag != null && tag in inner) return@forEach
            new.add(entry)
          }
          root.add("inbounds", new)
        }
      }
    }

    return root.toString()
  }
}
