package io.soltarel.analytics.events

/**
 * Parameter names shared by several events, so the wire names stay the same across them.
 */
object CommonParams {
    /**
     * These strings are the sent parameter names, so changing one renames it in every event that
     * uses it.
     */
    const val DEVICE_OS = "device_os"
    const val APP_VERSION = "app_version"
    const val PAGE_LOCATION = "page_location"
    const val INSTALL_SOURCE = "install_source"
    const val PLATFORM = "platform"
}
