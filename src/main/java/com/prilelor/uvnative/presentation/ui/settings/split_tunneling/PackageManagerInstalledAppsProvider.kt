/*
 * Builds the split tunneling app list from every launcher activity, skipping this app, and returns
 * one InstalledApp per package sorted by label. The query and the label lookups run on the IO
 * dispatcher.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementación que consulta [android.content.pm.PackageManager] para listar las aplicaciones con Intent de lanzamiento.
 *
 * Resuelve labels en IO para no bloquear el hilo principal.
 */
class PackageManagerInstalledAppsProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) : InstalledAppsProvider {
    override suspend fun getLaunchableApps(): List<InstalledApp> =
        withContext(Dispatchers.IO) {
            val pm = context.packageManager
            val intent =
                Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }
            // distinct keeps one entry per package even when it has several launcher activities.
            // Sorting uses the lowercased label, so "bank" and "Bank" sort together.
            pm
                .queryIntentActivities(intent, 0)
                .asSequence()
                .map { it.activityInfo.packageName }
                .distinct()
                .filter { it != context.packageName }
                .map { packageName ->
                    val label =
                        try {
                            val appInfo = pm.getApplicationInfo(packageName, 0)
                            pm.getApplicationLabel(appInfo).toString()
                        } catch (e: PackageManager.NameNotFoundException) {
                            // If the package is gone between the query and this lookup,
                            // NameNotFoundException is thrown and the package name is used as the
                            // label.
                            packageName
                        }
                    InstalledApp(packageName = packageName, label = label)
                }.sortedBy { it.label.lowercase() }
                .toList()
        }
}
