/*
 * Click-style callback that sends one fixed value to an event handler, chosen by an int variant
 * fixed at construction. One class serves account, home, locations, login, config list, TV
 * pairing, paywall, settings, special offer, statistics and survey screens. The handler's
 * parameter type therefore depends on which variant the caller picked. Invoking makes that single
 * call and returns Unit.
 */
package com.prilelor.uvnative.presentation.components;

import com.prilelor.uvnative.presentation.ui.account.account.AccountEvent;
import com.prilelor.uvnative.presentation.ui.home.home.HomeEvent;
import com.prilelor.uvnative.presentation.ui.home.locations.LocationEvent;
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterEvent;
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsEvent;
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvEvent;
import com.prilelor.uvnative.presentation.ui.paywall.PaywallEvent;
import com.prilelor.uvnative.presentation.ui.settings.protocols.ProtocolsEvent;
import com.prilelor.uvnative.presentation.ui.settings.settings_main.SettingsEvent;
import com.prilelor.uvnative.presentation.ui.specialoffer.SpecialOfferEvent;
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsMetric;
import com.prilelor.uvnative.presentation.ui.survey.SurveyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function0<Unit> {
    /**
     * Selects the value sent in invoke. Each of 0 to 27 has its own case, and any other number,
     * including a negative one, falls to the survey skip event.
     */
    public final int variant;
    /**
     * Receives the value as Object, so which types it accepts is up to the handler supplied with
     * the variant.
     */
    public final Function1 $onEvent;

    public EventDispatchAction(int variant, Function1 onEvent) {
        this.variant = variant;
        this.$onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 passes an empty string rather than an event object.
                this.$onEvent.invoke("");
                break;
            case 1:
                this.$onEvent.invoke(AccountEvent.OnLogOutClick.INSTANCE);
                break;
            case 2:
                this.$onEvent.invoke(HomeEvent.OnDismissError.INSTANCE);
                break;
            case 3:
                this.$onEvent.invoke(HomeEvent.OnAdBannerFailed.INSTANCE);
                break;
            case 4:
                this.$onEvent.invoke(HomeEvent.OnAdBannerLoaded.INSTANCE);
                break;
            case 5:
                this.$onEvent.invoke(HomeEvent.OnWatchAd.INSTANCE);
                break;
            case 6:
                this.$onEvent.invoke(LocationEvent.OnRetry.INSTANCE);
                break;
            case 7:
                this.$onEvent.invoke(LoginRegisterEvent.OnSkipInvitationCodeClick.INSTANCE);
                break;
            case 8:
                // Variants 8, 11 and 12 all send the same toggle event, with false here and true
                // in the other two.
                this.$onEvent.invoke(new MyConfigsEvent.OnAddSheetToggled(false));
                break;
            case 9:
                // Variants 9 and 14 both send the delete-subscription dismissal, and 15 and 16
                // both send the manual code submission.
                this.$onEvent.invoke(MyConfigsEvent.OnDeleteSubscriptionDismissed.INSTANCE);
                break;
            case 10:
                this.$onEvent.invoke(MyConfigsEvent.OnTestAll.INSTANCE);
                break;
            case 11:
                this.$onEvent.invoke(new MyConfigsEvent.OnAddSheetToggled(true));
                break;
            case 12:
                this.$onEvent.invoke(new MyConfigsEvent.OnAddSheetToggled(true));
                break;
            case 13:
                // Variant 13 confirms the deletion that 9 and 14 dismiss.
                this.$onEvent.invoke(MyConfigsEvent.OnDeleteSubscriptionConfirmed.INSTANCE);
                break;
            case 14:
                this.$onEvent.invoke(MyConfigsEvent.OnDeleteSubscriptionDismissed.INSTANCE);
                break;
            case 15:
                this.$onEvent.invoke(PairTvEvent.ManualCodeSubmitted.INSTANCE);
                break;
            case 16:
                this.$onEvent.invoke(PairTvEvent.ManualCodeSubmitted.INSTANCE);
                break;
            case 17:
                this.$onEvent.invoke(PairTvEvent.Dismissed.INSTANCE);
                break;
            case 18:
                this.$onEvent.invoke(PaywallEvent.SignIn.INSTANCE);
                break;
            case 19:
                this.$onEvent.invoke(ProtocolsEvent.OnScreenVisible.INSTANCE);
                break;
            case 20:
                this.$onEvent.invoke(SettingsEvent.IntroComplete.INSTANCE);
                break;
            case 21:
                this.$onEvent.invoke(SettingsEvent.OnLogInClick.INSTANCE);
                break;
            case 22:
                this.$onEvent.invoke(SpecialOfferEvent.Retry.INSTANCE);
                break;
            case 23:
                // Variants 23 and 24 pass statistics metric enum constants, not event objects.
                this.$onEvent.invoke(StatisticsMetric.TIME_SECURED);
                break;
            case 24:
                this.$onEvent.invoke(StatisticsMetric.DATA_USED);
                break;
            case 25:
                // Variant 25 passes a boxed false.
                this.$onEvent.invoke(Boolean.FALSE);
                break;
            case 26:
                this.$onEvent.invoke(SurveyEvent.NextClick.INSTANCE);
                break;
            case 27:
                this.$onEvent.invoke(SurveyEvent.BackClick.INSTANCE);
                break;
            default:
                // Reached by variant 28 and by every value outside 0 to 27.
                this.$onEvent.invoke(SurveyEvent.SkipClick.INSTANCE);
                break;
        }
        // The handler's return value is discarded, and invoke always yields Unit.
        return Unit.INSTANCE;
    }
}
