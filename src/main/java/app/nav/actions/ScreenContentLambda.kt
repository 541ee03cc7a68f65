/*
 * Draws one of seven screen bodies behind a single function object with the (scope, Composer,
 * changed) shape that Compose hosts call. Four untyped capture slots and an integer kind are fixed
 * at construction. The secondary constructors reorder their typed arguments into those slots. The
 * private content lambda switches on kind, casts each slot back to what its renderer needs and
 * passes the host's scope along. Kinds 2 and 5 have no typed constructor, so their slot order is
 * held only by the casts in content, and a slot filled in the wrong order fails only at
 * composition, as a ClassCastException.
 */
package app.nav.actions

import androidx.compose.runtime.internal.ComposableLambda
import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import coil3.compose.AsyncImage
import com.oblenor.library.designsystem.theme.SyraniaBackground
import com.oblenor.library.designsystem.theme.SyraniaLogo
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.components.CustomTextInput
import com.prilelor.uvnative.presentation.components.EventCallback
import com.prilelor.uvnative.presentation.ui.delete_account.EventForwarder
import com.prilelor.uvnative.presentation.ui.login_register.InvitationState
import com.prilelor.uvnative.presentation.ui.login_register.register.InvitationSubmitAction
import com.prilelor.uvnative.presentation.ui.main.AppConfiguration
import com.prilelor.uvnative.presentation.ui.main.MainViewModel
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsList
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsNotice
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsPlaceholder
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsScreenState
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.SubscriptionGroup
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.SubscriptionGroupItems
import com.prilelor.uvnative.presentation.ui.specialoffer.renderSpecialOfferContent
import com.prilelor.uvnative.presentation.ui.specialoffer.SpecialOfferState
import com.prilelor.uvnative.presentation.ui.splash.SoftUpdateContent
import com.prilelor.uvnative.presentation.ui.splash.SoftUpdateDismissAction
import com.prilelor.uvnative.presentation.ui.statistics.MetricSelector
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsState
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsSummary
import com.prilelor.uvnative.util.BackButton
import com.prilelor.uvnative.util.noRippleClickable
import kotlin.jvm.internal.Ref
import unnamed.MultiStyleText
import unnamed.StaticAction
import unnamed.ValueCallback

