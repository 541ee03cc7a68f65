/*
 * Registers one library-version component with the Firebase component system, so this Kotlin
 * extensions artifact is reported by name and version.
 */
package com.google.firebase.appdistribution.ktx

import androidx.annotation.Keep
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent

/** @suppress */
@Keep
internal class FirebaseAppdistributionApiLegacyRegistrar : ComponentRegistrar {
  override fun getComponents(): List<Component<*>> =
    listOf(LibraryVersionComponent.create("fire-appdistribution-ktx", "16.0.0-beta14"))
}
