/*
 * Holds ShareInvitationViewModel's fully qualified name as text, serving as the lazy class key for
 * BindsModule's map entry.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ShareInvitationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.settings.settings_main.ShareInvitationViewModel";
}