/**
 * Scaffold, AnimatedVisibility ve ModalBottomSheet içerik lambda'larını tek sınıfta toplar;
 * hangi içeriğin çizileceğini [kind] belirler.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val kind: Int,
) : (Any?, Composer, Int) -> Unit {

    /**
     * Invitation kind 1 puts scrollState in slot one, onEvent in slot two, invitationState in slot
     * three and invitationCode in slot four, the order in which branch 1 of content reads them
     * back. The ObjectRef must hold a MutableState<String> whose value is the typed code.
     */
    constructor(
        scrollState: ScrollState,
        invitationState: State<*>,
        invitationCode: Ref.ObjectRef<*>,
        onEvent: Function1<*, *>,
    ) : this(scrollState, onEvent, invitationState, invitationCode, 1)

    /**
     * Special-offer kind 4 stores the NavController first and the modifier second, the reverse of
     * the parameter order, matching how branch 4 casts them; the host's scope becomes the
     * PaddingValues handed to the renderer.
     */
    constructor(
        controlPanelTopSafeAreaModifier: Modifier,
        navController: NavController,
        analyticsHelper: AnalyticsHelper,
        specialOfferState: State<*>,
    ) : this(navController, controlPanelTopSafeAreaModifier, analyticsHelper, specialOfferState, 4)

    /**
     * Statistics is built with kind 6, but any kind outside 0 to 5 reaches the same else branch;
     * the slots hold navController, onEvent, modifier and statisticsState in that order.
     */
    constructor(
        modifier: Modifier,
        statisticsState: StatisticsState,
        onEvent: Function1<*, *>,
        navController: NavController,
    ) : this(navController, onEvent, modifier, statisticsState, 6)

    /**
     * Appearance kind 0 keeps the parameters in their given order. isDarkTheme is a tri-state:
     * null selects the automatic column, false the light one and true the dark one, as the three
     * option columns in renderAppearanceContent test.
     */
    constructor(
        navController: NavController,
        themeChanged: Function1<*, *>,
        activity: Activity,
        isDarkTheme: Boolean?,
    ) : this(navController, themeChanged, activity, isDarkTheme, 0)

    /**
     * Subscription-group kind 3 swaps onEvent into slot two and selectedItems into slot three.
     * This kind never reads the scope it is invoked with, so it can be hosted where the scope is
     * not PaddingValues.
     */
    constructor(
        group: SubscriptionGroup,
        selectedItems: Set<*>,
        onEvent: Function1<*, *>,
        onClick: Function0<*>,
    ) : this(group, onEvent, selectedItems, onClick, 3)

    /**
     * The property initializer runs once per instance, and every invocation re-evaluates
     * when(kind) against the same val slots; changing values reach the renderers only through the
     * captured State, MutableState and ObjectRef objects.
     */
    private val content: @Composable (Any?) -> Unit = { scope ->
        when (kind) {
            // Needs the scope to be PaddingValues; any other scope type makes this cast throw.
            0 -> { // Görünüm (tema) ayarları
                renderAppearanceContent(
                    firstCapture as NavController,
                    secondCapture as (Any?) -> Unit,
                    thirdCapture as Activity,
                    fourthCapture as Boolean?,
                    scope as PaddingValues,
                )
            }
            // Slot three is read as State<InvitationState> and slot four as
            // ObjectRef<MutableState<String>>. Only the outer State and ObjectRef types are
            // checked at runtime, so a wrong element type fails later, when its value is first
            // used.
            1 -> { // Davet kodu
                renderInvitationContent(
                    firstCapture as ScrollState,
                    thirdCapture as State<InvitationState>,
                    fourthCapture as Ref.ObjectRef<MutableState<String>>,
                    secondCapture as (Any?) -> Unit,
                    scope as PaddingValues,
                )
            }
            // This is the one branch that passes no slots; renderMyConfigsContent reads all four
            // itself: screen state, event function, back action and config action.
            2 -> { // Yapılandırmalarım
                renderMyConfigsContent(scope as PaddingValues)
            }
            // The scope is not used here, so it is never cast.
            3 -> { // Abonelik grubu (AnimatedVisibility içeriği)
                renderGroupContent(
                    firstCapture as SubscriptionGroup,
                    thirdCapture as Set<*>,
                    secondCapture as (Any?) -> Unit,
                    fourthCapture as () -> Unit,
                )
            }
            // renderSpecialOfferContent is a top-level import, not a member. It takes the modifier
            // from slot two and the navigation controller from slot one.
            4 -> { // Özel teklif
                renderSpecialOfferContent(
                    secondCapture as Modifier,
                    firstCapture as NavController,
                    thirdCapture as AnalyticsHelper,
                    fourthCapture as State<SpecialOfferState>,
                    scope as PaddingValues,
                )
            }
            // The host scope is ignored. The padding comes from slot one, so it is fixed when the
            // object is built.
            5 -> { // Yumuşak güncelleme (ModalBottomSheet içeriği)
                renderSoftUpdateContent(
                    secondCapture as MainViewModel,
                    firstCapture as PaddingValues,
                    thirdCapture as SheetState,
                    fourthCapture as MutableState<*>,
                )
            }
            else -> { // İstatistikler
                // Catch-all for any kind not in 0 to 5, including the 6 passed by its constructor.
                renderStatisticsContent(
                    thirdCapture as Modifier,
                    fourthCapture as StatisticsState,
                    secondCapture as (Any?) -> Unit,
                    firstCapture as NavController,
                    scope as PaddingValues,
                )
            }
        }
    }

    // Derlenmiş composable lambda (kapsam, Composer, Int) imzasını taşıdığından doğrudan çağrılır.
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    /**
     * Requires the main state's appConfiguration to be AppConfiguration.Fetched with a non-null
     * update. Otherwise the cast or the !! throws during composition, so this content may be
     * composed only after the configuration is fetched and carries an update.
     */
    @Composable
    private fun renderSoftUpdateContent(
        viewModel: MainViewModel,
        paddingValues: PaddingValues,
        sheetState: SheetState,
        showSheet: MutableState<*>,
    ) {
        // calculateBottomPadding returns a Dp, and SoftUpdateContent receives its raw float; for
        // example, 24.dp is passed as 24f.
        val bottomPadding = paddingValues.calculateBottomPadding()
        val appConfiguration = viewModel.mainState.value.appConfiguration
        val update = (appConfiguration as AppConfiguration.Fetched).context.update!!
        // The dismiss action is remembered with viewModel as its only key, so it keeps the
        // showSheet captured on first composition until viewModel changes. The cast to () -> Unit
        // throws if SoftUpdateDismissAction is not that function type.
        SoftUpdateContent(
            update,
            Modifier,
            bottomPadding.value,
            remember(viewModel) { SoftUpdateDismissAction(viewModel, showSheet, 1) } as () -> Unit,
            sheetState,
        )
    }

    /**
     * Chooses among three bodies from hasAccess and hasNoConfigs. Without access it shows a
     * placeholder with a fixed action. With access but no configs it shows a placeholder whose
     * action forwards an event and whose last flag is true. Otherwise it shows the list, and only
     * in that case do the header and footer add actions appear.
     */
    @Composable
    private fun renderMyConfigsContent(paddingValues: PaddingValues) {
        // For kind 2 the slots hold, in order, the screen state, the event function, the back
        // action and the config action; the function casts check only the function type, not its
        // parameter types.
        val myConfigsState = firstCapture as MyConfigsScreenState
        val myConfigsScreenEvent = secondCapture as (Any?) -> Unit
        val onBackClick = thirdCapture as () -> Unit
        val onConfigAction = fourthCapture as () -> Unit
        // hasAccess is read once per composition, while hasNoConfigs() is called again at each of
        // its three checks rather than cached.
        val hasAccess = myConfigsState.hasAccess
        val contentPadding = 16.dp
        // The host padding is applied on the outer Column, so the header, notice, body and footer
        // all sit inside the scaffold insets.
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BackButton(tint = AppTheme.colors.iconPrimary, onClick = onBackClick)
                // weight(1f) gives the title all the width left after the back button and the
                // optional add button. When the add button is hidden, the centred title's midpoint
                // shifts toward the end by half that button's width.
                Text(
                    text = stringResource(R.string.byo_my_configs_title),
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title,
                )
                if (hasAccess && !myConfigsState.hasNoConfigs()) {
                    // Each EventCallback is remembered with the event function as its key, so a
                    // new one is built only when myConfigsScreenEvent changes.
                    TextButton(
                        onClick = remember(myConfigsScreenEvent) { EventCallback(10, myConfigsScreenEvent) },
                    ) {
                        Icon(imageVector = Icons.Default.Add, contentDescription = null)
                    }
                }
            }
            MyConfigsNotice(myConfigsState)
            // weight(1f) gives the body all the height left after the header, notice and optional
            // footer button, so the list or placeholder is bounded by that remainder.
            Box(modifier = Modifier.weight(1f)) {
                if (!hasAccess) {
                    // remember with no key keeps one StaticAction while this branch stays in the
                    // composition; leaving and re-entering the no-access branch creates a new one.
                    MyConfigsPlaceholder(null, remember { StaticAction(28) }, false)
                } else if (myConfigsState.hasNoConfigs()) {
                    MyConfigsPlaceholder(
                        null,
                        remember(myConfigsScreenEvent) { EventCallback(11, myConfigsScreenEvent) },
                        true,
                    )
                } else {
                    // The list receives the raw event function and config action, not remembered
                    // wrappers.
                    MyConfigsList(myConfigsState, myConfigsScreenEvent, onConfigAction)
                }
            }
            // Uses the same condition as the header add button, so both add entry points appear or
            // disappear together.
            if (hasAccess && !myConfigsState.hasNoConfigs()) {
                CustomButton(
                    modifier = Modifier.fillMaxWidth().padding(contentPadding),
                    text = stringResource(R.string.byo_add_config),
                    enabled = true,
                    isLoading = false,
                    onClick = remember(myConfigsScreenEvent) { EventCallback(12, myConfigsScreenEvent) },
                )
            }
        }
    }

    /**
     * Adds only an 8dp gap above the items. The Column fills the width but wraps its height to the
     * gap plus the items.
     */
    @Composable
    private fun renderGroupContent(
        group: SubscriptionGroup,
        selectedItems: Set<*>,
        onEvent: (Any?) -> Unit,
        onClick: () -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(8.dp))
            // The items receive the selected set and both callbacks unchanged.
            SubscriptionGroupItems(group, selectedItems, onEvent, onClick)
        }
    }

    /**
     * Stacks a header, a metric selector and a summary, centred horizontally. The caller's
     * modifier is applied outermost, ahead of the fill and scroll.
     */
    @Composable
    private fun renderStatisticsContent(
        modifier: Modifier,
        statisticsState: StatisticsState,
        onEvent: (Any?) -> Unit,
        navController: NavController,
        paddingValues: PaddingValues,
    ) {
        // verticalScroll comes before background and both paddings, so they apply to the full
        // scrolled content rather than the viewport. The host insets and the extra 24dp scroll
        // with the content. For example, a zero host start padding leaves the content 24dp from
        // each side.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(AppTheme.colors.background)
                .padding(paddingValues)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The back action is remembered per NavController, so recomposing with the same
                // controller reuses it.
                BackButton(
                    modifier = Modifier,
                    tint = AppTheme.colors.iconPrimary,
                    onClick = remember(navController) { NavControllerAction(navController, 29) },
                )
                // The title fills the rest of the row and is centred within it, minus 40dp at the
                // end, which moves its centre 20dp toward the start. For example, with 300dp left
                // after the button, the text centres at 130dp of that span instead of 150dp.
                Text(
                    text = stringResource(R.string.statistics_navigation_title),
                    modifier = Modifier.fillMaxWidth().padding(end = 40.dp),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title,
                )
            }
            // One 20dp value spaces both the header from the selector and the selector from the
            // summary.
            val sectionSpacing = 20.dp
            Spacer(modifier = Modifier.height(sectionSpacing))
            // Only the selected metric is passed from the state. Selections are reported through
            // an EventForwarder remembered on onEvent.
            MetricSelector(
                statisticsState.selectedMetric,
                remember(onEvent) { EventForwarder(14, onEvent) },
            )
            Spacer(modifier = Modifier.height(sectionSpacing))
            StatisticsSummary(statisticsState)
        }
    }

    /**
     * Shows three equal-width option columns: automatic, light and dark. isDarkTheme decides which
     * column gets the primary text colour and the filled check mark; the others get secondary text
     * and an empty bordered circle. Tapping a column triggers its ThemeSelectionAction built from
     * themeChanged and the activity.
     */
    @Composable
    private fun renderAppearanceContent(
        navController: NavController,
        themeChanged: (Any?) -> Unit,
        activity: Activity,
        isDarkTheme: Boolean?,
        paddingValues: PaddingValues,
    ) {
        val horizontalPadding = 24.dp
        // The background comes before fillMaxSize and both paddings, so it still covers the full
        // area the fill gives, while the host and 24dp horizontal paddings inset only the content.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = horizontalPadding),
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                BackButton(
                    modifier = Modifier,
                    tint = AppTheme.colors.iconPrimary,
                    onClick = remember(navController) { NavControllerAction(navController, 0) },
                )
                Text(
                    text = stringResource(R.string.settings_general_navigation_appearance_title),
                    modifier = Modifier.fillMaxWidth().padding(end = 40.dp),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title,
                )
            }
            // Reuses the 24dp value as the vertical gap between the header and the colour-scheme
            // label.
            Spacer(modifier = Modifier.height(horizontalPadding))
            Text(
                text = stringResource(R.string.settings_general_text_color_scheme),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.label,
            )
            val itemSpacing = 8.dp
            Spacer(modifier = Modifier.height(itemSpacing))
            // The surface card has 18dp rounded corners and 24dp padding on all four edges, since
            // padding with a single value applies to every side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface, RoundedCornerShape(18.dp))
                    .padding(horizontalPadding),
            ) {
                // All three option columns share these values, so the columns differ only in
                // image, label and selected state.
                val selectedColor = AppTheme.colors.textPrimary
                val unselectedColor = AppTheme.colors.textSecondary
                val imageWidth = 64.dp
                val imageHeight = 104.dp
                val markSize = 20.dp
                val markBorderWidth = 1.5.dp

                // Sisteme göre (null)
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .noRippleClickable(
                            remember(themeChanged, activity) { ThemeSelectionAction(themeChanged, activity, 1) },
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each preview is fixed at 64 by 104dp. With weight(1f) on three columns and
                    // two 8dp spacers, a 300dp inner row gives each column (300 − 16) / 3 ≈
                    // 94.7dp, leaving about 15dp on each side of the image.
                    Image(
                        painter = painterResource(R.drawable.auto_theme),
                        contentDescription = stringResource(R.string.settings_general_text_auto),
                        modifier = Modifier.width(imageWidth).height(imageHeight),
                    )
                    Spacer(modifier = Modifier.height(itemSpacing))
                    // The label colour and the mark below use the same isDarkTheme == null test,
                    // so text and mark always agree on the selection.
                    Text(
                        text = stringResource(R.string.settings_general_text_auto),
                        color = if (isDarkTheme == null) selectedColor else unselectedColor,
                        style = AppTheme.typography.title,
                    )
                    Spacer(modifier = Modifier.height(itemSpacing))
                    if (isDarkTheme == null) {
                        // The tik drawable is drawn unscaled inside a 20dp circle filled with the
                        // primary text colour and tinted with the background colour, so it appears
                        // cut out of the filled disc.
                        Image(
                            painter = painterResource(R.drawable.tik),
                            contentDescription = "image description",
                            modifier = Modifier
                                .size(markSize)
                                .background(AppTheme.colors.textPrimary, CircleShape),
                            contentScale = ContentScale.None,
                            colorFilter = ColorFilter.tint(AppTheme.colors.background),
                        )
                    } else {
                        // The unselected mark is a 20dp circle with the radio background fill and
                        // a 1.5dp radio border. It is the same size as the check, so a column's
                        // height does not change when the selection moves.
                        Box(
                            modifier = Modifier
                                .size(markSize)
                                .background(AppTheme.colors.radioBackground, CircleShape)
                                .border(markBorderWidth, AppTheme.colors.radioBorder, CircleShape),
                        )
                    }
                }
                // The two 8dp spacers are subtracted from the row width before the weights split
                // the remainder.
                Spacer(modifier = Modifier.width(itemSpacing))

                // Açık tema (false)
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .noRippleClickable(
                            remember(themeChanged, activity) { ThemeSelectionAction(themeChanged, activity, 2) },
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The light column matches only an explicit false; null does not count as
                    // light.
                    Image(
                        painter = painterResource(R.drawable.light),
                        contentDescription = stringResource(R.string.settings_general_text_light),
                        modifier = Modifier.width(imageWidth).height(imageHeight),
                    )
                    Spacer(modifier = Modifier.height(itemSpacing))
                    Text(
                        text = stringResource(R.string.settings_general_text_light),
                        color = if (isDarkTheme == false) selectedColor else unselectedColor,
                        style = AppTheme.typography.title,
                    )
                    Spacer(modifier = Modifier.height(itemSpacing))
                    if (isDarkTheme == false) {
                        Image(
                            painter = painterResource(R.drawable.tik),
                            contentDescription = "image description",
                            modifier = Modifier
                                .size(markSize)
                                .background(AppTheme.colors.textPrimary, CircleShape),
                            contentScale = ContentScale.None,
                            colorFilter = ColorFilter.tint(AppTheme.colors.background),
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .size(markSize)
                                .background(AppTheme.colors.radioBackground, CircleShape)
                                .border(markBorderWidth, AppTheme.colors.radioBorder, CircleShape),
                        )
                    }
                }
                // The dark column below builds its ThemeSelectionAction with activity first and no
                // integer argument, unlike the automatic and light columns, and remembers it keyed
                // on the same two objects.
                Spacer(modifier = Modifier.width(itemSpacing))

                // Koyu tema (true)
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .noRippleClickable(
                            remember(activity, themeChanged) { ThemeSelectionAction(activity, themeChanged) },
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(R.drawable.dark),
                        contentDescription = stringResource(R.string.settings_general_text_dark),
                        modifier = Modifier.width(imageWidth).height(imageHeight),
                    )
                    Spacer(modifier = Modifier.height(itemSpacing))
                    // Dark is selected only by an explicit true; both null and false leave this
                    // column unselected.
                    Text(
                        text = stringResource(R.string.settings_general_text_dark),
                        color = if (isDarkTheme == true) selectedColor else unselectedColor,
                        style = AppTheme.typography.title,
                    )
                    Spacer(modifier = Modifier.height(itemSpacing))
                    if (isDarkTheme == true) {
                        Image(
                            painter = painterResource(R.drawable.tik),
                            contentDescription = "image description",
                            modifier = Modifier
                                .size(markSize)
                                .background(AppTheme.colors.textPrimary, CircleShape),
                            contentScale = ContentScale.None,
                            colorFilter = ColorFilter.tint(AppTheme.colors.background),
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .size(markSize)
                                .background(AppTheme.colors.radioBackground, CircleShape)
                                .border(markBorderWidth, AppTheme.colors.radioBorder, CircleShape),
                        )
                    }
                }
            }
        }
    }

    /**
     * Lays a scrolling form over the background and logo: an image, a headline, a hint, a
     * multi-colour link line, the code field, a submit button and a text action. The MutableState
     * inside invitationCode is read during composition, so each edit recomposes the field and the
     * submit button's enabled state.
     */
    @Composable
    private fun renderInvitationContent(
        scrollState: ScrollState,
        invitationState: State<InvitationState>,
        invitationCode: Ref.ObjectRef<MutableState<String>>,
        onEvent: (Any?) -> Unit,
        paddingValues: PaddingValues,
    ) {
        // Box draws its children in order, so SyraniaBackground and SyraniaLogo sit beneath the
        // scrolling Column.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            SyraniaBackground()
            SyraniaLogo()
            // fillMaxSize comes before verticalScroll, so the viewport fills the screen while its
            // content may be taller; systemBarsPadding then keeps the content clear of the status
            // and navigation bars.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .systemBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(130.dp))
                Image(
                    painter = painterResource(R.drawable.invitation_code),
                    contentDescription = stringResource(R.string.see_more),
                    modifier = Modifier.size(165.dp),
                )
                Spacer(modifier = Modifier.weight(1f))
                val cornerRadius = 12.dp
                val contentPadding = 16.dp
                // The outer 8dp horizontal padding comes before the background, leaving an 8dp gap
                // at the screen edges. The inner 16dp padding comes after it, inside the card.
                // Only the top corners are rounded, by 12dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .background(
                            AppTheme.colors.background,
                            RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
                        )
                        .padding(horizontal = contentPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(40.dp))
                    val sectionSpacing = 32.dp
                    // The headline's height is fixed at 32dp, the same value as the section gap,
                    // so it does not grow for a larger font or wrapped text.
                    Text(
                        text = stringResource(R.string.auth_invitation_text_do_you_have_an_invite),
                        modifier = Modifier.height(sectionSpacing),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.headline,
                    )
                    Spacer(modifier = Modifier.height(contentPadding))
                    val lineHeight = 48.dp
                    // This hint is full width and fixed at 48dp tall, so the centred text wraps
                    // within that height rather than expanding the card.
                    Text(
                        text = stringResource(R.string.please_enter_your_invitation_code_and_claim_your_reward),
                        modifier = Modifier.fillMaxWidth().height(lineHeight),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.bodySmall,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    val context = LocalContext.current
                    // Three coloured parts are joined, with a single-space part between the
                    // lead-in and the highlighted phrase. The click handler is remembered keyed on
                    // context and invitationState.
                    MultiStyleText(
                        arrayOf(
                            Pair(stringResource(R.string.find_out_more_about_rewards_at), AppTheme.colors.textSecondary),
                            Pair(" ", AppTheme.colors.textSecondary),
                            Pair(stringResource(R.string.referral_general_text_refer_and_earn), AppTheme.colors.textPrimary),
                        ),
                        null,
                        0,
                        AppTheme.typography.bodySmall,
                        remember(context, invitationState) {
                            androidx.compose.runtime.k(6, context, invitationState)
                        },
                    )
                    Spacer(modifier = Modifier.height(sectionSpacing))
                    // The field's state is the MutableState held in the ref. isError and
                    // errorMessage both come from invitationState, so a non-empty message both
                    // marks the field and shows the text. ValueCallback receives the ref itself,
                    // not its current state.
                    CustomTextInput(
                        state = invitationCode.element,
                        onValueChange = ValueCallback(invitationCode, 9),
                        isError = invitationState.value.errorMessage.isNotEmpty(),
                        label = stringResource(R.string.invitation_code),
                        errorMessage = invitationState.value.errorMessage,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(sectionSpacing))
                    // The button is enabled once the code has more than two characters: "AB" keeps
                    // it disabled and "ABC" enables it. The loading flag comes straight from
                    // invitationState, and the submit action gets both onEvent and the code ref.
                    CustomButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.settings_general_cta_submit),
                        enabled = invitationCode.element.value.length > 2,
                        isLoading = invitationState.value.isLoading,
                        onClick = InvitationSubmitAction(onEvent, invitationCode, 0),
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The whole 48dp-tall, full-width row is the tap target, with no ripple, and
                    // its EventCallback is remembered per onEvent.
                    Text(
                        text = stringResource(R.string.i_don_t_have_an_invite),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(lineHeight)
                            .noRippleClickable(remember(onEvent) { EventCallback(7, onEvent) }),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title,
                    )
                    // The bottom gap adds the host's bottom padding to the 32dp section spacing;
                    // for example, a 48dp inset gives an 80dp gap below the last text.
                    Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding() + sectionSpacing))
                }
            }
        }
    }
}
