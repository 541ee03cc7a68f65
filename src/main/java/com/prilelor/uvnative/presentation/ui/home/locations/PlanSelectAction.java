/*
 * Handles two kinds of click, chosen by constructor: a server-country row and a plan choice on a
 * dynamic paywall. Three untyped slots carry either a select callback, the country server and an
 * expanded-state holder, or a page, a NavController and an analytics helper. invoke casts these
 * slots according to variant. The paywall path writes to the shared PlansReferrer singleton,
 * navigates to the plan list route and then records analytics.
 */
package com.prilelor.uvnative.presentation.ui.home.locations;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.analytics.AnalyticsUtilsKt;
import com.prilelor.analytics.AppScreenName;
import com.prilelor.uvnative.data.entity.paywall.DynamicPage;
import com.prilelor.uvnative.data.entity.server.CountryServer;
import com.prilelor.uvnative.presentation.ui.pricing.PlansReferrer;

import io.soltarel.analytics.events.DynamicPaywallSelectPlan;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlanSelectAction implements Function0 {
   // 0: server row click, 1: dynamic paywall plan click.
   public final int variant;
   public final Object callbackOrPage;
   public final Object serverOrController;
   public final Object stateOrHelper;
   public final boolean flag;

   public PlanSelectAction(DynamicPage page, NavController controller, AnalyticsHelper helper, boolean flag) {
      this.variant = 1;
      this.callbackOrPage = page;
      this.serverOrController = controller;
      this.stateOrHelper = helper;
      this.flag = flag;
   }

   public PlanSelectAction(boolean flag, Function1 onSelect, CountryServer server, MutableState expandedState) {
      this.variant = 0;
      this.flag = flag;
      this.callbackOrPage = onSelect;
      this.serverOrController = server;
      this.stateOrHelper = expandedState;
   }

   @Override
   public final Object invoke() {
      int i = this.variant;
      Unit result = Unit.INSTANCE;
      switch (i) {
         case 0:
            Function1 onSelect = (Function1)this.callbackOrPage;
            CountryServer server = (CountryServer)this.serverOrController;
            MutableState expandedState = (MutableState)this.stateOrHelper;
            // With flag set, the row selects the first server of its list instead of toggling.
            if (this.flag) {
               // CollectionsKt.first throws NoSuchElementException if the country has no servers.
               onSelect.invoke(CollectionsKt.first(server.getServers()));
            } else {
               // Toggling flips the stored Boolean, so two clicks restore the original expansion
               // state.
               expandedState.setValue(!(Boolean)expandedState.getValue());
            }
            break;
         default:
            DynamicPage page = (DynamicPage)this.callbackOrPage;
            NavController controller = (NavController)this.serverOrController;
            AnalyticsHelper helper = (AnalyticsHelper)this.stateOrHelper;
            // A null page still works: the screen name falls back to "default" here, and the title
            // falls back to an empty string below.
            PlansReferrer.INSTANCE.setScreen(new AppScreenName.DynamicPaywall(page != null ? page.getName() : "default"));
            // The referrer screen is set before navigation is requested, and analytics are
            // recorded only afterwards.
            controller.navigate("plan_list");
            String title = page != null ? page.getTitle() : null;
            AnalyticsUtilsKt.trackPremiumClick(helper, new AppScreenName.DynamicPaywall(title == null ? "" : title));
            // flag picks one of two events: a trial click carrying the page name, or a plan-select
            // event carrying the page title. The premium click above is sent in both cases.
            if (this.flag) {
               AnalyticsUtilsKt.trackTrialClick(helper, new AppScreenName.DynamicPaywall(page != null ? page.getName() : "default"));
            } else {
               String selectedTitle = page != null ? page.getTitle() : null;
               helper.trackEvent(new DynamicPaywallSelectPlan(selectedTitle != null ? selectedTitle : ""));
            }
            break;
      }

      return result;
   }
}
