/*
 * Packs nine bodies behind one Function3: invoke switches on kind, casts first and second to the
 * values that body captured, and reads p1 to p3 as the call's arguments. Kind 0 is a measure step,
 * and any kind outside 0 to 7 applies a typeface span to a Spannable. Kinds 1 to 7 emit UI through
 * the Composer passed as p2. Kinds 1 to 6 first pass the changed mask from p3 to composer.q, and
 * when it returns false they only call composer.F(). Each layout block keeps one call order: read
 * the key hash and local map, open a node, set the policy, local map, key hash and modifier, emit
 * the children, then call composer.s().
 */
package androidx.compose.material3.carousel

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.g
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.a_2
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.share.ShareAction
import com.google.android.gms.internal.ads.b_2
import com.oblenor.library.designsystem.theme.SyraniaBackgroundKt
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.presentation.components.CustomButtonKt
import com.prilelor.uvnative.presentation.components.EventDispatchAction
import com.prilelor.uvnative.presentation.ui.maintenance.MaintenanceState
import com.prilelor.uvnative.presentation.ui.paywall.rated_paywall.RatedPaywallScreenKt
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingScreenKt
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingState
import com.prilelor.uvnative.presentation.ui.subscription.CallbackInvokeAction
import com.prilelor.uvnative.presentation.ui.subscription.`ComposableSingletons$EmptySubscriptionsKt`
import com.prilelor.uvnative.presentation.ui.subscription.`ComposableSingletons$SubscriptionDetailScreenKt`
import com.prilelor.uvnative.presentation.ui.subscription.FlagStateAction
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionItemKt
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionNavigationHandler
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsState
import com.prilelor.uvnative.presentation.ui.survey.`ComposableSingletons$SurveyScreenKt`
import com.prilelor.uvnative.presentation.ui.survey.SurveyState
import com.prilelor.uvnative.util.BackButtonKt
import com.prilelor.uvnative.util.NoRippleInteractionSourceKt
import unnamed.Helpers

