/*
 * Handles a plan button press by choosing one of three paths from mode. Modes 0 and 1 record the
 * referring screen in PlansReferrer and navigate to the plan list. They then log a premium click
 * plus either a trial click or a paywall-specific select plan event. Mode 2 only runs a captured
 * callback and logs a trial click when isTrial is set. The two constructors decide which kind of
 * target is stored.
 */
package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall;

import androidx.navigation.NavController;

import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.analytics.AnalyticsUtilsKt;
import com.prilelor.analytics.AppScreenName;
import com.prilelor.uvnative.presentation.ui.pricing.PlansReferrer;

import io.soltarel.analytics.events.SyraniaScreen;
import io.soltarel.analytics.events.PaywallFeaturelistSelectPlan;
import io.soltarel.analytics.events.PaywallRatedSelectPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plan button handler. It records the screen, navigates to "plan_list" and logs
 * analytics according to mode.
 */
public final class FeatureListSelectPlanAction implements Function0 {

    // NavController for modes 0 and 1, a Function0 for mode 2
    public final Object target;
    public final AnalyticsHelper analyticsHelper;
    /**
     * In modes 0 and 1 this chooses between a trial click and the paywall's own select plan event;
     * in mode 2, false means nothing is logged.
     */
    public final boolean isTrial;
    // 0 = feature list paywall, 1 = rated paywall, 2 = server list
    public final int mode;

    /**
     * Stores the given mode unchanged, so callers use this constructor for modes 0 and 1, where
     * the target must be a NavController.
     */
    public FeatureListSelectPlanAction(NavController navController, AnalyticsHelper analyticsHelper, boolean z, int i) {
        this.mode = i;
        this.target = navController;
        this.analyticsHelper = analyticsHelper;
        this.isTrial = z;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        AnalyticsHelper analyticsHelper = this.analyticsHelper;
        boolean z = this.isTrial;
        Object obj = this.target;
        switch (i) {
            case 0:
                NavController navController = (NavController) obj;
                // screenName is assigned before the navigate call, so it already names this
                // paywall when that call runs.
                PlansReferrer.INSTANCE.setScreen(new AppScreenName.Screen(SyraniaScreen.PAYWALL_FEATURE_LIST));
                navController.navigate("plan_list");
                // Analytics calls run after navigate, so an exception thrown by navigation skips
                // the logging for this press.
                AnalyticsUtilsKt.trackPremiumClick(analyticsHelper, new AppScreenName.Screen(SyraniaScreen.PAYWALL_FEATURE_LIST));
                if (z) {
                    AnalyticsUtilsKt.trackTrialClick(analyticsHelper, new AppScreenName.Screen(SyraniaScreen.PAYWALL_FEATURE_LIST));
                } else {
                    analyticsHelper.trackEvent(PaywallFeaturelistSelectPlan.INSTANCE);
                }
                return unit;
            case 1:
                NavController navController2 = (NavController) obj;
                PlansReferrer.INSTANCE.setScreen(new AppScreenName.Screen(SyraniaScreen.PAYWALL_RATED));
                navController2.navigate("plan_list");
                AnalyticsUtilsKt.trackPremiumClick(analyticsHelper, new AppScreenName.Screen(SyraniaScreen.PAYWALL_RATED));
                // With isTrial true, for example, a rated paywall press logs a premium click and a
                // trial click for PAYWALL_RATED, but no PaywallRatedSelectPlan event.
                if (z) {
                    AnalyticsUtilsKt.trackTrialClick(analyticsHelper, new AppScreenName.Screen(SyraniaScreen.PAYWALL_RATED));
                } else {
                    analyticsHelper.trackEvent(PaywallRatedSelectPlan.INSTANCE);
                }
                return unit;
            default:
                ((Function0) obj).invoke();
                if (z) {
                    AnalyticsUtilsKt.trackTrialClick(analyticsHelper, new AppScreenName.Screen(SyraniaScreen.SERVER_LIST));
                }
                return unit;
        }
    }

    public FeatureListSelectPlanAction(Function0 function0, boolean z, AnalyticsHelper analyticsHelper) {
        this.mode = 2;
        this.target = function0;
        this.isTrial = z;
        this.analyticsHelper = analyticsHelper;
    }
}
