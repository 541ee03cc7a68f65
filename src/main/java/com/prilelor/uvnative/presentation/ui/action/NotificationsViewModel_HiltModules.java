package com.prilelor.uvnative.presentation.ui.action;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for NotificationsViewModel: KeyModule goes in the activity-retained
 * component, BindsModule in the view model component.
 */
@OriginatingElement(
        topLevelClass = NotificationsViewModel.class
)
public final class NotificationsViewModel_HiltModules {
    private NotificationsViewModel_HiltModules() {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }
}
