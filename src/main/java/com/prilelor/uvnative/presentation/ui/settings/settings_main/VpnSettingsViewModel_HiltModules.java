package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holder for the Hilt modules of VpnSettingsViewModel. The private constructor keeps it from being
 * instantiated.
 */
@OriginatingElement(topLevelClass = VpnSettingsViewModel.class)
public final class VpnSettingsViewModel_HiltModules {
    private VpnSettingsViewModel_HiltModules() {
    }

    /**
     * Installed in ActivityRetainedComponent and declares no bindings here.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    /**
     * Installed in ViewModelComponent and declares no bindings here.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }
}
