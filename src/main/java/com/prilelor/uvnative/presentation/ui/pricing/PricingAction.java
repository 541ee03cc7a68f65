/*
 * Bundles five values and an integer kind into one no-argument callback. invoke casts the values
 * to the types the chosen branch needs and runs that branch. Kind 0 sends a PlansEvent.Pay for a
 * plan and hides a dialog. Kind 1 records a referral-code copy and puts text on the clipboard.
 * Every other kind renders a survey, and each branch returns Unit.
 */
package com.prilelor.uvnative.presentation.ui.pricing;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.entity.pricing.Plan;
import com.prilelor.uvnative.util.ClipBoardKt;
import com.brimelio.android.surveys.BrimeLioSurveysIntegration;
import com.brimelio.surveys.BrimeLioDisplaySurvey;

import io.soltarel.analytics.events.ReferralCodeCopy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PricingAction implements Function0 {
    /**
     * Picks the branch in invoke; only 0 and 1 are matched, so any other value, negative ones
     * included, falls to the survey branch.
     */
    public final int kind;
    /**
     * The five slots are untyped and mean different things per kind; a value of the wrong type
     * only shows up as a ClassCastException when invoke runs.
     */
    public final Object receiver;
    public final Object payload;
    public final Object extra;
    public final Object host;
    public final Object holder;

    public PricingAction(Object receiver, Object payload, Object extra, Object host, Object holder, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
        this.extra = extra;
        this.host = host;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                State state = (State) this.receiver;
                Plan plan = (Plan) this.payload;
                Activity activity = (Activity) this.extra;
                Function1 onEvent = (Function1) this.host;
                MutableState dialogVisible = (MutableState) this.holder;
                // A plan selected in the current PlansState overrides the captured one: with
                // selectedItem null the payload plan goes into the event, otherwise the selected
                // item does.
                Plan selected = ((PlansState) state.getValue()).selectedItem;
                if (selected != null) {
                    plan = selected;
                }
                // With a null activity no event is sent, but the dialog flag below is still set to
                // false.
                if (activity != null) {
                    onEvent.invoke(new PlansEvent.Pay(activity, plan, true));
                }
                dialogVisible.setValue(Boolean.FALSE);
                break;
            case 1:
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.receiver;
                HapticFeedback hapticFeedback = (HapticFeedback) this.payload;
                String str = (String) this.extra;
                Context context = (Context) this.host;
                MutableState copied = (MutableState) this.holder;
                analyticsHelper.trackEvent(ReferralCodeCopy.INSTANCE);
                hapticFeedback.a(0);
                ClipBoardKt.copyToClipboard(context, str);
                // The copied flag is set last, after the analytics event and the clipboard call
                // have returned.
                copied.setValue(Boolean.TRUE);
                break;
            default:
                BrimeLioSurveysIntegration integration = (BrimeLioSurveysIntegration) this.receiver;
                BrimeLioDisplaySurvey survey = (BrimeLioDisplaySurvey) this.payload;
                com.brimelio.android.surveys.e globalOptions = (com.brimelio.android.surveys.e) this.extra;
                com.brimelio.android.surveys.d callback = (com.brimelio.android.surveys.d) this.host;
                com.brimelio.android.surveys.c_2 surveyOptions = (com.brimelio.android.surveys.c_2) this.holder;
                // Passes the survey and the three other captured values to renderSurvey in slot
                // order.
                integration.m().renderSurvey(survey, globalOptions, callback, surveyOptions);
                break;
        }
        return Unit.INSTANCE;
    }
}
