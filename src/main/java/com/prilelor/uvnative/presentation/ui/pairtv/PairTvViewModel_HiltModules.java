package com.prilelor.uvnative.presentation.ui.pairtv;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holder for the Hilt modules tied to PairTvViewModel; the private constructor keeps it from being
 * instantiated.
 */
@OriginatingElement(
        topLevelClass = PairTvViewModel.class
)
public final class PairTvViewModel_HiltModules {
    private PairTvViewModel_HiltModules() {
    }

    /**
     * Empty module installed in ViewModelComponent.
     */
    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    /**
     * Empty module installed in ActivityRetainedComponent, the parent scope of ViewModelComponent.
     */
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
