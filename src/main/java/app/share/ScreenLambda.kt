/*
 * Draws one of several screens or sheets from a single three-argument function whose invoke method
 * branches on kind. The primary constructor takes three untyped captures. Each branch casts them
 * back to the types it needs, and the secondary constructors put their arguments into those slots
 * in the order their branch expects. Most branches either call composer.F() when composer.q
 * rejects the flag value in p3, or build a tree of layout nodes: each node opens with composer.D()
 * and closes with a later composer.s(). Click handlers are read back through composer.y() and
 * rebuilt and stored with composer.r only when a change check or the Composer.Companion.a marker
 * calls for it.
 */
package app.share

import android.content.Context

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController

import com.oblenor.library.designsystem.theme.drawBackground
import com.oblenor.library.designsystem.theme.drawLogo
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.server.CountryServer
import com.prilelor.uvnative.data.entity.server.Server
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.components.handleKeyboard
import com.prilelor.uvnative.presentation.components.SyraniaSearchField
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import com.prilelor.uvnative.presentation.ui.account.account.AccountContent
import com.prilelor.uvnative.presentation.ui.account.account.AccountScreenState
import com.prilelor.uvnative.presentation.ui.account.account.`ComposableSingletons$AccountScreenKt`
import com.prilelor.uvnative.presentation.ui.account.account.StateToggleAction
import com.prilelor.uvnative.presentation.ui.home.locations.LocationRow
import com.prilelor.uvnative.presentation.ui.settings.settings_main.DevAdMode
import com.prilelor.uvnative.presentation.ui.settings.settings_main.DevDashboard
import com.prilelor.uvnative.presentation.ui.settings.settings_main.FeedbackType
import com.prilelor.uvnative.presentation.ui.settings.settings_main.SettingsScreenState
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingState
import com.prilelor.uvnative.presentation.ui.subscription.RefundBottomSheet
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionDetailState
import com.prilelor.uvnative.presentation.ui.survey.SurveyRoute
import com.prilelor.uvnative.presentation.ui.delete_account.ScreenEventHandler
import com.prilelor.uvnative.presentation.ui.home.home.HomeActionInvoker
import com.prilelor.uvnative.presentation.ui.notifpermission.AnalyticsEventAction
import com.prilelor.uvnative.presentation.ui.subscription.FlagStateAction
import com.prilelor.uvnative.presentation.components.TextChangeHandler
import com.prilelor.uvnative.util.BackButton
import com.prilelor.uvnative.util.noRippleClickable
import app.nav.actions.NavigateAction

import io.soltarel.analytics.events.ConnectionIssueType
import io.soltarel.analytics.events.SyraniaScreen

import unnamed.Helpers
import unnamed.multiColorText

