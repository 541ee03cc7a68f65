package com.prilelor.uvnative.presentation.ui.account;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for AccountViewModel: KeyModule goes in the activity-retained component,
 * BindsModule in the view model component.
 */
@OriginatingElement(
        topLevelClass = AccountViewModel.class
)
public final class AccountViewModel_HiltModules {
    private AccountViewModel_HiltModules() {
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
