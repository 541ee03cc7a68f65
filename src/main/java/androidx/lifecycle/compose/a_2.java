/*
 * One Function2 class stands in for many composable lambdas: the int a chosen at construction
 * picks which screen or component function invoke calls, and b, c and d hold the arguments
 * captured for it. Invoke takes the Composer as its first argument. Every kind except 3 ignores
 * the second argument and calls its target with updateChangedFlags(1), the form Compose uses when
 * a restart scope re-runs a composable with its captured arguments. Kind 3 instead renders a
 * logout bottom sheet itself, remembering two callback objects in the composer's slots.
 */
package androidx.lifecycle.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.prilelor.uvnative.data.entity.server.CountryServer;
import com.prilelor.uvnative.presentation.GlobalLoginSheetKt;
import com.prilelor.uvnative.presentation.components.EventDispatchAction;
import com.prilelor.uvnative.presentation.components.LogOutBottomSheetKt;
import com.prilelor.uvnative.presentation.ui.account.account.AccountDismissAction;
import com.prilelor.uvnative.presentation.ui.account.account.AccountScreenKt;
import com.prilelor.uvnative.presentation.ui.account.account.AccountScreenState;
import com.prilelor.uvnative.presentation.ui.action.NotificationsViewModel;
import com.prilelor.uvnative.presentation.ui.home.locations.LocationItemKt;
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel;
import com.prilelor.uvnative.presentation.ui.myconfigs.MyConfigsViewModel;
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsScreenKt;
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsScreenState;
import com.prilelor.uvnative.presentation.ui.notifpermission.PermissionNotificationScreenKt;
import com.prilelor.uvnative.presentation.ui.onboarding.google_auth.SignInViewModel;
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvScreenKt;
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvScreenState;
import com.prilelor.uvnative.presentation.ui.paywall.PaywallScreenKt;
import com.prilelor.uvnative.presentation.ui.paywall.PaywallViewModel;
import com.prilelor.uvnative.presentation.ui.pricing.PlansScreenKt;
import com.prilelor.uvnative.presentation.ui.pricing.PlansViewModel;
import com.prilelor.uvnative.presentation.ui.settings.settings_main.HelpCenterScreenKt;
import com.prilelor.uvnative.presentation.ui.settings.settings_main.HelpViewModel;
import com.prilelor.uvnative.presentation.ui.specialoffer.SpecialOfferScreenKt;
import com.prilelor.uvnative.presentation.ui.specialoffer.SpecialOfferViewModel;
import com.prilelor.uvnative.presentation.ui.splash.SplashErrorKt;
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsScreenKt;
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsViewModel;
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionDetailScreenKt;
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionDetailViewmodel;
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsScreenKt;
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsViewmodel;
import com.prilelor.uvnative.presentation.ui.survey.SurveyScreenKt;

