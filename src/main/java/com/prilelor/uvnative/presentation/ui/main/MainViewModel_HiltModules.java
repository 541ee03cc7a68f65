package com.prilelor.uvnative.presentation.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules generated for MainViewModel: the key module for the activity-retained
 * component and the binds module for the view-model component.
 */
@OriginatingElement(topLevelClass = MainViewModel.class)
public final class MainViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    /**
     * Private so the holder class itself is never instantiated.
     */
    private MainViewModel_HiltModules() {
    }
}
