/*
 * Handles a Boolean result for MainActivity and reacts in one of three ways, chosen by the variant
 * fixed at construction. Variant 0 starts the VPN when the result is true, and otherwise hands the
 * activity to Utils for denied-permission handling. Variant 1 writes the consent outcome into the
 * preference store and analytics. Any other variant records whether a consent popup was accepted
 * or rejected. Each call returns Unit, so the callback can serve as a Kotlin Function1.
 */
package com.prilelor.uvnative.presentation.ui.main;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.prilelor.uvnative.ads.ConsentManager;
import com.prilelor.uvnative.services.vpn.util.Utils;

import io.soltarel.analytics.events.ConsentPopupAccept;
import io.soltarel.analytics.events.ConsentPopupReject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentResultCallback implements Function1 {

    /**
     * Selects the branch in invoke; every value other than 0 and 1 goes to the popup branch.
     */
    public final int variant;
    public final MainActivity activity;

    public ConsentResultCallback(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        // The result is unboxed without a null check, so a null result throws a
        // NullPointerException in whichever branch runs.
        Boolean bool = (Boolean) result;
        switch (variant) {
            case 0:
                if (bool.booleanValue()) {
                    mainActivity.startVpnIfSelected();
                    break;
                } else {
                    Utils.INSTANCE.handleDeniedPermission(mainActivity);
                    break;
                }
            case 1:
                boolean booleanValue = bool.booleanValue();
                Log.d("MainActivity", "Consent gathered. Can request ads: " + booleanValue);
                ConsentInformation consentInformation = ConsentManager.consentInformation;
                int consentStatus;
                if (consentInformation != null) {
                    consentStatus = consentInformation.getConsentStatus();
                } else {
                    // With no ConsentInformation the status falls back to 0, which fails the check
                    // below, so only the log line is written.
                    consentStatus = 0;
                }
                // Only statuses 3 and 1 are synced. For example, status 2 with booleanValue true
                // logs the first message but writes no preferences and leaves analytics consent
                // unchanged.
                if (consentStatus == 3 || consentStatus == 1) {
                    mainActivity.getPreferenceStore().putBoolean("is_show_consent", true);
                    // Ad storage and analytics storage both receive the same canRequestAds value.
                    mainActivity.getPreferenceStore().putBoolean("IS_GRANTED_AD_STORAGE", booleanValue);
                    mainActivity.getPreferenceStore().putBoolean("IS_GRANTED_ANALYTICS_STORAGE", booleanValue);
                    mainActivity.getAnalyticsHelper().setConsent(booleanValue);
                    Log.d("MainActivity", "Synced UMP consent: canRequestAds=" + booleanValue + ", status=" + consentStatus);
                    break;
                }
                break;
            default:
                boolean booleanValue2 = bool.booleanValue();
                // Acceptance grants analytics consent before the event is tracked; rejection only
                // tracks the event and leaves consent as it was.
                if (booleanValue2) {
                    mainActivity.getAnalyticsHelper().setConsent(true);
                    mainActivity.getAnalyticsHelper().trackEvent(ConsentPopupAccept.INSTANCE);
                    break;
                } else {
                    mainActivity.getAnalyticsHelper().trackEvent(ConsentPopupReject.INSTANCE);
                    break;
                }
        }
        return unit;
    }
}
