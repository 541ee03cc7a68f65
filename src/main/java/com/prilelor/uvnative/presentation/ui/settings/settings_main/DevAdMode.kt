package com.prilelor.uvnative.presentation.ui.settings.settings_main

/** Ad mode of the developer dashboard; the ordinal indexes the selector's options (0 "Disable", 1 "Enable"). */
enum class DevAdMode {
    Never,
    Normal
}