/**
 * Composable lambda bodies shared by several screens; [kind] selects the one that [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Builds the kind 0 body around the Strategy provider, which is the only value that branch
     * reads; the shape is kept in second.
     */
    constructor(first: Function0<*>, index: Int, drawInfo: CarouselItemDrawInfoImpl, shape: Shape) : this(0, first, shape)

    /**
     * Builds the kind 4 body: first is the close callback, used by both the back button and the
     * close button, and second is the see-plans callback.
     */
    constructor(first: Function0<*>, second: Function0<*>) : this(4, first, second)

    /**
     * Every branch casts its inputs without a check, so a kind paired with the wrong first, second
     * or argument types fails with ClassCastException at the first cast. Only kind 0 returns the
     * result of a call, MeasureScope.J1; every other branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val strategyProvider = first as Function0<*>
                val scope = p1 as MeasureScope
                // The provider is called again on each invocation, so the strategy is read fresh
                // every time. This branch requires the strategy's h to be false; a true h throws
                // NullPointerException and nothing is returned.
                if ((strategyProvider.invoke() as Strategy).h) {
                    throw NullPointerException()
                }
                // Reached only when h is false. Apart from the MeasureScope taken from p1, the
                // arguments are fixed at 0, 0 and g(3), so the strategy affects only whether this
                // line runs.
                return MeasureScope.J1(scope, 0, 0, g(3))
            }

            1 -> {
                // In kind 1, first holds the MaintenanceState and is re-read each time a field is
                // needed. second is the analytics helper handed to the link action, and p1 is the
                // PaddingValues whose a() sizes the last spacer.
                val maintenanceState = first as State<*>
                val analyticsHelper = second as AnalyticsHelper
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changedMask = p3 as Int
                // The two bits under mask 6 describe padding. When both are zero, the result of
                // composer.M(padding) records 4 if it returned true and 2 otherwise. Example: p3 =
                // 0 becomes 2 or 4, and bit 1 and bit 0x10 stay as they were.
                if ((changedMask and 6) == 0) {
                    changedMask = changedMask or (if (composer.M(padding)) 4 else 2)
                }
                // composer.q receives the low bit and whether the mask under 0x13 differs from 18.
                // Example: mask 2 gives 2, not 18, so true is passed. Mask 18 (0x12) gives exactly
                // 18, so false is passed. When q returns false, only composer.F() runs.
                if (composer.q(changedMask and 1, (changedMask and 0x13) != 18)) {
                    // fillMaxSize and createNode are captured once here and reused by every node
                    // block in this kind, including the optional estimate card.
                    val fillMaxSize = SizeKt.c
                    val boxPolicy = BoxKt.d(Alignment.Companion.e, false)
                    val boxKeyHash = composer.I()
                    val boxLocalMap = composer.o()
                    val boxModifier = ComposedModifierKt.d(composer, fillMaxSize)
                    val createNode = ComposeUiNode.Companion.b
                    // Every node block starts with this precondition. When composer.j() is null,
                    // ComposablesKt.b() runs and a NullPointerException ends the body before the
                    // node is opened.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // composer.f() picks the branch: true hands the createNode factory to
                    // composer.E, and false calls composer.p(). The four setter calls below run in
                    // both cases.
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    // The four ComposeUiNode setters are captured at this first block and reused
                    // by later blocks. They are always applied in the same order: measure policy,
                    // local map, key hash, modifier.
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.a(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.a(composer, boxLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    // Helpers.composeWithKey runs only when composer.f() is true or composer.y()
                    // returns something other than the hash read before the node was opened. In
                    // every other case this step is skipped.
                    if (composer.f() || composer.y() != boxKeyHash) {
                        Helpers.composeWithKey(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, boxModifier, setModifier)
                    // Emitted as the box's first child, ahead of the column opened next, which
                    // fills the same full-size box.
                    SyraniaBackgroundKt.SyraniaBackground(6, composer)
                    val top = Arrangement.c
                    val centerHorizontally = Alignment.Companion.n
                    // The outer column and the panel below use the same top arrangement,
                    // horizontal alignment and flag 48, so both are built by identical ColumnKt.a
                    // calls.
                    val columnPolicy = ColumnKt.a(top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.I()
                    val columnLocalMap = composer.o()
                    val columnModifier = ComposedModifierKt.d(composer, fillMaxSize)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, columnPolicy, setMeasurePolicy)
                    Updater.a(composer, columnLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != columnKeyHash) {
                        Helpers.composeWithKey(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.a(composer, columnModifier, setModifier)
                    val base = Modifier.Companion.a
                    // This spacer and the one after the image are built with the same
                    // ColumnScope.a(base, 1.0f) modifier; changing only one of them makes the two
                    // differ.
                    SpacerKt.a(composer, ColumnScope.a(base, 1.0f))
                    val imageModifier = SizeKt.p(base, 165f)
                    ImageKt.a(
                        PainterResources_androidKt.a(R.drawable.connection_issues, 0, composer),
                        StringResources_androidKt.a(R.string.see_more, composer), imageModifier, null,
                        null, 0.0f, null, composer, 384, 120
                    )
                    SpacerKt.a(composer, ColumnScope.a(base, 1.0f))
                    // The panel modifier is layered in a fixed order. First come full width and
                    // the 8 value through PaddingKt.h. Then BackgroundKt.b adds the surface color
                    // with a RoundedCornerShapeKt.c shape taking 12, 12, 0, 0. Last, the 16 value
                    // goes through PaddingKt.h, so 8 is applied before the background and 16 after
                    // it.
                    val fullWidth = SizeKt.f(base, 1.0f)
                    val small = 8f
                    val outerPadded = PaddingKt.h(fullWidth, small, 0.0f, 2)
                    val panelColor = AppTheme.colors(composer).surface()
                    val cornerRadius = 12f
                    val panel = BackgroundKt.b(
                        outerPadded, panelColor,
                        RoundedCornerShapeKt.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
                    )
                    val medium = 16f
                    val panelModifier = PaddingKt.h(panel, medium, 0.0f, 2)
                    val panelPolicy = ColumnKt.a(top, centerHorizontally, composer, 48)
                    val panelKeyHash = composer.I()
                    val panelLocalMap = composer.o()
                    val panelComposed = ComposedModifierKt.d(composer, panelModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, panelPolicy, setMeasurePolicy)
                    Updater.a(composer, panelLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != panelKeyHash) {
                        Helpers.composeWithKey(panelKeyHash, composer, panelKeyHash, setKeyHash)
                    }
                    Updater.a(composer, panelComposed, setModifier)
                    // The 48 spacer is the panel's first child, ahead of the title, description,
                    // help text and link.
                    SpacerKt.a(composer, SizeKt.h(base, 48f))
                    // maintenanceState.value is read and cast separately for the title,
                    // description, estimate flag and estimated time, so each read sees the state
                    // the holder has at that moment.
                    val title = (maintenanceState.value as MaintenanceState).title
                    val titleStyle = AppTheme.typography(composer).title
                    TextKt.b(
                        title, null, AppTheme.colors(composer).primaryText(), 0L, null, 0L, null, TextAlign(3), 0L, 0, false,
                        0, 0, titleStyle, composer, 0, 0, 130042
                    )
                    SpacerKt.a(composer, SizeKt.h(base, medium))
                    val description = (maintenanceState.value as MaintenanceState).description
                    val descriptionStyle = AppTheme.typography(composer).body
                    TextKt.b(
                        description, null, AppTheme.colors(composer).secondaryText(), 0L, null, 0L, null, TextAlign(3), 0L, 0, false,
                        0, 0, descriptionStyle, composer, 0, 0, 130042
                    )
                    // helpText comes from b_2.k with base, the 8 value and the resource id. Kind 2
                    // and kind 4 build their texts with the same call shape and other spacing
                    // values.
                    val helpText = b_2.k(base, small, composer, R.string.need_help_contact_us_anytime_at, composer)
                    val helpStyle = AppTheme.typography(composer).body
                    TextKt.b(
                        helpText, null, AppTheme.colors(composer).secondaryText(), 0L, null, 0L, null, TextAlign(3), 0L, 0, false,
                        0, 0, helpStyle, composer, 0, 0, 130042
                    )
                    SpacerKt.a(composer, SizeKt.h(base, small))
                    // The Context comes from the composer's composition local and goes into the
                    // link action, so it is also one of the three inputs checked below.
                    val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                    val link = StringResources_androidKt.a(R.string.maintenance_detail_link, composer)
                    // The Boolean or evaluates all three checks every time, even when an earlier
                    // one is already true. Each check covers one of the analytics helper, the link
                    // string and the context.
                    val linkChanged = composer.A(analyticsHelper) or composer.M(link) or composer.A(context)
                    var openLink = composer.y()
                    // A new ShareAction is built and handed to composer.r when any input is
                    // reported changed or composer.y() returned the Composer.Companion.a marker.
                    // Otherwise, whatever composer.y() returned is passed on unchanged.
                    if (linkChanged || openLink === Composer.Companion.a) {
                        openLink = ShareAction(analyticsHelper, context, link, 1)
                        composer.r(openLink)
                    }
                    // The click handler must be a Function0<Unit>, so the cached object is cast
                    // before noRippleClickable receives it. The text below shows the same link
                    // string the action was built with.
                    val linkModifier = NoRippleInteractionSourceKt.noRippleClickable(base, openLink as Function0<Unit>)
                    val linkStyle = AppTheme.typography(composer).body
                    TextKt.b(
                        link, linkModifier, AppTheme.colors(composer).primaryText(), 0L, null, 0L, null, TextAlign(3), 0L, 0,
                        false, 0, 0, linkStyle, composer, 0, 0, 130040
                    )
                    // Each branch opens with its own composer.N key and ends with composer.H().
                    // The estimate branch also calls composer.s() for its own node before H, so
                    // the three closing calls after the branches never depend on this flag.
                    if ((maintenanceState.value as MaintenanceState).showEstimatedTime) {
                        composer.N(-517430658)
                        // Built from the inside out: the b_2.e result with 32 and 1.0f gets the
                        // cardBackground color through RoundedCornerShapeKt.b(8), then PaddingKt.h
                        // with 28. The card's column uses Arrangement.e and flag 54, while the
                        // other columns here use Arrangement.c and 48.
                        val estimateModifier = PaddingKt.h(
                            BackgroundKt.b(
                                b_2.e(base, 32f, composer, base, 1.0f),
                                (AppTheme.colors(composer).cardBackground.value as Color).a,
                                RoundedCornerShapeKt.b(small)
                            ), 0.0f, 28f, 1
                        )
                        val estimatePolicy = ColumnKt.a(Arrangement.e, centerHorizontally, composer, 54)
                        val estimateKeyHash = composer.I()
                        val estimateLocalMap = composer.o()
                        val estimateComposed = ComposedModifierKt.d(composer, estimateModifier)
                        if (composer.j() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(createNode)
                        } else {
                            composer.p()
                        }
                        Updater.a(composer, estimatePolicy, setMeasurePolicy)
                        Updater.a(composer, estimateLocalMap, setLocalMap)
                        if (composer.f() || composer.y() != estimateKeyHash) {
                            Helpers.composeWithKey(estimateKeyHash, composer, estimateKeyHash, setKeyHash)
                        }
                        Updater.a(composer, estimateComposed, setModifier)
                        val estimateLabel = StringResources_androidKt.a(R.string.common_general_label_estimated_time, composer)
                        val estimateLabelStyle = AppTheme.typography(composer).body
                        TextKt.b(
                            estimateLabel, null, AppTheme.colors(composer).secondaryText(), 0L, null, 0L, null, TextAlign(3), 0L, 0,
                            false, 0, 0, estimateLabelStyle, composer, 0, 0, 130042
                        )
                        SpacerKt.a(composer, SizeKt.h(base, small))
                        val estimatedTime = (maintenanceState.value as MaintenanceState).estimatedTime
                        // Only the estimated time gets a style derived through TextStyle.a from
                        // the headline entry; every other text here takes a typography entry
                        // directly.
                        val estimatedTimeStyle = TextStyle.a(
                            AppTheme.typography(composer).headline, 0L, 0L, null, null, 0L, 0, 0, 0L,
                            null, null, 0, 16777151
                        )
                        TextKt.b(
                            estimatedTime, null, AppTheme.colors(composer).primaryText(), 0L, null, 0L, null, TextAlign(3), 0L, 0,
                            false, 0, 0, estimatedTimeStyle, composer, 0, 0, 130042
                        )
                        composer.s()
                        composer.H()
                    } else {
                        composer.N(-515902575)
                        // When there is no estimate, a fixed 120 spacer takes the card's place, so
                        // the layout below keeps a gap either way.
                        SpacerKt.a(composer, SizeKt.h(base, 120f))
                        composer.H()
                    }
                    // The bottom spacer is padding.a() plus 50. For example, a padding.a() of 24
                    // gives 74.
                    SpacerKt.a(composer, SizeKt.h(base, padding.a() + 50))
                    // These three calls follow the panel, outer column and box blocks, in reverse
                    // of the order they were opened. Adding or removing a node block here needs
                    // its own composer.s() as well.
                    composer.s()
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }

            2 -> {
                // In kind 2, first and second are the two rating strings, each shown by
                // StoreRating next to its own drawable. p1 is never read.
                val appleRating = first as String
                val googlePlayRating = second as String
                val composer = p2 as Composer
                val changedMask = p3 as Int
                // There are no padding bits here, so the test uses 0x11 and 16. Example: p3 = 16
                // passes false and only composer.F() runs, while p3 = 0 or 17 passes true.
                if (composer.q(changedMask and 1, (changedMask and 0x11) != 16)) {
                    val base = Modifier.Companion.a
                    // The outer column gets PaddingKt.g with 20 and 28 and is built with
                    // Arrangement.e, alignment n and flag 54.
                    val cardPadding = PaddingKt.g(base, 20f, 28f)
                    val columnPolicy = ColumnKt.a(Arrangement.e, Alignment.Companion.n, composer, 54)
                    val columnKeyHash = composer.I()
                    val columnLocalMap = composer.o()
                    val columnModifier = ComposedModifierKt.d(composer, cardPadding)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.a(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.a(composer, columnLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != columnKeyHash) {
                        Helpers.composeWithKey(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, columnModifier, setModifier)
                    // The row holds only the two StoreRating calls, spaced by Arrangement.g(12f).
                    // It ends with the composer.s() right after the second rating, so the two
                    // texts below are children of the outer column.
                    val rowPolicy = RowKt.a(Arrangement.g(12f), Alignment.Companion.k, composer, 54)
                    val rowKeyHash = composer.I()
                    val rowLocalMap = composer.o()
                    val rowModifier = ComposedModifierKt.d(composer, base)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, rowPolicy, setMeasurePolicy)
                    Updater.a(composer, rowLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != rowKeyHash) {
                        Helpers.composeWithKey(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.a(composer, rowModifier, setModifier)
                    RatedPaywallScreenKt.StoreRating(
                        PainterResources_androidKt.a(R.drawable.ic_paywall_apple, 0, composer), appleRating, composer, 0
                    )
                    RatedPaywallScreenKt.StoreRating(
                        PainterResources_androidKt.a(R.drawable.ic_paywall_google_play, 0, composer), googlePlayRating, composer, 0
                    )
                    composer.s()
                    // The two texts are set apart by 24 and 4 through b_2.k, and both use the
                    // primary text color and the subtitle style.
                    val trustedBy = b_2.k(base, 24f, composer, R.string.common_general_text_trusted_by_hundreds, composer)
                    val trustedByColor = AppTheme.colors(composer).primaryText()
                    val trustedByStyle = AppTheme.typography(composer).subtitle
                    TextKt.b(
                        trustedBy, null, trustedByColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, trustedByStyle, composer, 0,
                        0, 130042
                    )
                    val tagline = b_2.k(base, 4f, composer, R.string.common_general_text_fast_private_simple, composer)
                    val taglineColor = AppTheme.colors(composer).primaryText()
                    val taglineStyle = AppTheme.typography(composer).subtitle
                    TextKt.b(
                        tagline, null, taglineColor, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, taglineStyle, composer,
                        0, 0, 130042
                    )
                    // Ends the outer column opened at the top of this kind; the row already ended
                    // earlier.
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }

            3 -> {
                // Kind 3 opens no node block, so the label, the 8 spacer and the mode options
                // become children of whatever layout invokes this body. The state and onModeChange
                // are passed straight to SplitTunnelingModeOptions.
                val state = first as SplitTunnelingState
                val onModeChange = second as Function1<Any?, Unit>
                val composer = p2 as Composer
                val changedMask = p3 as Int
                if (composer.q(changedMask and 1, (changedMask and 0x11) != 16)) {
                    val base = Modifier.Companion.a
                    val labelModifier = SizeKt.f(base, 1.0f)
                    val label = StringResources_androidKt.a(R.string.split_tunneling_while_connected, composer)
                    val labelStyle = AppTheme.typography(composer).sectionLabel
                    // This label passes null for TextAlign, 48 as the first flag and 131064 as the
                    // mask. The label in kind 6 uses the same combination, while the centered
                    // texts elsewhere pass TextAlign(3) with 0 and 130042.
                    TextKt.b(
                        label, labelModifier, AppTheme.colors(composer).secondaryText(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 48, 0, 131064
                    )
                    SpacerKt.a(composer, SizeKt.h(base, 8f))
                    SplitTunnelingScreenKt.SplitTunnelingModeOptions(state, onModeChange, composer, 0)
                } else {
                    composer.F()
                }
                return Unit
            }

            4 -> {
                // onClose feeds two separately cached actions, CallbackInvokeAction with index 0
                // for back and index 2 for close. onSeePlans is wrapped with index 1.
                val onClose = first as Function0<Unit>
                val onSeePlans = second as Function0<Unit>
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changedMask = p3 as Int
                // Same padding-bit step as kind 1: when the bits under 6 are zero, 4 or 2 is
                // recorded from composer.M(padding), and then the mask is tested against 0x13 and
                // 18.
                if ((changedMask and 6) == 0) {
                    changedMask = changedMask or (if (composer.M(padding)) 4 else 2)
                }
                if (composer.q(changedMask and 1, (changedMask and 0x13) != 18)) {
                    val fillMaxSize = SizeKt.c
                    val boxPolicy = BoxKt.d(Alignment.Companion.e, false)
                    val boxKeyHash = composer.I()
                    val boxLocalMap = composer.o()
                    val boxModifier = ComposedModifierKt.d(composer, fillMaxSize)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.a(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.a(composer, boxLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != boxKeyHash) {
                        Helpers.composeWithKey(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, boxModifier, setModifier)
                    SyraniaBackgroundKt.SyraniaBackground(6, composer)
                    val top = Arrangement.c
                    val centerHorizontally = Alignment.Companion.n
                    val columnPolicy = ColumnKt.a(top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.I()
                    val columnLocalMap = composer.o()
                    val columnModifier = ComposedModifierKt.d(composer, fillMaxSize)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, columnPolicy, setMeasurePolicy)
                    Updater.a(composer, columnLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != columnKeyHash) {
                        Helpers.composeWithKey(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.a(composer, columnModifier, setModifier)
                    val base = Modifier.Companion.a
                    // A fixed 54 spacer sits above the header row. The row holds the back button
                    // and a full-width title that gets PaddingKt.j with 40 as its third value.
                    SpacerKt.a(composer, SizeKt.h(base, 54f))
                    val medium = 16f
                    val headerModifier = PaddingKt.h(base, medium, 0.0f, 2)
                    val headerPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val headerKeyHash = composer.I()
                    val headerLocalMap = composer.o()
                    val headerComposed = ComposedModifierKt.d(composer, headerModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, headerPolicy, setMeasurePolicy)
                    Updater.a(composer, headerLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != headerKeyHash) {
                        Helpers.composeWithKey(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    Updater.a(composer, headerComposed, setModifier)
                    val backTint = AppTheme.colors(composer).icon()
                    // The back action is rebuilt only when composer.M(onClose) reports a change or
                    // the slot holds the empty marker. Otherwise BackButton receives whatever
                    // composer.y() returned.
                    val backChanged = composer.M(onClose)
                    var backAction = composer.y()
                    val empty = Composer.Companion.a
                    if (backChanged || backAction === empty) {
                        backAction = CallbackInvokeAction(onClose, 0)
                        composer.r(backAction)
                    }
                    BackButtonKt.BackButton(base, backTint, 0L, backAction as Function0<Unit>, composer, 6, 4)
                    val titleWidth = SizeKt.f(base, 1.0f)
                    val large = 40f
                    val titleModifier = PaddingKt.j(titleWidth, 0.0f, 0.0f, large, 0.0f, 11)
                    val screenTitle = StringResources_androidKt.a(
                        R.string.subscription_plans_navigation_manage_subscription_title,
                        composer
                    )
                    val screenTitleStyle = AppTheme.typography(composer).topBarTitle
                    TextKt.b(
                        screenTitle, titleModifier, AppTheme.colors(composer).primaryText(), 0L, null, 0L, null, TextAlign(3), 0L, 0,
                        false, 0, 0, screenTitleStyle, composer, 48, 0, 130040
                    )
                    // Ends the header row, so the 40 spacer, the image and the panel below go back
                    // into the outer column.
                    composer.s()
                    SpacerKt.a(composer, SizeKt.h(base, large))
                    val imageModifier = SizeKt.p(base, 165f)
                    ImageKt.a(
                        PainterResources_androidKt.a(R.drawable.plan_error, 0, composer),
                        StringResources_androidKt.a(R.string.see_more, composer), imageModifier, null,
                        null, 0.0f, null, composer, 384, 120
                    )
                    SpacerKt.a(composer, SizeKt.h(base, 80f))
                    // Unlike kind 1, ColumnScope.a(base, 1.0f) is applied to the panel modifier
                    // itself, before full width and the 8 value, rather than to separate spacers
                    // around the image.
                    val panelWidth = PaddingKt.h(SizeKt.f(ColumnScope.a(base, 1.0f), 1.0f), 8f, 0.0f, 2)
                    val panelColor = AppTheme.colors(composer).surface()
                    val cornerRadius = 12f
                    val panelModifier = PaddingKt.h(
                        BackgroundKt.b(
                            panelWidth, panelColor,
                            RoundedCornerShapeKt.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
                        ), medium, 0.0f, 2
                    )
                    val panelPolicy = ColumnKt.a(top, centerHorizontally, composer, 48)
                    val panelKeyHash = composer.I()
                    val panelLocalMap = composer.o()
                    val panelComposed = ComposedModifierKt.d(composer, panelModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, panelPolicy, setMeasurePolicy)
                    Updater.a(composer, panelLocalMap, setLocalMap)
                    if (composer.f() || composer.y() != panelKeyHash) {
                        Helpers.composeWithKey(panelKeyHash, composer, panelKeyHash, setKeyHash)
                    }
                    Updater.a(composer, panelComposed, setModifier)
                    // The 40 value used for the title padding and the spacer above also spaces
                    // this heading, through b_2.k.
                    val noSubscription = b_2.k(
                        base, large, composer,
                        R.string.subscription_general_text_no_subscription_yet, composer
                    )
                    val noSubscriptionStyle = AppTheme.typography(composer).title
                    TextKt.b(
                        noSubscription, null, AppTheme.colors(composer).primaryText(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        noSubscriptionStyle, composer, 0, 0, 131066
                    )
                    val history = b_2.k(
                        base, 24f, composer,
                        R.string.you_have_no_subscription_history_yet_first_time_here_check_out_our_premium_plans_and_enjoy_a_limitless_connection_8_smart_protocols_and_more_features_offering_ultimate_privacy,
                        composer
                    )
                    val historyStyle = AppTheme.typography(composer).body
                    TextKt.b(
                        history, null, AppTheme.colors(composer).secondaryText(), 0L, null, 0L, null, TextAlign(3), 0L, 0, false,
                        0, 0, historyStyle, composer, 0, 0, 130042
                    )
                    // This ColumnScope.a spacer sits between the history text and the see-plans
                    // button inside the panel.
                    SpacerKt.a(composer, ColumnScope.a(base, 1.0f))
                    val buttonModifier = SizeKt.f(base, 1.0f)
                    val seePlans = StringResources_androidKt.a(R.string.subscription_general_cta_see_plans, composer)
                    // The see-plans action depends only on onSeePlans and is rebuilt when
                    // composer.M reports a change or the slot holds the empty marker, which was
                    // read once as empty above.
                    val seePlansChanged = composer.M(onSeePlans)
                    var seePlansAction = composer.y()
                    if (seePlansChanged || seePlansAction === empty) {
                        seePlansAction = CallbackInvokeAction(onSeePlans, 1)
                        composer.r(seePlansAction)
                    }
                    CustomButtonKt.CustomButton(
                        buttonModifier, seePlans, true, false, 0, 0L, 0L,
                        seePlansAction as Function0<Unit>, composer, 3462, 112
                    )
                    // closeModifier comes from b_2.e with the 16 value and 1.0f, the same call
                    // shape kind 1 uses for its estimate card.
                    val closeModifier = b_2.e(base, medium, composer, base, 1.0f)
                    val closeChanged = composer.M(onClose)
                    var closeAction = composer.y()
                    // A separate CallbackInvokeAction with index 2 wraps the same onClose as the
                    // back button, so the two buttons never share a cached object.
                    if (closeChanged || closeAction === empty) {
                        closeAction = CallbackInvokeAction(onClose, 2)
                        composer.r(closeAction)
                    }
                    // The button's content comes from a ComposableSingletons$EmptySubscriptionsKt
                    // value rather than a string built here.
                    ButtonKt.b(
                        closeAction as Function0<Unit>, closeModifier, true, null, null, null,
                        `ComposableSingletons$EmptySubscriptionsKt`.a, composer, 805306800, 504
                    )
                    // cornerRadius (12) also sets the bottom gap. For example, a padding.a() of 20
                    // gives a spacer of 32.
                    SpacerKt.a(composer, SizeKt.h(base, padding.a() + cornerRadius))
                    // Close the panel, outer column and box in that order; the header row already
                    // ended at its own composer.s().
                    composer.s()
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }

            5 -> {
                // In kind 5, first is the PaddingValues used only for the bottom gap. second is
                // the MutableState wrapped in FlagStateAction with index 1.
                val contentPadding = first as PaddingValues
                val flag = second as MutableState<*>
                val composer = p2 as Composer
                val changedMask = p3 as Int
                if (composer.q(changedMask and 1, (changedMask and 0x11) != 16)) {
                    // The column uses Arrangement.c, alignment m and flag 0 on a plain base
                    // modifier, and it is the only node block in this kind.
                    val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val columnKeyHash = composer.I()
                    val columnLocalMap = composer.o()
                    val base = Modifier.Companion.a
                    val columnModifier = ComposedModifierKt.d(composer, base)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(createNode)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, columnPolicy, ComposeUiNode.Companion.f)
                    Updater.a(composer, columnLocalMap, ComposeUiNode.Companion.e)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != columnKeyHash) {
                        Helpers.composeWithKey(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.a(composer, columnModifier, ComposeUiNode.Companion.d)
                    val buttonModifier = SizeKt.f(base, 1.0f)
                    // The action is built only when composer.y() returned the Composer.Companion.a
                    // marker. No input is checked, so later calls pass on whatever composer.y()
                    // returned, even with a different flag.
                    var action = composer.y()
                    if (action === Composer.Companion.a) {
                        action = FlagStateAction(flag, 1)
                        composer.r(action)
                    }
                    ButtonKt.b(
                        action as Function0<Unit>, buttonModifier, true, null, null, null,
                        `ComposableSingletons$SubscriptionDetailScreenKt`.c, composer, 805306806, 504
                    )
                    // The gap is contentPadding.a() plus 20. For example, 16 gives 36.
                    SpacerKt.a(composer, SizeKt.h(base, contentPadding.a() + 20))
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }

            6 -> {
                // Kind 6 shows the label, a 16 spacer, the SubscriptionItem for
                // state.active.subscription, and another 16 spacer. It opens no node block, so all
                // of these are children of the caller's layout.
                val state = first as SubscriptionsState
                val navController = second as NavController
                val composer = p2 as Composer
                val changedMask = p3 as Int
                if (composer.q(changedMask and 1, (changedMask and 0x11) != 16)) {
                    val base = Modifier.Companion.a
                    val labelModifier = SizeKt.f(base, 1.0f)
                    val label = StringResources_androidKt.a(R.string.active_subscription, composer)
                    val labelStyle = AppTheme.typography(composer).sectionLabel
                    TextKt.b(
                        label, labelModifier, AppTheme.colors(composer).secondaryText(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 48, 0, 131064
                    )
                    val gap = 16f
                    SpacerKt.a(composer, SizeKt.h(base, gap))
                    val subscription = state.active.subscription
                    // The click handler depends only on navController. It is rebuilt when
                    // composer.A(navController) reports a change or the slot holds the marker,
                    // then cast to the Function1 that SubscriptionItem takes.
                    val navChanged = composer.A(navController)
                    var onClick = composer.y()
                    if (navChanged || onClick === Composer.Companion.a) {
                        onClick = SubscriptionNavigationHandler(navController, 0)
                        composer.r(onClick)
                    }
                    SubscriptionItemKt.SubscriptionItem(subscription, null, true, onClick as Function1<Any?, Unit>, composer, 384, 2)
                    SpacerKt.a(composer, SizeKt.h(base, gap))
                } else {
                    composer.F()
                }
                return Unit
            }

            7 -> {
                // Kind 7 never calls composer.q and never reads p3, so the button is emitted on
                // every invocation.
                val state = first as SurveyState
                val onEvent = second as Function1<Any?, Unit>
                val composer = p2 as Composer
                val modifier = SizeKt.f(Modifier.Companion.a, 1.0f)
                // canSubmit is read on each call and passed straight as the button's enabled flag,
                // so it follows the state even when the action is not rebuilt.
                val enabled = state.canSubmit
                val eventChanged = composer.M(onEvent)
                var onClick = composer.y()
                // EventDispatchAction is built with 27 and onEvent only when composer.M(onEvent)
                // reports a change or the slot holds the marker. A change in the state alone
                // reuses the earlier action.
                if (eventChanged || onClick === Composer.Companion.a) {
                    onClick = EventDispatchAction(27, onEvent)
                    composer.r(onClick)
                }
                ButtonKt.b(
                    onClick as Function0<Unit>, modifier, enabled, null, null, null, `ComposableSingletons$SurveyScreenKt`.a,
                    composer, 805306416, 504
                )
                return Unit
            }

            else -> {
                // Any kind other than 0 to 7 ends up here. first is the Spannable and second is
                // the resolver, while p1 to p3 are the SpanStyle and the start and end offsets.
                val spannable = first as Spannable
                val resolver = second as a_2
                val style = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                val family = style.f
                // Missing style parts fall back to defaults: a null weight becomes FontWeight.Z, a
                // null font style gives FontStyle(0), and a null synthesis gives 65535. Example: a
                // SpanStyle with only a family set resolves with FontWeight.Z, FontStyle(0) and
                // FontSynthesis(65535).
                val weight = style.c ?: FontWeight.Z
                val fontStyle = FontStyle(style.d?.a ?: 0)
                val synthesis = style.e?.a ?: 65535
                // The resolver's result is cast to Typeface, so a result of any other type throws
                // ClassCastException before any span is added.
                val typeface = resolver.b(family, weight, fontStyle, FontSynthesis(synthesis)) as Typeface
                // The span runs from start up to end with flags 33; the Spannable's characters are
                // left as they are.
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
                return Unit
            }
        }
    }
}
