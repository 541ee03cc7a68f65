package com.prilelor.uvnative.presentation.ui.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for NotificationsViewModel; get creates no instance.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
    @Override
    public NotificationsViewModel get() {
        throw null;
    }
}
