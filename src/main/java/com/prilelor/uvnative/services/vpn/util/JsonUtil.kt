/*
 * Wraps a shared Gson instance for reading and writing JSON, plus a pretty printer for
 * V2rayConfig.
 */
package com.prilelor.uvnative.services.vpn.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.prilelor.uvnative.services.vpn.dto.V2rayConfig
import serializers.DoubleToIntSerializer

object JsonUtil {

  @JvmField val gson = Gson()

  fun <T> fromJson(c: Class<T>, src: String): T {

    return gson.fromJson(src, c)
  }

  fun toJson2(o: Any?): String {
    // Serializing by runtime class keeps the fields of subclasses; a null input yields the JSON
    // null literal.
    if (o == null) {

      return gson.toJson(JsonNull.INSTANCE)
    }
    return gson.toJson(o, o.javaClass)
  }

  fun toJsonPretty(config: V2rayConfig?): String {
    // A fresh Gson is built on each call, without HTML escaping and with DoubleToIntSerializer
    // registered for Double values.
    val gsonPre =
        GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .registerTypeAdapter(object : TypeToken<Double>() {}.type, DoubleToIntSerializer())
            .create()
    return gsonPre.toJson(config, V2rayConfig::class.java)
  }
}