/**
 * Content lambda shared by several screens; [kind] selects which screen is drawn.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val extra: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * onEnableClick goes into firstCapture, onSkipClick into secondCapture and modifier into
     * extra, with kind 3. Branch 3 of invoke casts the slots back in exactly this arrangement, so
     * changing the order here means changing the casts there.
     */
    constructor(modifier: Modifier, onEnableClick: Function0<*>, onSkipClick: Function0<*>) :
        this(onEnableClick, onSkipClick, modifier, 3)

    /**
     * The arguments are reordered into slots: onRetry into firstCapture, analyticsHelper into
     * secondCapture and issueType into extra, with kind 7. renderConnectionIssue reads them back
     * from those same slots.
     */
    constructor(analyticsHelper: AnalyticsHelper, onRetry: Function0<*>, issueType: ConnectionIssueType) :
        this(onRetry, analyticsHelper, issueType, 7)

    /**
     * The selected id goes into extra and the callback into secondCapture, so they are swapped
     * relative to the parameter list, with kind 2. Branch 2 compares extra with each Server.id and
     * passes secondCapture on unchanged to every LocationRow.
     */
    constructor(server: CountryServer, selectedId: String, onServerSelected: Function1<*, *>) :
        this(server, onServerSelected, selectedId, 2)

    /**
     * This keeps the parameter order as given, with kind 0. Branch 0 shows currentPlanName as the
     * status value in its rounded row.
     */
    constructor(onSkip: Function0<*>, onSupportClick: Function0<*>, currentPlanName: String) :
        this(onSkip, onSupportClick, currentPlanName, 0)

    // Connection issue screen
    private fun renderConnectionIssue(
        values: PaddingValues,
        composer: Composer,
        i: Int
    ): Unit {
        // The primary constructor accepts Any? in every slot, so a capture of the wrong type is
        // only caught here, as a ClassCastException on the first call, not when the object is
        // built.
        val issueType: ConnectionIssueType = this.extra as ConnectionIssueType
        val onRetry: Function0<Unit> = this.firstCapture as Function0<Unit>
        val analyticsHelper: AnalyticsHelper = this.secondCapture as AnalyticsHelper
        var i2: Int = i
        // The bits tested by the mask 6 are filled only when they are both clear, with 4 or 2
        // depending on composer.M(values). For example, i = 0 becomes 4 when composer.M returns
        // true and 2 when it returns false. A value such as 18 already has bit 2 set (18 and 6 =
        // 2), so it is left unchanged.
        if (i and 6 == 0) {
            i2 = i or if (composer.M(values)) 4 else 2
        }
        // composer.q receives the low bit and whether i2 and 19 differs from 18. With i2 = 4, 4
        // and 19 = 4, so the second argument is true. With i2 = 18, 18 and 19 = 18, so it is false
        // and the low bit is 0. When q returns false, composer.F() runs and none of the layout
        // below is built.
        if (!composer.q(i2 and 1, i2 and 19 != 18)) {
            composer.F()
        } else {
            val fillMaxSize: FillElement = SizeKt.c
            val policy: MeasurePolicy = BoxKt.d(Alignment.Companion.e, false)
            val keyHash = composer.I()
            val locals: PersistentCompositionLocalMap = composer.o()
            val nodeModifier = ComposedModifierKt.d(composer, fillMaxSize)
            val nodeFactory = ComposeUiNode.Companion.b
            // If composer.j() returns null, ComposablesKt.b() is called and a NullPointerException
            // is thrown, so no node is begun and nothing after this check runs.
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            // composer.E receives the node factory only when composer.f() is true. Otherwise
            // composer.p() is called instead. Both paths then apply the same Updater calls below.
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            val setPolicy = ComposeUiNode.Companion.f
            // The measure policy, the locals map, the key hash and the modifier are applied in
            // this order for each node in the file. The key-hash step is guarded, while the other
            // three always go through Updater.a.
            Updater.a(composer, policy, setPolicy)
            val setLocals = ComposeUiNode.Companion.e
            Updater.a(composer, locals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.g
            // Helpers.composeWithKey runs only when composer.f() is true or when composer.y() no
            // longer equals the keyHash read when this node began. Otherwise the stored value is
            // left as it is.
            if (composer.f() || composer.y() != keyHash) {
                Helpers.composeWithKey(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.a(composer, nodeModifier, setModifier)
            // Both drawing helpers are called after the outer box node is set up and before the
            // column node is begun, so they are earlier children of the box than the column.
            drawBackground(6, composer)
            drawLogo(null, composer, 6)
            val vertical: Arrangement.Vertical = Arrangement.c
            val horizontal: BiasAlignment.Horizontal = Alignment.Companion.n
            // The column reuses fillMaxSize, the same modifier value given to the outer box, and
            // the constant 48 passed to ColumnKt.a. Branches 0, 1 and 3 pass the same constant.
            val policy1: ColumnMeasurePolicy = ColumnKt.a(vertical, horizontal, composer, 48)
            val keyHash1 = composer.I()
            val locals1: PersistentCompositionLocalMap = composer.o()
            val nodeModifier1 = ComposedModifierKt.d(composer, fillMaxSize)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            Updater.a(composer, policy1, setPolicy)
            Updater.a(composer, locals1, setLocals)
            if (composer.f() || composer.y() != keyHash1) {
                Helpers.composeWithKey(keyHash1, composer, keyHash1, setKeyHash)
            }
            Updater.a(composer, nodeModifier1, setModifier)
            val base = Modifier.Companion.a
            SpacerKt.a(composer, SizeKt.h(base, 120f))
            val imageModifier = SizeKt.p(base, 165f)
            ImageKt.a(
                PainterResources_androidKt.a(com.soltarel.R.drawable.splash_error, 0, composer),
                StringResources_androidKt.a(com.soltarel.R.string.see_more, composer), imageModifier, null, null, 0.0f,
                null, composer, 384, 120
            )
            // ColumnScope.a(base, 1.0f) is given to the spacer that separates the error image from
            // the card column built next.
            SpacerKt.a(composer, ColumnScope.a(base, 1.0f))
            val fullWidth = SizeKt.f(base, 1.0f)
            val spacing8 = 8f
            val paddedWidth = PaddingKt.h(fullWidth, spacing8, 0.0f, 2)
            val background = AppTheme.colors(composer).background()
            val corner = 12f
            // RoundedCornerShapeKt.c receives 12f for its first two corner values and 0f for the
            // other two, so only two of the four corners are given a radius.
            val cardBackground = BackgroundKt.b(paddedWidth, background, RoundedCornerShapeKt.c(corner, corner, 0.0f, 0.0f, 12))
            val spacing16 = 16f
            val cardModifier = PaddingKt.h(cardBackground, spacing16, 0.0f, 2)
            val policy2: ColumnMeasurePolicy = ColumnKt.a(vertical, horizontal, composer, 48)
            val keyHash2 = composer.I()
            val locals2: PersistentCompositionLocalMap = composer.o()
            val nodeModifier2 = ComposedModifierKt.d(composer, cardModifier)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            Updater.a(composer, policy2, setPolicy)
            Updater.a(composer, locals2, setLocals)
            if (composer.f() || composer.y() != keyHash2) {
                Helpers.composeWithKey(keyHash2, composer, keyHash2, setKeyHash)
            }
            Updater.a(composer, nodeModifier2, setModifier)
            val spacing48 = 48f
            val title = com.google.android.gms.internal.ads.b_2.k(
                base, spacing48, composer,
                com.soltarel.R.string.errors_connection_issue_title, composer
            )
            val titleStyle: TextStyle = AppTheme.typography(composer).headline
            TextKt.b(
                title, null, AppTheme.colors(composer).textPrimary(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                titleStyle, composer, 0, 0, 131066
            )
            val description = com.google.android.gms.internal.ads.b_2.k(
                base, spacing16, composer,
                com.soltarel.R.string.seems_like_there_s_an_issue_with_your_connection_tap_on_the_button_at_the_end_of_this_page_to_unblock_your_network,
                composer
            )
            val descriptionStyle: TextStyle = AppTheme.typography(composer).body
            TextKt.b(
                description, null, AppTheme.colors(composer).textSecondary(), 0L, null, 0L, null, TextAlign(3), 0L, 0,
                false, 0, 0, descriptionStyle, composer, 0, 0, 130042
            )
            val stillStuck = com.google.android.gms.internal.ads.b_2.k(
                base, spacing16, composer,
                com.soltarel.R.string.still_stuck_email_our_support_team_at, composer
            )
            val stillStuckStyle: TextStyle = AppTheme.typography(composer).body
            TextKt.b(
                stillStuck, null, AppTheme.colors(composer).textSecondary(), 0L, null, 0L, null, TextAlign(3), 0L, 0,
                false, 0, 0, stillStuckStyle, composer, 0, 0, 130042
            )
            val link = com.google.android.gms.internal.ads.b_2.k(
                base, spacing8, composer,
                com.soltarel.R.string.maintenance_detail_link, composer
            )
            val linkStyle: TextStyle = AppTheme.typography(composer).body
            TextKt.b(
                link, null, AppTheme.colors(composer).textPrimary(), 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0,
                0, linkStyle, composer, 0, 0, 130042
            )
            val retryModifier = com.google.android.gms.internal.ads.b_2.e(base, spacing48, composer, base, 1.0f)
            val retryText = StringResources_androidKt.a(com.soltarel.R.string.subscription_plans_cta_retry, composer)
            // Kotlin's Boolean or evaluates both operands, so composer.A and composer.M are each
            // called on every pass even when the first already returns true. With || the second
            // check would be skipped.
            val retryChanged = composer.A(analyticsHelper) or composer.M(onRetry)
            // The stored handler from the previous pass is reused unless a check above reports a
            // change or composer.y() yields the Composer.Companion.a marker. In that case a fresh
            // AnalyticsEventAction built from analyticsHelper, onRetry and 3 is created and handed
            // to composer.r, so later passes get that same object back.
            var onRetryClick = composer.y()
            val empty = Composer.Companion.a
            if (retryChanged || onRetryClick == empty) {
                onRetryClick = AnalyticsEventAction(analyticsHelper, onRetry, 3)
                composer.r(onRetryClick)
            }
            CustomButton(
                retryModifier, retryText, true, false, 0, 0L, 0L, onRetryClick as Function0<Unit>, composer, 3462,
                112
            )
            SpacerKt.a(composer, SizeKt.h(base, 24f))
            // The Context is read here, inside the content, rather than taken as a capture. It is
            // then one of the four inputs whose change rebuilds the unblock handler.
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            // issueType is checked through its ordinal Int with composer.d, alongside the three
            // object checks. All four run because or does not short-circuit.
            val unblockChanged = composer.d(issueType.ordinal) or composer.A(analyticsHelper) or
                composer.A(context) or composer.M(onRetry)
            var onUnblockClick = composer.y()
            if (unblockChanged || onUnblockClick == empty) {
                // The action object is built from issueType, analyticsHelper, context, onRetry and
                // the number 4, then stored before being assigned, so the local and the stored
                // value are the same object.
                val unblockAction = androidx.compose.runtime.c_2(issueType, analyticsHelper, context, onRetry, 4)
                composer.r(unblockAction)
                onUnblockClick = unblockAction
            }
            // The unblock handler is attached through noRippleClickable on the text itself rather
            // than through a button, unlike the retry action above.
            val unblockModifier = base.noRippleClickable(onUnblockClick as Function0<Unit>)
            val unblockText = StringResources_androidKt.a(
                com.soltarel.R.string.errors_connection_issue_cta_unblock_your_network,
                composer
            )
            val unblockStyle: TextStyle = AppTheme.typography(composer).label
            TextKt.b(
                unblockText, unblockModifier, AppTheme.colors(composer).textPrimary(), 0L, null, 0L, null,
                TextAlign(3), 0L, 0, false, 0, 0, unblockStyle, composer, 0, 0, 130040
            )
            // The bottom spacer height is values.a() plus 36. If values.a() returns 24, the spacer
            // gets 60.
            SpacerKt.a(composer, SizeKt.h(base, values.a() + 36))
            // These three composer.s() calls match, innermost first, the three composer.D() calls
            // in this method: the card column, the outer column and the box.
            composer.s()
            composer.s()
            composer.s()
        }
    }

    /**
     * invoke is reached with p2 as the Composer and p3 as an Int of flags. Kinds 0, 1, 3 and 7
     * also cast p1 to PaddingValues, while the other kinds ignore p1. Any kind outside 0 to 7
     * falls to the else branch, and every branch ends at the single return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            // Payment failed screen
            0 -> {
                // The slots hold what the fourth secondary constructor placed there: onSkip first,
                // the support callback second and the plan name in extra.
                val onSkip = this.firstCapture as Function0<Unit>

                val onSupportClick = this.secondCapture as Function0<Unit>
                val currentPlanName: String = this.extra as String

                val paddingValues: PaddingValues = p1 as PaddingValues
                val composer: Composer = p2 as Composer
                var i2: Int = p3 as Int
                // The flag handling follows the same steps as renderConnectionIssue, with the
                // PaddingValues checked through composer.M.
                if (i2 and 6 == 0) {
                    i2 = i2 or if (composer.M(paddingValues)) 4 else 2
                }
                if (!composer.q(i2 and 1, i2 and 19 != 18)) {
                    composer.F()
                } else {
                    val fillMaxSize: FillElement = SizeKt.c
                    val policy: MeasurePolicy = BoxKt.d(Alignment.Companion.e, false)
                    val keyHash = composer.I()
                    val locals: PersistentCompositionLocalMap = composer.o()
                    val nodeModifier = ComposedModifierKt.d(composer, fillMaxSize)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    val setPolicy = ComposeUiNode.Companion.f
                    Updater.a(composer, policy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.a(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != keyHash) {
                        Helpers.composeWithKey(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, nodeModifier, setModifier)
                    drawBackground(6, composer)
                    val base = Modifier.Companion.a
                    // The logo row's modifier chain starts from ZIndexModifierKt.a(base, 1.0f) and
                    // the topCenter alignment taken from the box scope. It then takes a 40f
                    // padding value and the 80f and 12f size values below.
                    val onTop = ZIndexModifierKt.a(base, 1.0f)
                    val topCenter: BiasAlignment = Alignment.Companion.b
                    val aligned = BoxScopeInstance.a.a(onTop, topCenter)
                    val spacing40 = 40f
                    // PaddingKt.j receives 40f in its second position, and 13 as its last
                    // argument, as at the other call sites of PaddingKt.j in this file.
                    val logoWidth = SizeKt.u(PaddingKt.j(aligned, 0.0f, spacing40, 0.0f, 0.0f, 13), 80f)
                    val spacing12 = 12f
                    val logoRowModifier = SizeKt.h(logoWidth, spacing12)
                    val rowArrangement: Arrangement.Horizontal = Arrangement.a
                    val centerVertically: BiasAlignment.Vertical = Alignment.Companion.j
                    val policy1: RowMeasurePolicy = RowKt.a(rowArrangement, centerVertically, composer, 0)
                    val keyHash1 = composer.I()
                    val locals1: PersistentCompositionLocalMap = composer.o()
                    val nodeModifier1 = ComposedModifierKt.d(composer, logoRowModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy1, setPolicy)
                    Updater.a(composer, locals1, setLocals)
                    if (composer.f() || composer.y() != keyHash1) {
                        Helpers.composeWithKey(keyHash1, composer, keyHash1, setKeyHash)
                    }
                    Updater.a(composer, nodeModifier1, setModifier)
                    // The icon and the wordmark are both tinted with a ColorFilter built from the
                    // theme's textPrimary colour, so they follow the theme rather than the
                    // drawable's own colours.
                    val iconPainter: Painter = PainterResources_androidKt.a(com.soltarel.R.drawable.ic_syrania_logo, 0, composer)
                    val iconFilter: BlendModeColorFilter = ColorFilter.Companion.a(AppTheme.colors(composer).textPrimary())
                    ImageKt.a(
                        iconPainter, StringResources_androidKt.a(com.soltarel.R.string.see_more, composer), null,
                        null, null, 0.0f, iconFilter, composer, 0, 60
                    )
                    val spacing8 = 8f
                    SpacerKt.a(composer, SizeKt.u(base, spacing8))
                    val logoPainter: Painter = PainterResources_androidKt.a(com.soltarel.R.drawable.syrania_logo, 0, composer)
                    val logoFilter: BlendModeColorFilter = ColorFilter.Companion.a(AppTheme.colors(composer).textPrimary())
                    ImageKt.a(
                        logoPainter, StringResources_androidKt.a(com.soltarel.R.string.see_more, composer), null,
                        null, null, 0.0f, logoFilter, composer, 0, 60
                    )
                    // The logo row is closed here, before the column is begun, so the column
                    // becomes a sibling of the row inside the box instead of a child of it.
                    composer.s()
                    val vertical: Arrangement.Vertical = Arrangement.c
                    val horizontal: BiasAlignment.Horizontal = Alignment.Companion.n
                    val policy2: ColumnMeasurePolicy = ColumnKt.a(vertical, horizontal, composer, 48)
                    val keyHash2 = composer.I()
                    val locals2: PersistentCompositionLocalMap = composer.o()
                    val nodeModifier2 = ComposedModifierKt.d(composer, fillMaxSize)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy2, setPolicy)
                    Updater.a(composer, locals2, setLocals)
                    if (composer.f() || composer.y() != keyHash2) {
                        Helpers.composeWithKey(keyHash2, composer, keyHash2, setKeyHash)
                    }
                    Updater.a(composer, nodeModifier2, setModifier)
                    SpacerKt.a(composer, SizeKt.h(base, 150f))
                    val imageModifier = SizeKt.p(base, 165f)
                    ImageKt.a(
                        PainterResources_androidKt.a(com.soltarel.R.drawable.payment_failed, 0, composer),
                        StringResources_androidKt.a(com.soltarel.R.string.see_more, composer), imageModifier, null,
                        null, 0.0f, null, composer, 384, 120
                    )
                    SpacerKt.a(composer, SizeKt.h(base, 120f))
                    // The card chain applies ColumnScope.a(base, 1.0f), then the full-width
                    // modifier, then the 8f padding value, then the background with 12f on two
                    // corners. The 16f padding value is added on the next line, outside the
                    // background.
                    val cardBackground = BackgroundKt.b(
                        PaddingKt.h(SizeKt.f(ColumnScope.a(base, 1.0f), 1.0f), spacing8, 0.0f, 2),
                        AppTheme.colors(composer).background(),
                        RoundedCornerShapeKt.c(spacing12, spacing12, 0.0f, 0.0f, 12)
                    )
                    val spacing16 = 16f
                    val cardModifier = PaddingKt.h(cardBackground, spacing16, 0.0f, 2)
                    val policy3: ColumnMeasurePolicy = ColumnKt.a(vertical, horizontal, composer, 48)
                    val keyHash3 = composer.I()
                    val locals3: PersistentCompositionLocalMap = composer.o()
                    val nodeModifier3 = ComposedModifierKt.d(composer, cardModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy3, setPolicy)
                    Updater.a(composer, locals3, setLocals)
                    if (composer.f() || composer.y() != keyHash3) {
                        Helpers.composeWithKey(keyHash3, composer, keyHash3, setKeyHash)
                    }
                    Updater.a(composer, nodeModifier3, setModifier)
                    // The title, subtitle and description are spaced by 40f, 8f and 16f through
                    // the same helper that also resolves each string resource.
                    val title = com.google.android.gms.internal.ads.b_2.k(
                        base, spacing40, composer,
                        com.soltarel.R.string.could_not_process, composer
                    )
                    val titleStyle: TextStyle = AppTheme.typography(composer).headline
                    TextKt.b(
                        title, null, AppTheme.colors(composer).textPrimary(), 0L, null, 0L, null, TextAlign(3), 0L, 0,
                        false, 0, 0, titleStyle, composer, 0, 0, 130042
                    )
                    val subtitle = com.google.android.gms.internal.ads.b_2.k(
                        base, spacing8, composer,
                        com.soltarel.R.string.your_payment, composer
                    )
                    val subtitleStyle: TextStyle = AppTheme.typography(composer).headline
                    TextKt.b(
                        subtitle, null, AppTheme.colors(composer).textPrimary(), 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, subtitleStyle, composer, 0, 0, 131066
                    )
                    val description = com.google.android.gms.internal.ads.b_2.k(
                        base, spacing16, composer,
                        com.soltarel.R.string.we_couldn_t_complete_your_upgrade_you_can_try_again_or_continue_with_the_free_plan,
                        composer
                    )
                    val descriptionStyle: TextStyle = AppTheme.typography(composer).body
                    TextKt.b(
                        description, null, AppTheme.colors(composer).textSecondary(), 0L, null, 0L, null, TextAlign(3),
                        0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 130042
                    )
                    // The status row has a cardBackground fill with RoundedCornerShapeKt.b(18),
                    // and PaddingKt.f applies the 16f value over that background.
                    val statusRowModifier = PaddingKt.f(
                        BackgroundKt.b(
                            com.google.android.gms.internal.ads.b_2.e(base, spacing16, composer, base, 1.0f),
                            AppTheme.colors(composer).cardBackground(), RoundedCornerShapeKt.b(18)
                        ), spacing16
                    )
                    val policy4: RowMeasurePolicy = RowKt.a(rowArrangement, centerVertically, composer, 0)
                    val keyHash4 = composer.I()
                    val locals4: PersistentCompositionLocalMap = composer.o()
                    val nodeModifier4 = ComposedModifierKt.d(composer, statusRowModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy4, setPolicy)
                    Updater.a(composer, locals4, setLocals)
                    if (composer.f() || composer.y() != keyHash4) {
                        Helpers.composeWithKey(keyHash4, composer, keyHash4, setKeyHash)
                    }
                    Updater.a(composer, nodeModifier4, setModifier)
                    val statusLabelStyle: TextStyle = AppTheme.typography(composer).body
                    // The label is the literal "Status", while the other texts on this screen are
                    // read through StringResources_androidKt or the helper that takes resource
                    // ids.
                    TextKt.b(
                        "Status", null, AppTheme.colors(composer).textSecondary(), 0L, null, 0L, null, TextAlign(3), 0L,
                        0, false, 0, 0, statusLabelStyle, composer, 6, 0, 130042
                    )
                    // A spacer built with RowScopeInstance.a.b(base, 1.0f, true) separates the
                    // label from the plan name inside the row.
                    SpacerKt.a(composer, RowScopeInstance.a.b(base, 1.0f, true))
                    val statusValueStyle: TextStyle = AppTheme.typography(composer).body
                    TextKt.b(
                        currentPlanName, null, AppTheme.colors(composer).accent(), 0L, null, 0L, null, TextAlign(3), 0L,
                        0, false, 0, 0, statusValueStyle, composer, 0, 0, 130042
                    )
                    // This closes only the status row. The card column, the outer column and the
                    // box stay open for the button and the help text.
                    composer.s()
                    SpacerKt.a(composer, SizeKt.h(base, spacing40))
                    val continueModifier = SizeKt.f(base, 1.0f)
                    val continueText = StringResources_androidKt.a(
                        com.soltarel.R.string.subscription_plans_cta_continue_with_free_plan,
                        composer
                    )
                    // The continue handler depends only on onSkip, so its CallbackAction, built
                    // with 0, is recreated only when composer.M(onSkip) reports a change or the
                    // stored value is the empty marker.
                    val skipChanged = composer.M(onSkip)
                    var onContinueClick = composer.y()
                    val empty = Composer.Companion.a
                    if (skipChanged || onContinueClick == empty) {
                        onContinueClick = CallbackAction(onSkip, 0)
                        composer.r(onContinueClick)
                    }
                    val onContinue = onContinueClick as Function0<Unit>
                    // The array is created with two null entries and filled at index 0 and index 1
                    // before multiColorText reads it.
                    val pairs = arrayOfNulls<Pair<String, Color>>(2)
                    CustomButton(
                        continueModifier, continueText, true, false, 0, 0L, 0L, onContinue, composer, 3462, 112
                    )
                    SpacerKt.a(composer, SizeKt.h(base, 30f))
                    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                    val needHelp = StringResources_androidKt.a(com.soltarel.R.string.need_help, composer)
                    val needHelpColorValue = AppTheme.colors(composer).textSecondary()
                    // The colour value from the theme is wrapped into a Color through toULong, and
                    // paired with its string in the array.
                    val needHelpColor = Color(needHelpColorValue.toULong())
                    pairs[0] = Pair(needHelp, needHelpColor)
                    val contactSupport = StringResources_androidKt.a(
                        com.soltarel.R.string.settings_general_text_contact_support,
                        composer
                    )
                    val contactSupportColorValue = AppTheme.colors(composer).textPrimary()
                    val contactSupportColor = Color(contactSupportColorValue.toULong())
                    pairs[1] = Pair(contactSupport, contactSupportColor)
                    val helpStyle: TextStyle = AppTheme.typography(composer).body
                    // The help handler is rebuilt when either the Context or onSupportClick
                    // changes. It is created by androidx.compose.runtime.k with 2, the context and
                    // onSupportClick.
                    val helpChanged = composer.A(context) or composer.M(onSupportClick)
                    var onHelpClick = composer.y()
                    if (helpChanged || onHelpClick == empty) {
                        onHelpClick = androidx.compose.runtime.k(2, context, onSupportClick)
                        composer.r(onHelpClick)
                    }
                    // multiColorText receives both coloured parts and the help handler, cast to a
                    // function that takes an Int.
                    multiColorText(pairs, null, 0, helpStyle, onHelpClick as Function1<Int, Unit>, composer, 0)
                    // The trailing spacer is paddingValues.a() plus 21. For a value of 30, the
                    // spacer gets 51.
                    SpacerKt.a(composer, SizeKt.h(base, paddingValues.a() + 21))
                    composer.s()
                    composer.s()
                    composer.s()
                }
            }

            // Account screen
            1 -> {
                // The account branch has no secondary constructor. Callers must use the primary
                // one with kind 1, putting the state first, the NavController second and the
                // dialog flag in extra.
                val state = this.firstCapture as AccountScreenState

                val navController = this.secondCapture as NavController
                val showSignOutDialog = this.extra as MutableState<Boolean>
                val paddingValues: PaddingValues = p1 as PaddingValues
                val composer: Composer = p2 as Composer
                var i2: Int = p3 as Int
                if (i2 and 6 == 0) {
                    i2 = i2 or if (composer.M(paddingValues)) 4 else 2
                }
                if (!composer.q(i2 and 1, i2 and 19 != 18)) {
                    composer.F()
                } else {
                    val fillMaxSize: FillElement = SizeKt.c
                    // This box uses Alignment.Companion.a for its policy, where branches 0, 3 and
                    // 7 pass Alignment.Companion.e.
                    val policy: MeasurePolicy = BoxKt.d(Alignment.Companion.a, false)
                    val keyHash = composer.I()
                    val locals: PersistentCompositionLocalMap = composer.o()
                    val nodeModifier = ComposedModifierKt.d(composer, fillMaxSize)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    val setPolicy = ComposeUiNode.Companion.f
                    Updater.a(composer, policy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.a(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != keyHash) {
                        Helpers.composeWithKey(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, nodeModifier, setModifier)
                    val base = Modifier.Companion.a
                    val fullWidth = SizeKt.f(base, 1.0f)
                    val topCenter: BiasAlignment = Alignment.Companion.b
                    // The background image gets ZIndexModifierKt.a with 0.0f and the topCenter
                    // alignment, where branch 0 gives its logo row 1.0f.
                    val backgroundModifier = ZIndexModifierKt.a(BoxScopeInstance.a.a(fullWidth, topCenter), 0.0f)
                    ImageKt.a(
                        PainterResources_androidKt.a(com.soltarel.R.drawable.bg_plan, 0, composer), null,
                        backgroundModifier, null, ContentScale.Companion.a, 0.0f, null, composer, 24624, 104
                    )
                    // The column takes fillMaxSize with a 24f padding value through PaddingKt.h,
                    // as opposed to the 8f and 16f values used for the cards in other branches.
                    val columnModifier = PaddingKt.h(fillMaxSize, 24f, 0.0f, 2)
                    val horizontal: BiasAlignment.Horizontal = Alignment.Companion.n
                    val policy1: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, horizontal, composer, 48)
                    val keyHash1 = composer.I()
                    val locals1: PersistentCompositionLocalMap = composer.o()
                    val nodeModifier1 = ComposedModifierKt.d(composer, columnModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy1, setPolicy)
                    Updater.a(composer, locals1, setLocals)
                    if (composer.f() || composer.y() != keyHash1) {
                        Helpers.composeWithKey(keyHash1, composer, keyHash1, setKeyHash)
                    }
                    Updater.a(composer, nodeModifier1, setModifier)
                    // The first spacer's height is paddingValues.d() plus 16. A value of 24 gives
                    // 40.
                    val topPadding = paddingValues.d()
                    val spacing16 = 16f
                    SpacerKt.a(composer, SizeKt.h(base, topPadding + spacing16))
                    val centerVertically: BiasAlignment.Vertical = Alignment.Companion.k
                    val policy2: RowMeasurePolicy = RowKt.a(Arrangement.a, centerVertically, composer, 48)
                    val keyHash2 = composer.I()
                    val locals2: PersistentCompositionLocalMap = composer.o()
                    val nodeModifier2 = ComposedModifierKt.d(composer, base)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy2, setPolicy)
                    Updater.a(composer, locals2, setLocals)
                    if (composer.f() || composer.y() != keyHash2) {
                        Helpers.composeWithKey(keyHash2, composer, keyHash2, setKeyHash)
                    }
                    Updater.a(composer, nodeModifier2, setModifier)
                    val tint = AppTheme.colors(composer).iconTint()
                    // The back handler and the delete handler below each depend only on
                    // navController. They are built as NavigateAction with 4 and with 1,
                    // respectively.
                    val backChanged = composer.A(navController)
                    var onBackClick = composer.y()
                    val empty = Composer.Companion.a
                    if (backChanged || onBackClick == empty) {
                        onBackClick = NavigateAction(navController, 4)
                        composer.r(onBackClick)
                    }
                    BackButton(base, tint, 0L, onBackClick as Function0<Unit>, composer, 6, 4)
                    val titleModifier = RowScopeInstance.a.b(base, 1.0f, true)
                    val title = StringResources_androidKt.a(
                        com.soltarel.R.string.account_general_text_account,
                        composer
                    )
                    val titleStyle: TextStyle = AppTheme.typography(composer).label
                    TextKt.b(
                        title, titleModifier, AppTheme.colors(composer).textPrimary(), 0L, null, 0L, null, TextAlign(3),
                        0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130040
                    )
                    val spacing48 = 48f
                    SpacerKt.a(composer, SizeKt.u(base, spacing48))
                    composer.s()
                    // AccountContent is composed after the header row is closed at the previous
                    // line, so it sits in the column. Its modifier chains ColumnScope.a(base,
                    // 1.0f) with ScrollKt.b using the ScrollState from ScrollKt.a(composer).
                    AccountContent(
                        ScrollKt.b(ColumnScope.a(base, 1.0f), ScrollKt.a(composer), true), state, navController,
                        composer, 0
                    )
                    val signOutModifier = com.google.android.gms.internal.ads.b_2.e(base, spacing16, composer, base, 1.0f)
                    val signOutText = StringResources_androidKt.a(
                        com.soltarel.R.string.settings_general_cta_sign_out_sign_out_title_case,
                        composer
                    )
                    val signOutBackground = AppTheme.colors(composer).cardBackground()
                    val signOutTextColor = AppTheme.colors(composer).textPrimary()
                    // The icon is held in a nullable Int local. SecondaryCustomButton receives it
                    // here, while branch 3 passes null in the same position.
                    val logoutIcon: Int? = com.soltarel.R.drawable.ic_logout
                    // No change check guards this handler. The StateToggleAction for
                    // showSignOutDialog is created only when composer.y() yields the empty marker,
                    // and the stored object is returned on later passes.
                    var onSignOutClick = composer.y()
                    if (onSignOutClick == empty) {
                        onSignOutClick = StateToggleAction(showSignOutDialog, 1)
                        composer.r(onSignOutClick)
                    }
                    SecondaryCustomButton(
                        signOutModifier, signOutText, true, false, logoutIcon, signOutBackground, signOutTextColor,
                        null, onSignOutClick as Function0<Unit>, composer, 100666758, 128
                    )
                    val deleteModifier = SizeKt.f(SizeKt.h(PaddingKt.j(base, 0.0f, 8f, 0.0f, 0.0f, 13), spacing48), 1.0f)
                    val deleteChanged = composer.A(navController)
                    var onDeleteClick = composer.y()
                    if (deleteChanged || onDeleteClick == empty) {
                        onDeleteClick = NavigateAction(navController, 1)
                        composer.r(onDeleteClick)
                    }
                    // The delete button receives its handler first and its content as
                    // `ComposableSingletons$AccountScreenKt`.a, with false in the third argument
                    // position.
                    ButtonKt.b(
                        onDeleteClick as Function0<Unit>, deleteModifier, false, null, null, null,
                        `ComposableSingletons$AccountScreenKt`.a, composer, 805306416, 508
                    )
                    SpacerKt.a(composer, SizeKt.h(base, paddingValues.a() + spacing16))
                    composer.s()
                    composer.s()
                }
            }

            // Servers of an expanded country
            2 -> {
                // This branch reads neither p1 nor p3 and does not consult composer.q, so its
                // column and rows are built on every call.
                val server = this.firstCapture as CountryServer

                val pos: String = this.extra as String
                val onServerSelected = this.secondCapture as Function1<String, Unit>

                val composer = p2 as Composer

                val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                val keyHash = composer.I()
                val locals: PersistentCompositionLocalMap = composer.o()
                val base = Modifier.Companion.a
                val nodeModifier = ComposedModifierKt.d(composer, base)
                val nodeFactory = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(nodeFactory)
                } else {
                    composer.p()
                }
                Updater.a(composer, policy, ComposeUiNode.Companion.f)
                Updater.a(composer, locals, ComposeUiNode.Companion.e)
                val setKeyHash = ComposeUiNode.Companion.g
                if (composer.f() || composer.y() != keyHash) {
                    Helpers.composeWithKey(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.a(composer, nodeModifier, ComposeUiNode.Companion.d)
                SpacerKt.a(composer, SizeKt.h(base, 8f))
                // The loop is bracketed by composer.N with a fixed integer and by composer.H()
                // after it. The matching composer.s() for the column follows.
                composer.N(1924550390)
                // For an empty list, only the 8f spacer is produced inside the column. For each
                // server, a divider and a 4f spacer come before its LocationRow.
                for (item: Server in server.servers as List<Server>) {
                    DividerKt.a(null, 0.0f, AppTheme.colors(composer).cardBackground(), composer, 0, 3)
                    SpacerKt.a(composer, SizeKt.h(base, 4f))
                    val id = item.id
                    val name = item.name
                    val countryCode = item.countryCode
                    // A row is marked as selected when its id equals the selected id held in
                    // extra, compared by String equality.
                    val isSelected = pos == id
                    val needPremium = item.needPremium
                    val isPremium = item.isPremium
                    // onServerSelected is passed unchanged, so the callback given to the third
                    // secondary constructor receives whatever LocationRow hands it.
                    LocationRow(
                        id, name, countryCode, isSelected, needPremium, item.isSelectable, item.quality, isPremium,
                        null, onServerSelected, composer, 0
                    )
                }
                composer.H()
                composer.s()
            }

            // Notification permission screen
            3 -> {
                // The caller's modifier is placed first in the box chain, ahead of fillMaxSize and
                // the background.
                val modifier = this.extra as Modifier
                val onEnableClick = this.firstCapture as Function0<Unit>

                val onSkipClick: Function0<Unit> = this.secondCapture as Function0<Unit>
                val paddingValues = p1 as PaddingValues
                val composer: Composer = p2 as Composer
                var i2: Int = p3 as Int
                if (i2 and 6 == 0) {
                    i2 = i2 or if (composer.M(paddingValues)) 4 else 2
                }
                if (!composer.q(i2 and 1, i2 and 19 != 18)) {
                    composer.F()
                } else {
                    // The screen-view event is issued only on the path where composer.q accepts
                    // the flags, before the box node is begun.
                    TrackScreenViewEvent(
                        AppScreenName.Screen(SyraniaScreen.NOTIFICATION_PERMISSION), null, composer,
                        0
                    )
                    val fillMaxSize: FillElement = SizeKt.c
                    val boxModifier = BackgroundKt.b(
                        modifier.f1(fillMaxSize), AppTheme.colors(composer).background(),
                        RectangleShapeKt.a
                    )
                    val policy: MeasurePolicy = BoxKt.d(Alignment.Companion.e, false)
                    val keyHash = composer.I()
                    val locals: PersistentCompositionLocalMap = composer.o()
                    val nodeModifier = ComposedModifierKt.d(composer, boxModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    val setPolicy = ComposeUiNode.Companion.f
                    Updater.a(composer, policy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.a(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != keyHash) {
                        Helpers.composeWithKey(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, nodeModifier, setModifier)
                    // The ScrollState comes from handleKeyboard and is used by the column's scroll
                    // modifier two lines down, so keyboard handling and scrolling share one state.
                    val scrollState: ScrollState = handleKeyboard(0, 1, composer)
                    drawBackground(6, composer)
                    // WindowInsetsPadding_androidKt.a wraps the scroll chain built on fillMaxSize.
                    val scrollModifier = WindowInsetsPadding_androidKt.a(ScrollKt.b(fillMaxSize, scrollState, true))
                    val vertical: Arrangement.Vertical = Arrangement.c
                    val horizontal: BiasAlignment.Horizontal = Alignment.Companion.n
                    val policy1: ColumnMeasurePolicy = ColumnKt.a(vertical, horizontal, composer, 48)
                    val keyHash1 = composer.I()
                    val locals1: PersistentCompositionLocalMap = composer.o()
                    val nodeModifier1 = ComposedModifierKt.d(composer, scrollModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy1, setPolicy)
                    Updater.a(composer, locals1, setLocals)
                    if (composer.f() || composer.y() != keyHash1) {
                        Helpers.composeWithKey(keyHash1, composer, keyHash1, setKeyHash)
                    }
                    Updater.a(composer, nodeModifier1, setModifier)
                    val base = Modifier.Companion.a
                    SpacerKt.a(composer, SizeKt.h(base, 150f))
                    val imageModifier = SizeKt.p(base, 239f)
                    ImageKt.a(
                        PainterResources_androidKt.a(
                            com.soltarel.R.drawable.ic_notification_permission, 0,
                            composer
                        ), StringResources_androidKt.a(com.soltarel.R.string.see_more, composer),
                        imageModifier, null, null, 0.0f, null, composer, 384, 120
                    )
                    SpacerKt.a(composer, ColumnScope.a(base, 1.0f))
                    val fullWidth = SizeKt.f(base, 1.0f)
                    val spacing8 = 8f
                    val paddedWidth = PaddingKt.h(fullWidth, spacing8, 0.0f, 2)
                    val background = AppTheme.colors(composer).background()
                    val corner = 12f
                    val cardBackground = BackgroundKt.b(
                        paddedWidth, background,
                        RoundedCornerShapeKt.c(corner, corner, 0.0f, 0.0f, 12)
                    )
                    val spacing16 = 16f
                    // Here paddingValues.a() feeds PaddingKt.j on the card itself, with 7 as the
                    // last argument, rather than a spacer at the bottom as in branches 0 and 7.
                    val cardModifier = PaddingKt.j(
                        PaddingKt.h(cardBackground, spacing16, 0.0f, 2), 0.0f, 0.0f, 0.0f,
                        paddingValues.a(), 7
                    )
                    val policy2: ColumnMeasurePolicy = ColumnKt.a(vertical, horizontal, composer, 48)
                    val keyHash2 = composer.I()
                    val locals2: PersistentCompositionLocalMap = composer.o()
                    val nodeModifier2 = ComposedModifierKt.d(composer, cardModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, policy2, setPolicy)
                    Updater.a(composer, locals2, setLocals)
                    if (composer.f() || composer.y() != keyHash2) {
                        Helpers.composeWithKey(keyHash2, composer, keyHash2, setKeyHash)
                    }
                    Updater.a(composer, nodeModifier2, setModifier)
                    val titleModifier = com.google.android.gms.internal.ads.b_2.e(base, 40f, composer, base, 1.0f)
                    val title = StringResources_androidKt.a(com.soltarel.R.string.let_s_keep_you_notified, composer)
                    val titleStyle: TextStyle = AppTheme.typography(composer).headline
                    TextKt.b(
                        title, titleModifier, AppTheme.colors(composer).textPrimary(), 0L, null, 0L, null, TextAlign(3),
                        0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130040
                    )
                    val description = com.google.android.gms.internal.ads.b_2.k(
                        base, spacing16, composer,
                        com.soltarel.R.string.permission_notification_description, composer
                    )
                    val descriptionStyle: TextStyle = AppTheme.typography(composer).body
                    TextKt.b(
                        description, null, AppTheme.colors(composer).textSecondary(), 0L, null, 0L, null, TextAlign(3),
                        0L, 0, false, 0, 0, descriptionStyle, composer, 0, 0, 130042
                    )
                    val enableModifier = com.google.android.gms.internal.ads.b_2.e(base, 78f, composer, base, 1.0f)
                    val enableText = StringResources_androidKt.a(
                        com.soltarel.R.string.common_general_cta_enable_notifications,
                        composer
                    )
                    // The enable handler is rebuilt only when onEnableClick changes or the empty
                    // marker is read. CallbackAction gets 16 here and 17 for the skip handler,
                    // where branch 0 passes 0.
                    val enableChanged = composer.M(onEnableClick)
                    var onEnable = composer.y()
                    val empty = Composer.Companion.a
                    if (enableChanged || onEnable == empty) {
                        onEnable = CallbackAction(onEnableClick, 16)
                        composer.r(onEnable)
                    }
                    CustomButton(
                        enableModifier, enableText, true, false, 0, 0L, 0L, onEnable as Function0<Unit>, composer, 3462,
                        112
                    )
                    val skipModifier = com.google.android.gms.internal.ads.b_2.e(base, spacing8, composer, base, 1.0f)
                    val skipBackground = AppTheme.colors(composer).cardBackground()
                    val skipTextColor = AppTheme.colors(composer).textPrimary()
                    val skipText = StringResources_androidKt.a(com.soltarel.R.string.not_now, composer)
                    val skipChanged = composer.M(onSkipClick)
                    var onSkip = composer.y()
                    if (skipChanged || onSkip == empty) {
                        onSkip = CallbackAction(onSkipClick, 17)
                        composer.r(onSkip)
                    }
                    // The skip button passes null for the icon position and uses the
                    // cardBackground and textPrimary colours read just above.
                    SecondaryCustomButton(
                        skipModifier, skipText, true, false, null, skipBackground, skipTextColor, null,
                        onSkip as Function0<Unit>, composer, 3462, 144
                    )
                    SpacerKt.a(composer, SizeKt.h(base, 30f))
                    // These three closes match the card column, the scrolling column and the box.
                    composer.s()
                    composer.s()
                    composer.s()
                }
            }

            // Developer dashboard bottom sheet
            4 -> {
                // This branch is reachable only through the primary constructor with kind 4. It
                // expects a State of SettingsScreenState, a function and a MutableState of
                // Boolean.
                val alertState = this.firstCapture as State<SettingsScreenState>

                val onBaseURLChanged = this.secondCapture as Function1<Any, Unit>

                val showDevDashboard = this.extra as MutableState<Boolean>

                val composer: Composer = p2 as Composer
                val i2: Int = p3 as Int
                // This branch masks with 17 and has no PaddingValues bit step. For p3 = 16, 16 and
                // 17 = 16, so the second argument is false and composer.F() runs. For p3 = 17, it
                // is true.
                if (!composer.q(i2 and 1, i2 and 17 != 16)) {
                    composer.F()
                } else {
                    val modifier = SizeKt.f(Modifier.Companion.a, 1.0f)
                    // alertState.value is read twice, once for baseURL and once for adMode.
                    val baseURL: String = (alertState.value as SettingsScreenState).baseURL
                    val adMode: DevAdMode = (alertState.value as SettingsScreenState).adMode
                    val urlChanged = composer.M(onBaseURLChanged)
                    var onUrlChange = composer.y()
                    val empty = Composer.Companion.a
                    // The text handler pairs onBaseURLChanged with showDevDashboard. Only
                    // onBaseURLChanged is checked for change, so a new showDevDashboard does not
                    // by itself rebuild it.
                    if (urlChanged || onUrlChange == empty) {
                        onUrlChange = TextChangeHandler(onBaseURLChanged, showDevDashboard)
                        composer.r(onUrlChange)
                    }
                    val urlHandler = onUrlChange as Function1<Any, Unit>
                    // A second composer.M call on the same function guards the event handler's own
                    // stored value. ScreenEventHandler gets 12 here, where branch 6 passes 13.
                    val eventChanged = composer.M(onBaseURLChanged)
                    var onEvent = composer.y()
                    if (eventChanged || onEvent == empty) {
                        onEvent = ScreenEventHandler(12, onBaseURLChanged)
                        composer.r(onEvent)
                    }
                    DevDashboard(modifier, baseURL, urlHandler, onEvent as Function1<Any, Unit>, adMode, composer, 6)
                }
            }

            // Survey bottom sheet
            5 -> {
                val navController = this.firstCapture as NavController

                // The MutableState capture is read through the read-only State type, and this
                // branch reads only its value.
                val feedbackType: State<FeedbackType?> = this.secondCapture as MutableState<FeedbackType?>
                val showSurvey = this.extra as MutableState<Boolean>

                val composer: Composer = p2 as Composer
                val i2: Int = p3 as Int
                if (!composer.q(i2 and 1, i2 and 17 != 16)) {
                    composer.F()
                } else {
                    val modifier = SizeKt.f(Modifier.Companion.a, 1.0f)
                    // The value is cast to a nullable FeedbackType and then dereferenced with !!,
                    // so composing this sheet while feedbackType holds null throws a
                    // NullPointerException.
                    val value = feedbackType.value as FeedbackType?
                    val surveyId = value!!.surveyId
                    val navChanged = composer.A(navController)
                    var navigateToRoute = composer.y()
                    if (navChanged || navigateToRoute == Composer.Companion.a) {
                        // The route handler captures navController, feedbackType, showSurvey and
                        // the number 4, but only navController is checked for change.
                        navigateToRoute = androidx.lifecycle.compose.b_2(navController, feedbackType, showSurvey, 4)
                        composer.r(navigateToRoute)
                    }
                    SurveyRoute(surveyId, modifier, null, navigateToRoute as Function1<Any, Unit>, composer, 48)
                }
            }

            // Split tunneling search field
            6 -> {
                // Like branch 2, this branch reads neither p1 nor p3 and skips the composer.q
                // check, building its column on every call.
                val sTstate = this.firstCapture as SplitTunnelingState
                val onEvent = this.secondCapture as Function1<Any, Unit>

                // The FocusRequester from extra is passed unchanged to SyraniaSearchField.
                val searchFocusRequester = this.extra as FocusRequester

                val composer: Composer = p2 as Composer

                val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                val keyHash = composer.I()
                val locals: PersistentCompositionLocalMap = composer.o()
                val base = Modifier.Companion.a
                val nodeModifier = ComposedModifierKt.d(composer, base)
                val nodeFactory = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(nodeFactory)
                } else {
                    composer.p()
                }
                Updater.a(composer, policy, ComposeUiNode.Companion.f)
                Updater.a(composer, locals, ComposeUiNode.Companion.e)
                val setKeyHash = ComposeUiNode.Companion.g
                if (composer.f() || composer.y() != keyHash) {
                    Helpers.composeWithKey(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.a(composer, nodeModifier, ComposeUiNode.Companion.d)
                // The field shows searchQuery from the captured state. If the state object's query
                // changes, a new ScreenLambda with the new state is needed for the field to show
                // it.
                val query = sTstate.searchQuery
                val eventChanged = composer.M(onEvent)
                var onQueryChange = composer.y()
                if (eventChanged || onQueryChange == Composer.Companion.a) {
                    // Query edits are routed to onEvent through ScreenEventHandler with 13. The
                    // handler is rebuilt only when onEvent changes.
                    onQueryChange = ScreenEventHandler(13, onEvent)
                    composer.r(onQueryChange)
                }
                SyraniaSearchField(
                    query, onQueryChange as Function1<Any, Unit>,
                    StringResources_androidKt.a(com.soltarel.R.string.split_tunneling_search_hint, composer),
                    PaddingKt.h(base, 24f, 0.0f, 2), searchFocusRequester, composer, 27648, 0
                )
                // The 8f spacer after the field is followed by the single composer.s() that closes
                // this column.
                SpacerKt.a(composer, SizeKt.h(base, 8f))
                composer.s()
            }

            // Kind 7 hands the three invoke arguments to renderConnectionIssue, which reads its
            // captures from the slots filled by the second secondary constructor.
            7 -> {
                this.renderConnectionIssue(p1 as PaddingValues, p2 as Composer, p3 as Int)

            }

            // Refund bottom sheet
            else -> {
                // Every kind other than 0 to 7 reaches this branch, so any unknown kind is treated
                // as the refund sheet. Its captures must then be a Context, a
                // SubscriptionDetailState and a MutableState of Boolean.
                val context = this.firstCapture as Context
                val subDetailState = this.secondCapture as SubscriptionDetailState
                val showCancelSheet: MutableState<Boolean> = this.extra as MutableState<Boolean>

                val composer: Composer = p2 as Composer
                val i2: Int = p3 as Int
                if (!composer.q(i2 and 1, i2 and 17 != 16)) {
                    composer.F()
                } else {
                    val modifier = SizeKt.f(Modifier.Companion.a, 1.0f)
                    // The cancel handler is rebuilt when either the Context or the detail state
                    // changes. HomeActionInvoker also receives showCancelSheet and 6, but
                    // showCancelSheet takes no part in the check.
                    val cancelChanged = composer.A(context) or composer.A(subDetailState)
                    var onCancel = composer.y()
                    val empty = Composer.Companion.a
                    if (cancelChanged || onCancel == empty) {
                        onCancel = HomeActionInvoker(context, subDetailState, showCancelSheet, 6)
                        composer.r(onCancel)
                    }
                    val onCancelSubscription = onCancel as Function0<Unit>
                    // The dismiss handler has no change check. A FlagStateAction for
                    // showCancelSheet with 0 is created only when the empty marker is read.
                    var onDismiss = composer.y()
                    if (onDismiss == empty) {
                        onDismiss = FlagStateAction(showCancelSheet, 0)
                        composer.r(onDismiss)
                    }
                    RefundBottomSheet(modifier, onCancelSubscription, onDismiss as Function0<Unit>, composer, 3078, 2)
                }
            }
        }
        // Every kind returns Unit here, which satisfies Function3's Any result type. All drawing
        // happens through the composer calls made in the branches.
        return Unit
    }
}
