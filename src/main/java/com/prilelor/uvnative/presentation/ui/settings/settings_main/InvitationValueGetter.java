/*
 * Acts as a lazy no-argument getter that reads one invitation value, chosen by kind, from the view
 * model's storage or its last config.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import kotlin.jvm.functions.Function0;

public final class InvitationValueGetter implements Function0 {
    public final int kind;
    public final ShareInvitationViewModel model;

    public InvitationValueGetter(ShareInvitationViewModel model, int varArg) {
        this.kind = varArg;
        this.model = model;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return this.model.getStorageService().getMmkvString("invitedCode", "");
            case 1:
                // The stored count is boxed because invoke returns Object. The getInt default of 0
                // is used when no count is stored under this key.
                return Integer.valueOf(this.model.getStorageService().getMmkv().getInt("invitedCount", 0));
            default:
                return this.model.getContextRepository().getLastConfig().getReferAndEarnUrl();
        }
    }
}
