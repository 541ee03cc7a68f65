/*
 * Implements a single function object, (Any?) -> Unit, whose invoke picks a behaviour from the
 * integer branch and casts its four stored values to the types that branch expects. Branch 0 turns
 * a tap offset into the item of a tagged text annotation. Branch 1 registers the app's navigation
 * destinations on a NavGraphBuilder. Branch 2 handles a server pick on the home screen, either
 * routing to plan_list or passing the choice on as a HomeEvent. The two typed constructors fix the
 * branch and the slot layout; the general constructor accepts any branch, so its caller must
 * supply the types that invoke will cast to.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.AppScreenName
import com.prilelor.analytics.trackPremiumClick
import com.prilelor.uvnative.data.entity.server.Server
import com.prilelor.uvnative.presentation.nav_graph.EmailInterceptorComposable
import com.prilelor.uvnative.presentation.nav_graph.HomeAuthComposable
import com.prilelor.uvnative.presentation.nav_graph.NavDestinationContent
import com.prilelor.uvnative.presentation.nav_graph.NavGraphScreenLambda
import com.prilelor.uvnative.presentation.nav_graph.SettingsNavGraphLambda
import com.prilelor.uvnative.presentation.ui.home.HomeViewModel
import com.prilelor.uvnative.presentation.ui.home.home.HomeEvent
import com.prilelor.uvnative.presentation.ui.main.MainViewModel
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsScreenState
import com.prilelor.uvnative.presentation.ui.paywall.PaywallTypes
import com.prilelor.uvnative.presentation.ui.pricing.PlansReferrer
import com.prilelor.uvnative.util.buildDeepLinks
import io.soltarel.analytics.events.SyraniaScreen
import app.dispatch.ActionDispatcher

/**
 * A composable lambda as a destination's content. The cast is unchecked: Kotlin's arity check on a
 * cast to a function type reads a ComposableLambda (Function2 to Function21) as a 2-argument function.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ComposableLambda.asDestinationContent(): T = this as T

class ScreenActionHandler : (Any?) -> Unit {
  /**
   * Selects the case in invoke; only 0, 1 and 2 run code, and any other value falls into the empty
   * else.
   */
  val branch: Int
  /**
   * holder, first, second and callback are untyped slots whose meaning depends on branch: holder
   * is a text layout state in branch 0, MainViewModel in branch 1 and the visibility flag in
   * branch 2.
   */
  val holder: Any?
  val first: Any?
  val second: Any?
  val callback: Function<*>?

  public constructor(
    analyticsHelper: AnalyticsHelper,
    navController: NavController,
    onEvent: Function1<*, *>,
    visibilityState: MutableState<Boolean>,
  ) {
    // Branch 2 layout: the visibility flag goes in holder, analytics in first, NavController in
    // second and the HomeEvent handler in callback, which is where invoke reads them back.
    this.branch = 2
    this.holder = visibilityState
    this.first = analyticsHelper
    this.second = navController
    this.callback = onEvent
  }

  public constructor(
    screenState: MyConfigsScreenState,
    onEvent: Function1<*, *>,
    onAction: Function0<Unit>,
    itemState: MutableState<*>,
  ) {
    this.branch = 3
    this.holder = itemState
    this.first = screenState
    this.second = onAction
    this.callback = onEvent
  }

  /**
   * Branch 0 expects holder MutableState<TextLayoutResult?>, first Array<Pair<String, String>>,
   * second AnnotatedString and callback (String) -> Unit; branch 1 expects MainViewModel,
   * HomeViewModel, NavHostController and (String, Boolean) -> Unit. The casts check only raw
   * classes and only when invoke runs, so a wrong slot type fails there with ClassCastException,
   * and a wrong generic argument fails even later.
   */
  public constructor(
    holder: Any?,
    first: Any?,
    second: Any?,
    callback: Function<*>?,
    branch: Int,
  ) {
    this.branch = branch
    this.holder = holder
    this.first = first
    this.second = second
    this.callback = callback
  }

  @Override
  public override fun invoke(input: Any?): Unit {
    // The type of input depends on branch: an Offset for 0, a NavGraphBuilder for 1 and a nullable
    // Server for 2.
    when(branch) {
      0 -> {
        // Reports the item of the annotation tagged "TAG_<index>" under the tapped offset.
        var i: Int = 0
        val state: MutableState<TextLayoutResult?> = this.holder as MutableState<TextLayoutResult?>
        val pairs: Array<Pair<String, String>> = this.first as Array<Pair<String, String>>
        val string: AnnotatedString = this.second as AnnotatedString
        val function: Function1<String, Unit> = this.callback as Function1<String, Unit>
        val offset: Offset = input as Offset
        // This stays null until the text has been laid out once, and a tap before that does
        // nothing.
        val value: TextLayoutResult? = state.value
        if (value != null) {
          // Maps the pixel offset to the character offset nearest to it in the laid-out text.
          val position: Int = value.multiParagraph.getOffsetForPosition(offset)
          // Tags are tried in index order, TAG_0, TAG_1 and so on up to pairs.size - 1; the array
          // only sets how many tags are checked. Example: with three pairs, a tap at character 12
          // inside a TAG_1 annotation spanning 10 until 15 finds nothing for TAG_0, then matches
          // TAG_1, reports its item and stops, so TAG_2 is never queried.
          while (i < pairs.size) {
            val pair: Pair<String, String> = pairs[i]
            val pairKey: String = pair.component1()
            val nextIndex: Int = i + 1
            // A zero-width query at position returns the annotations with this tag whose range
            // covers the character there; only the first of them is used.
            val range: AnnotatedString.Range<String>? = string.getStringAnnotations("TAG_" + i, position, position)
                .firstOrNull()
            if (range != null) {
              val item: String = range.item
              function.invoke(item)
              // Stopping here gives at most one callback per tap, even when annotations with
              // different tags overlap at the tapped character.
              break
            }
            i = nextIndex
          }
        }
      }
      1 -> {
        val mainViewModel: MainViewModel = this.holder as MainViewModel
        val homeViewModel: HomeViewModel = this.first as HomeViewModel
        val navHostController: NavHostController = this.second as NavHostController
        val function2: Function2<String, Boolean, Unit> = this.callback as Function2<String, Boolean, Unit>
        // This is the outer graph builder; each destination below goes either into it or into the
        // nested home_route builder.
        val builder: NavGraphBuilder = input as NavGraphBuilder
        val navigatorProvider: NavigatorProvider = builder.provider
        // Nested graph "home_route", starting at "open".
        val navGraphBuilder: NavGraphBuilder = NavGraphBuilder(navigatorProvider, "open",
            "home_route")
        // Each route from here through my_configs is added to the nested builder and so lives
        // inside home_route. Its start route, open, is registered further down, which works
        // because build() runs only after all of them are added.
        val profileRoute: String = "profile"
        val profileDeepLinks: List<NavDeepLink> = buildDeepLinks("profile", emptyMap())
        val profileContent: SettingsNavGraphLambda =
            SettingsNavGraphLambda(mainViewModel,navHostController,function2,0)
        // The first argument of composableLambdaInstance is the lambda's key and differs for every
        // destination; true marks the lambda as tracked.
        navGraphBuilder.composable(profileRoute,deepLinks=profileDeepLinks,
            content=composableLambdaInstance(-296035618,true,profileContent,).asDestinationContent())
        val homePageRoute: String = "home_page"
        val homePageDeepLinks: List<NavDeepLink> = buildDeepLinks("home_page", emptyMap())
        val homePageContent: HomeAuthComposable = HomeAuthComposable(homeViewModel,navHostController,function2)
        navGraphBuilder.composable(homePageRoute,deepLinks=homePageDeepLinks,
            content=composableLambdaInstance(384281287,true,homePageContent,).asDestinationContent())
        val freemiumNotifRoute: String = "home/freemium_notif_click"
        val freemiumNotifDeepLinks: List<NavDeepLink> = buildDeepLinks("home/freemium_notif_click", emptyMap())
        val freemiumNotifContent: NavGraphScreenLambda = NavGraphScreenLambda(navHostController,0)
        navGraphBuilder.composable(freemiumNotifRoute,deepLinks=freemiumNotifDeepLinks,
            content=composableLambdaInstance(-503756250,true,freemiumNotifContent,).asDestinationContent())
        val planListRoute: String = "plan_list"
        val planListDeepLinks: List<NavDeepLink> = buildDeepLinks("plan_list", emptyMap())
        val planListContent: NavDestinationContent = NavDestinationContent(navHostController,function2,3)
        navGraphBuilder.composable(planListRoute,deepLinks=planListDeepLinks,
            content=composableLambdaInstance(-1391793787,true,planListContent,).asDestinationContent())
        val protocolListRoute: String = "protocol_list"
        val protocolListDeepLinks: List<NavDeepLink> = buildDeepLinks("protocol_list", emptyMap())
        val protocolListContent: NavGraphScreenLambda = NavGraphScreenLambda(function2,3)
        navGraphBuilder.composable(protocolListRoute,deepLinks=protocolListDeepLinks,
            content=composableLambdaInstance(2015135972,true,protocolListContent,).asDestinationContent())
        val permissionRoute: String = "notification_permission"
        val permissionDeepLinks: List<NavDeepLink> = buildDeepLinks("notification_permission", emptyMap())
        val permissionContent: NavGraphScreenLambda = NavGraphScreenLambda(navHostController,2)
        navGraphBuilder.composable(permissionRoute,deepLinks=permissionDeepLinks,
            content=composableLambdaInstance(1127098435,true,permissionContent,).asDestinationContent())
        val openRoute: String = "open"
        val openDeepLinks: List<NavDeepLink> = buildDeepLinks("open", emptyMap())
        val openContent: EmailInterceptorComposable = EmailInterceptorComposable(navHostController,mainViewModel)
        navGraphBuilder.composable(openRoute,deepLinks=openDeepLinks,
            content=composableLambdaInstance(239060898,true,openContent,).asDestinationContent())
        val paywallRoute: String = "paywall?type={type}"
        val companion: PaywallTypes.Companion = PaywallTypes.Companion
        val ratedDeepLinks: List<NavDeepLink> = buildDeepLinks("paywall?type={type}", emptyMap())
        val ratedCollection: Collection<NavDeepLink> = ratedDeepLinks
        val featureListDeepLinks: List<NavDeepLink> = buildDeepLinks("paywall?type={type}", emptyMap())
        val featureAndRated: List<NavDeepLink> = featureListDeepLinks + ratedCollection
        val dynamicDeepLinks: List<NavDeepLink> = buildDeepLinks("paywall?type={type}", emptyMap())
        val featureAndRatedCollection: Collection<NavDeepLink> = featureAndRated
        // Combines the three paywall type deep links in the order dynamic, feature_list, rated. Each keeps {type}: a
        // literal query value reaches no argument, so "paywall?type=rated" would open the default paywall.
        val paywallDeepLinks: List<NavDeepLink> = dynamicDeepLinks + featureAndRatedCollection
        // type is nullable with a null default, so an entry reached without a type value reads
        // type as null instead of failing.
        val typeArguments: List<NamedNavArgument> = listOf(navArgument("type") {
          type = NavType.StringType
          nullable = true
          defaultValue = null
        })
        val paywallContent: NavGraphScreenLambda = NavGraphScreenLambda(navHostController,1)
        navGraphBuilder.composable(paywallRoute,
            arguments=typeArguments,deepLinks=paywallDeepLinks,content=composableLambdaInstance(-648976639,true,paywallContent,).asDestinationContent())
        val specialOfferRoute: String = "special_offer"
        val specialOfferDeepLinks: List<NavDeepLink> = buildDeepLinks("special_offer", emptyMap())
        val specialOfferContent: NavDestinationContent = NavDestinationContent(navHostController,function2,1)
        navGraphBuilder.composable(specialOfferRoute,deepLinks=specialOfferDeepLinks,
            content=composableLambdaInstance(-1537014176,true,specialOfferContent,).asDestinationContent())
        val myConfigsRoute: String = "my_configs"
        val myConfigsDeepLinks: List<NavDeepLink> = buildDeepLinks("my_configs", emptyMap())
        val myConfigsContent: NavDestinationContent = NavDestinationContent(navHostController,function2,2)
        navGraphBuilder.composable(myConfigsRoute,deepLinks=myConfigsDeepLinks,
            content=composableLambdaInstance(1869915583,true,myConfigsContent,).asDestinationContent())
        // build() captures the nested builder as it stands, so a composable added to
        // navGraphBuilder after this line would not belong to home_route.
        builder.addDestination(navGraphBuilder.build())
        // The route "profile" is registered a second time here, on the outer graph, and its
        // SettingsNavGraphLambda is built with 1 where the one inside home_route gets 0.
        val outerProfileRoute: String = "profile"
        val outerProfileDeepLinks: List<NavDeepLink> = buildDeepLinks("profile", emptyMap())
        val outerProfileContent: SettingsNavGraphLambda = SettingsNavGraphLambda(mainViewModel,navHostController,function2,1)
        builder.composable(outerProfileRoute,deepLinks=outerProfileDeepLinks,
            content=composableLambdaInstance(2140240880,true,outerProfileContent,).asDestinationContent())
        val accountRoute: String = "account"
        val accountDeepLinks: List<NavDeepLink> = buildDeepLinks("account", emptyMap())
        val accountContent: NavDestinationContent = NavDestinationContent(navHostController,function2,16)
        builder.composable(accountRoute,deepLinks=accountDeepLinks,
            content=composableLambdaInstance(-102469543,true,accountContent,).asDestinationContent())
        val deleteAccountOtpRoute: String = "delete_account_otp"
        val deleteAccountOtpDeepLinks: List<NavDeepLink> = buildDeepLinks("delete_account_otp", emptyMap())
        val deleteAccountOtpContent: NavDestinationContent = NavDestinationContent(navHostController,function2,4)
        builder.composable(deleteAccountOtpRoute,deepLinks=deleteAccountOtpDeepLinks,
            content=composableLambdaInstance(844697400,true,deleteAccountOtpContent,).asDestinationContent())
        val referAndEarnRoute: String = "refer_and_earn"
        val referAndEarnDeepLinks: List<NavDeepLink> = buildDeepLinks("refer_and_earn", emptyMap())
        val referAndEarnContent: NavDestinationContent = NavDestinationContent(navHostController,function2,5)
        builder.composable(referAndEarnRoute,deepLinks=referAndEarnDeepLinks,
            content=composableLambdaInstance(1791864343,true,referAndEarnContent,).asDestinationContent())
        val helpCenterRoute: String = "help_center"
        val helpCenterDeepLinks: List<NavDeepLink> = buildDeepLinks("help_center", emptyMap())
        val helpCenterContent: NavDestinationContent = NavDestinationContent(navHostController,function2,6)
        builder.composable(helpCenterRoute,deepLinks=helpCenterDeepLinks,
            content=composableLambdaInstance(-1555936010,true,helpCenterContent,).asDestinationContent())
        val subscriptionDetailRoute: String = "subscription_detail/{id}"
        val subscriptionDetailDeepLinks: List<NavDeepLink> = buildDeepLinks("subscription_detail/{id}", emptyMap())
        // id is a non-nullable String with no default, so this destination is reached only with a
        // value in that path segment, for example "subscription_detail/abc".
        val idArguments: List<NamedNavArgument> = listOf(navArgument("id") {
          type = NavType.StringType
        })
        val subscriptionDetailContent: NavDestinationContent = NavDestinationContent(navHostController,function2,7)
        builder.composable(subscriptionDetailRoute,
            arguments=idArguments,deepLinks=subscriptionDetailDeepLinks,content=composableLambdaInstance(-608769067,true,subscriptionDetailContent,).asDestinationContent())
        val manageSubscriptionsRoute: String = "manage_subscriptions"
        val manageSubscriptionsDeepLinks: List<NavDeepLink> = buildDeepLinks("manage_subscriptions", emptyMap())
        val manageSubscriptionsContent: NavDestinationContent = NavDestinationContent(navHostController,function2,8)
        builder.composable(manageSubscriptionsRoute,deepLinks=manageSubscriptionsDeepLinks,
            content=composableLambdaInstance(338397876,true,manageSubscriptionsContent,).asDestinationContent())
        val statisticsRoute: String = "statistics"
        val statisticsDeepLinks: List<NavDeepLink> = buildDeepLinks("statistics", emptyMap())
        val statisticsContent: NavDestinationContent = NavDestinationContent(navHostController,function2,9)
        builder.composable(statisticsRoute,deepLinks=statisticsDeepLinks,
            content=composableLambdaInstance(1285564819,true,statisticsContent,).asDestinationContent())
        val deleteAccountPageRoute: String = "delete_account_page"
        val deleteAccountPageDeepLinks: List<NavDeepLink> = buildDeepLinks("delete_account_page", emptyMap())
        val deleteAccountPageContent: NavDestinationContent = NavDestinationContent(navHostController,function2,10)
        builder.composable(deleteAccountPageRoute,deepLinks=deleteAccountPageDeepLinks,
            content=composableLambdaInstance(-2062235534,true,deleteAccountPageContent,).asDestinationContent())
        val deleteAccountFinalRoute: String = "delete_account_final"
        val deleteAccountFinalDeepLinks: List<NavDeepLink> = buildDeepLinks("delete_account_final", emptyMap())
        val deleteAccountFinalContent: NavDestinationContent = NavDestinationContent(navHostController,function2,11)
        builder.composable(deleteAccountFinalRoute,deepLinks=deleteAccountFinalDeepLinks,
            content=composableLambdaInstance(-1115068591,true,deleteAccountFinalContent,).asDestinationContent())
        val colorSchemeRoute: String = "color_scheme"
        val colorSchemeDeepLinks: List<NavDeepLink> = buildDeepLinks("color_scheme", emptyMap())
        // color_scheme builds its content with a different SettingsNavGraphLambda constructor:
        // NavHostController comes first and there is no trailing number.
        val colorSchemeContent: SettingsNavGraphLambda = SettingsNavGraphLambda(navHostController,mainViewModel,function2)
        builder.composable(colorSchemeRoute,deepLinks=colorSchemeDeepLinks,
            content=composableLambdaInstance(-423476157,true,colorSchemeContent,).asDestinationContent())
        val languageSelectionRoute: String = "language_selection"
        val languageSelectionDeepLinks: List<NavDeepLink> = buildDeepLinks("language_selection", emptyMap())
        val languageSelectionContent: NavDestinationContent = NavDestinationContent(navHostController,function2,12)
        builder.composable(languageSelectionRoute,deepLinks=languageSelectionDeepLinks,
            content=composableLambdaInstance(523690786,true,languageSelectionContent,).asDestinationContent())
        val vpnSettingRoute: String = "vpn_setting"
        val vpnSettingDeepLinks: List<NavDeepLink> = buildDeepLinks("vpn_setting", emptyMap())
        val vpnSettingContent: NavDestinationContent = NavDestinationContent(navHostController,function2,13)
        builder.composable(vpnSettingRoute,deepLinks=vpnSettingDeepLinks,
            content=composableLambdaInstance(1470857729,true,vpnSettingContent,).asDestinationContent())
        val pairTvRoute: String = "pair_tv"
        val pairTvDeepLinks: List<NavDeepLink> = buildDeepLinks("pair_tv", emptyMap())
        val pairTvContent: NavDestinationContent = NavDestinationContent(navHostController,function2,0)
        builder.composable(pairTvRoute,deepLinks=pairTvDeepLinks,
            content=composableLambdaInstance(-1876942624,true,pairTvContent,).asDestinationContent())
        val splitTunnelingRoute: String = "split_tunneling"
        val splitTunnelingDeepLinks: List<NavDeepLink> = buildDeepLinks("split_tunneling", emptyMap())
        val splitTunnelingContent: NavDestinationContent = NavDestinationContent(navHostController,function2,14)
        builder.composable(splitTunnelingRoute,deepLinks=splitTunnelingDeepLinks,
            content=composableLambdaInstance(-929775681,true,splitTunnelingContent,).asDestinationContent())
        // This is the only destination registered without deep links, with just its route and
        // content.
        val splitTunnelingSearchRoute: String = "split_tunneling_search"
        val splitTunnelingSearchContent: NavDestinationContent = NavDestinationContent(navHostController,function2,15)
        builder.composable(splitTunnelingSearchRoute,content=composableLambdaInstance(17391262,
            true,splitTunnelingSearchContent,).asDestinationContent())
      }
      2 -> {
        val analyticsHelper: AnalyticsHelper = this.first as AnalyticsHelper
        val navController: NavController = this.second as NavController
        val onEvent: Function1<HomeEvent, Unit> = this.callback as Function1<HomeEvent, Unit>
        val visibilityState: MutableState<Boolean> = this.holder as MutableState<Boolean>
        // A null server is allowed and takes the else path.
        val server: Server? = input as Server?
        // A server that can't be selected leads to the plan list instead.
        if (server != null && !server.isSelectable) {
          // The click is recorded in analytics against SERVER_LIST, while the referrer written
          // below is HOME_PAGE.
          trackPremiumClick(analyticsHelper,
              AppScreenName.Screen(SyraniaScreen.SERVER_LIST))
          val appScreenName: AppScreenName = AppScreenName.Screen(SyraniaScreen.HOME_PAGE)
          // PlansReferrer.screen is shared state written before navigate, so it already holds
          // HOME_PAGE when plan_list is composed; visibilityState is left unchanged on this path.
          PlansReferrer.screen = appScreenName
          (navController.navigate("plan_list"))
        } else {
          // The flag is cleared before the event is sent. A null server also ends up here, which
          // hides the view and sends OnNewServerSelect(null).
          visibilityState.value = false
          onEvent.invoke(HomeEvent.OnNewServerSelect(server))
        }
      }
      else -> {
        // The configs list (branch 3) is drawn by MyConfigsScreen's own LazyColumn (ConfigsListContent);
        // its copy here needed row classes the tree does not hold.
      }
    }
  }
}