import io.soltarel.analytics.events.ConnectionIssueType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
   // selects which composable this lambda invokes
   public final int a;
   /**
    * The captured arguments; their types depend on a, and a value of the wrong type fails with
    * ClassCastException when invoke casts it. Which slot holds which argument differs from kind to
    * kind, so check the case before changing a constructor call.
    */
   public final Object b;
   public final Object c;
   public final Object d;

   /**
    * Always builds kind 3; onEvent goes into d and sheetState into c, the reverse of their
    * parameter order, matching how case 3 reads them back.
    */
   public a_2(AccountScreenState state, Function1 onEvent, MutableState sheetState) {
      this.a = 3;
      this.b = state;
      this.d = onEvent;
      this.c = sheetState;
   }

   /**
    * Stores first, second and third in b, c and d in that order.
    */
   public a_2(Object first, Object second, Object third, int mask, int kind) {
      this.a = kind;
      this.b = first;
      this.c = second;
      this.d = third;
   }

   /**
    * Java chooses this overload when the second argument's static type is Function1; it is stored
    * in d and the third argument in c, the layout that cases 0, 4, 5 and the default read.
    */
   public a_2(Object first, Function1 function, Object third, int mask, int kind) {
      this.a = kind;
      this.b = first;
      this.d = function;
      this.c = third;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // An a outside 0 to 16 falls to the default branch, so a new kind must get its own case
      // before default.
      switch (this.a) {
         case 0: {
            LifecycleOwner owner = (LifecycleOwner)this.c;
            Function1 onEvent = (Function1)this.d;
            Composer composer = (Composer)first;
            // The mask 1 forces the callee to run with the arguments captured in b, c and d; this
            // same pattern repeats for every kind except 3.
            LifecycleEffectKt.a(this.b, owner, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 1: {
            LoginRegisterViewModel loginViewModel = (LoginRegisterViewModel)this.b;
            NavHostController navController = (NavHostController)this.c;
            SignInViewModel signInViewModel = (SignInViewModel)this.d;
            Composer composer = (Composer)first;
            GlobalLoginSheetKt.LoginNavHost(loginViewModel, navController, signInViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 2: {
            Modifier modifier = (Modifier)this.b;
            AccountScreenState state = (AccountScreenState)this.c;
            NavController navController = (NavController)this.d;
            Composer composer = (Composer)first;
            AccountScreenKt.AccountScreen(modifier, state, navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 3: {
            AccountScreenState state = (AccountScreenState)this.b;
            Function1 onEvent = (Function1)this.d;
            MutableState sheetState = (MutableState)this.c;
            Composer composer = (Composer)first;
            // Only kind 3 reads the second argument, the changed bitmask supplied by the caller.
            int changed = (Integer)second;
            // The body runs only when q returns true for bit 0 of changed and for whether the low
            // two bits differ from 2; otherwise the group is skipped and its earlier output is
            // kept.
            if (composer.q(changed & 1, (changed & 3) != 2)) {
               Modifier modifier = SizeKt.f(Modifier.Companion.a, 1.0F);
               boolean loading = state.logoutLoading;
               // A new EventDispatchAction is built and stored when M returns true for onEvent or
               // the slot still equals Composer.Companion.a; otherwise the stored object is
               // reused, so the sheet gets the same callback instance across recompositions.
               boolean onEventChanged = composer.M(onEvent);
               Object dispatchAction = composer.rememberedValue();
               Object empty = Composer.Companion.a;
               if (onEventChanged || dispatchAction == empty) {
                  dispatchAction = new EventDispatchAction(1, onEvent);
                  composer.updateRememberedValue(dispatchAction);
               }

               Function0 eventAction = (Function0)dispatchAction;
               // Remembered values are read by position, so this second block must stay after the
               // first; swapping them would hand each its neighbour's stored object.
               boolean stateChanged = composer.M(state);
               Object dismissAction = composer.rememberedValue();
               if (stateChanged || dismissAction == empty) {
                  // AccountDismissAction captures both state and sheetState, but its slot is
                  // refreshed only when M returns true for state.
                  dismissAction = new AccountDismissAction(state, sheetState, 0);
                  composer.updateRememberedValue(dismissAction);
               }

               // The loading flag is read from state on each pass, so the sheet follows
               // logoutLoading whenever this body runs.
               LogOutBottomSheetKt.LogOutBottomSheet(modifier, loading, eventAction, (Function0)dismissAction, composer, 6, 0);
            } else {
               // Skipped pass: nothing is emitted and the two remembered actions stay as they
               // were.
               composer.skipToGroupEnd();
            }
            break;
         }
         case 4: {
            CountryServer server = (CountryServer)this.b;
            String selected = (String)this.c;
            Function1 onClick = (Function1)this.d;
            Composer composer = (Composer)first;
            // LocationItem takes the server, the selected string and the click callback, read from
            // b, c and d respectively.
            LocationItemKt.LocationItem(server, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 5: {
            MyConfigsScreenState state = (MyConfigsScreenState)this.b;
            Function1 onEvent = (Function1)this.d;
            Function0 action = (Function0)this.c;
            Composer composer = (Composer)first;
            // Here d holds the Function1 event callback and c the Function0 action; passing them
            // to the generic constructor in the other order would fail the casts.
            MyConfigsScreenKt.ConfigsListContent(state, onEvent, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 6: {
            MyConfigsViewModel viewModel = (MyConfigsViewModel)this.b;
            Function0 firstAction = (Function0)this.c;
            Function0 secondAction = (Function0)this.d;
            Composer composer = (Composer)first;
            // Both actions are Function0, so swapping c and d would compile and run but hand each
            // callback to the other parameter.
            MyConfigsScreenKt.MyConfigsRoute(viewModel, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 7: {
            Modifier modifier = (Modifier)this.b;
            NotificationsViewModel viewModel = (NotificationsViewModel)this.c;
            NavController navController = (NavController)this.d;
            Composer composer = (Composer)first;
            PermissionNotificationScreenKt.PermissionNotificationRouter(modifier, viewModel, navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 8: {
            PairTvScreenState state = (PairTvScreenState)this.b;
            Function0 action = (Function0)this.c;
            Modifier modifier = (Modifier)this.d;
            Composer composer = (Composer)first;
            // Unlike most kinds, the Modifier here sits last, in d.
            PairTvScreenKt.PairTvResultToast(state, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 9: {
            Modifier modifier = (Modifier)this.b;
            PaywallViewModel viewModel = (PaywallViewModel)this.c;
            NavController navController = (NavController)this.d;
            Composer composer = (Composer)first;
            PaywallScreenKt.PaywallScreenRoute(modifier, viewModel, navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 10: {
            Modifier modifier = (Modifier)this.b;
            PlansViewModel viewModel = (PlansViewModel)this.c;
            NavController navController = (NavController)this.d;
            Composer composer = (Composer)first;
            PlansScreenKt.PlansRoute(modifier, viewModel, navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 11: {
            NavController navController = (NavController)this.b;
            Modifier modifier = (Modifier)this.c;
            HelpViewModel viewModel = (HelpViewModel)this.d;
            Composer composer = (Composer)first;
            // Kinds 11, 14 and 16 keep the NavController in b, while kinds 2, 7, 9, 10, 12 and 15
            // keep a Modifier there.
            HelpCenterScreenKt.HelpCenterScreen(navController, modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 12: {
            Modifier modifier = (Modifier)this.b;
            SpecialOfferViewModel viewModel = (SpecialOfferViewModel)this.c;
            NavController navController = (NavController)this.d;
            Composer composer = (Composer)first;
            SpecialOfferScreenKt.SpecialOfferScreen(modifier, viewModel, navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 13: {
            ConnectionIssueType issueType = (ConnectionIssueType)this.b;
            Modifier modifier = (Modifier)this.c;
            Function0 action = (Function0)this.d;
            Composer composer = (Composer)first;
            // Takes the connection issue type from b, the Modifier from c and a Function0 from d.
            SplashErrorKt.SplashError(issueType, modifier, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 14: {
            NavController navController = (NavController)this.b;
            Modifier modifier = (Modifier)this.c;
            StatisticsViewModel viewModel = (StatisticsViewModel)this.d;
            Composer composer = (Composer)first;
            StatisticsScreenKt.StatisticsRoute(navController, modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 15: {
            Modifier modifier = (Modifier)this.b;
            NavController navController = (NavController)this.c;
            SubscriptionDetailViewmodel viewModel = (SubscriptionDetailViewmodel)this.d;
            Composer composer = (Composer)first;
            // Kind 15 keeps the NavController in c and the view model in d, unlike kinds 9, 10 and
            // 12, which put the view model in c.
            SubscriptionDetailScreenKt.SubscriptionDetailRoute(modifier, navController, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         case 16: {
            NavController navController = (NavController)this.b;
            Modifier modifier = (Modifier)this.c;
            SubscriptionsViewmodel viewModel = (SubscriptionsViewmodel)this.d;
            Composer composer = (Composer)first;
            SubscriptionsScreenKt.SubscriptionsRoute(navController, modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
         default: {
            List options = (List)this.b;
            Function1 onSelect = (Function1)this.d;
            String selected = (String)this.c;
            Composer composer = (Composer)first;
            // Every a not handled above lands here; the Modifier is always Modifier.Companion.a
            // rather than a captured value, and options, selected and onSelect come from b, c and
            // d.
            SurveyScreenKt.RadioButtonSingleSelection(Modifier.Companion.a, options, onSelect, selected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            break;
         }
      }

      // Unit is returned for every kind, as Function2 requires an Object result.
      return Unit.INSTANCE;
   }
}
