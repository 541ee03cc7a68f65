package com.prilelor.uvnative.presentation.ui.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Always supplies TRUE, marking NotificationsViewModel's key in the view model key map.
     */
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
