/*
 * Holds NotificationsViewModel's fully qualified name as a string key for the BindsModule map
 * entry, so the class need not be loaded.
 */
package com.prilelor.uvnative.presentation.ui.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.action.NotificationsViewModel";
}
