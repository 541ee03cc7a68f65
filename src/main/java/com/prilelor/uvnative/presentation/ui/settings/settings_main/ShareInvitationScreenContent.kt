package com.prilelor.uvnative.presentation.ui.settings.settings_main

import app.nav.actions.NavigateAction
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.google.android.gms.internal.ads.b_2
import com.oblenor.library.designsystem.theme.SyraniaBackgroundKt
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.presentation.components.CustomButtonKt
import com.prilelor.uvnative.presentation.ui.pricing.PricingAction
import com.prilelor.uvnative.util.BackButtonKt
import com.prilelor.uvnative.util.NoRippleInteractionSourceKt
import app.share.ShareAction
import unnamed.Helpers
import unnamed.multiColorText

/**
 * Scaffold content of the share-invitation screen: header with back button, referral info card,
 * invited count, copyable referral code and the share button.
 */
class ShareInvitationScreenContent constructor(
    val scrollState: ScrollState,
    val navController: NavController,
    val learnMoreLink: String,
    val analyticsHelper: AnalyticsHelper,
    val referralCode: String,
    val invitedCount: Int
) : Function3<PaddingValues, Composer, Int, Unit> {


    /**
     * Emits a Box holding the background and a scrolling Column. That Column holds the header Row,
     * the image and the card Column, which holds the texts, the invited Row, the code Row and the
     * share button. Every node opened with composer.D() is closed by one composer.s(): six of
     * each, closed innermost first.
     */
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        num: Int
    ): Unit {
        // Works on a copy so that num is left unchanged. When neither bit of mask 6 is set, the
        // bits for paddingValues are filled in here. For example, num = 0 with
        // composer.M(paddingValues) true gives i = 4, and with it false gives i = 2.
        var i = num
        if ((i and 6) == 0) {
            i = i or if (composer.M(paddingValues)) 4 else 2
        }
        // Receives bit 1 of i and whether (i and 19) differs from 18. With i = 18 the second
        // argument is false. If this returns false, only composer.F() runs and nothing below is
        // emitted on this pass.
        if (composer.q(i and 1, (i and 19) != 18)) {
            val c = SizeKt.c
            val boxPolicy = BoxKt.d(Alignment.Companion.e, false)
            val i3 = composer.I()
            val map = composer.o()
            val materializeModifier = ComposedModifierKt.d(composer, c)
            val lambda = ComposeUiNode.Companion.b
            // A null composer.j() ends the whole screen with a NullPointerException after
            // ComposablesKt.b(). Each nested node below repeats the same guard, so every one of
            // them needs a non-null j().
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            } else {
                composer.D()
                // Only one of composer.E(lambda) and composer.p() runs for a node, chosen by
                // composer.f(). The three Updater.a calls that follow apply to whichever branch
                // ran.
                if (composer.f()) {
                    composer.E(lambda)
                } else {
                    composer.p()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.f
                Updater.a(composer, boxPolicy, setMeasurePolicy)
                val compositionLocalMap = ComposeUiNode.Companion.e
                Updater.a(composer, map, compositionLocalMap)
                val otherValues = ComposeUiNode.Companion.g
                // The key i3 was read from composer.I() before the node was opened. composeWithKey
                // runs when composer.f() is true or the slot read by composer.y() no longer holds
                // that key.
                if (composer.f() || composer.y() != i3) {
                    Helpers.composeWithKey(i3, composer, i3, otherValues)
                }
                val modifier = ComposeUiNode.Companion.d
                Updater.a(composer, materializeModifier, modifier)
                // Emitted as the first child of the box, ahead of the scrolling column, so it does
                // not take part in the scroll.
                SyraniaBackgroundKt.a(6, composer)
                // Scroll position lives in the caller-owned scrollState, so it is kept when this
                // content is rebuilt with the same state. The same SizeKt.c modifier sizes both
                // the box and this column.
                val scrollModifier = WindowInsetsPadding_androidKt.a(
                    ScrollKt.b(
                        c,
                        this.scrollState,
                        true
                    )
                )
                val verticalArrangement = Arrangement.c
                val alignment = Alignment.Companion.n
                val columnPolicy = ColumnKt.a(verticalArrangement, alignment, composer, 48)
                val i4 = composer.I()
                val map4 = composer.o()
                val materializeModifier2 = ComposedModifierKt.d(composer, scrollModifier)
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                } else {
                    composer.D()
                    if (composer.f()) {
                        composer.E(lambda)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, columnPolicy, setMeasurePolicy)
                    Updater.a(composer, map4, compositionLocalMap)
                    if (composer.f() || composer.y() != i4) {
                        Helpers.composeWithKey(i4, composer, i4, otherValues)
                    }
                    Updater.a(composer, materializeModifier2, modifier)
                    // Reused for the top spacer, the title's padding and the spacer at the top of
                    // the card. Changing it moves all three together.
                    val largeSpace = 40f
                    val modifier2 = Modifier.Companion
                    SpacerKt.a(
                        composer,
                        SizeKt.h(modifier2, largeSpace)
                    )
                    val headerModifier = PaddingKt.h(
                        modifier2,
                        16f,
                        0.0f,
                        2
                    )
                    val horizontalArrangement = Arrangement.a
                    val verticalAlignment = Alignment.Companion.k
                    val headerPolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer, 48)
                    val i5 = composer.I()
                    val map5 = composer.o()
                    val materializeModifier3 = ComposedModifierKt.d(composer, headerModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    } else {
                        composer.D()
                        if (composer.f()) {
                            composer.E(lambda)
                        } else {
                            composer.p()
                        }
                        Updater.a(composer, headerPolicy, setMeasurePolicy)
                        Updater.a(composer, map5, compositionLocalMap)
                        if (composer.f() || composer.y() != i5) {
                            Helpers.composeWithKey(i5, composer, i5, otherValues)
                        }
                        Updater.a(composer, materializeModifier3, modifier)
                        val backTint = AppTheme.a(composer).k()
                        val navController = this.navController
                        val navChanged = composer.A(navController)
                        // The back lambda is cached in the composer slot. A new NavigateAction is
                        // stored only when composer.A(navController) reports a change or the slot
                        // still holds Composer.Companion.a.
                        var onBack = composer.y()
                        if (navChanged || onBack == Composer.Companion.a) {
                            onBack = NavigateAction(navController, 24)
                            composer.r(onBack)
                        }
                        BackButtonKt.a(
                            modifier2,
                            backTint,
                            0L,
                            onBack as Function0<Unit>,
                            composer,
                            6,
                            4
                        )
                        TextKt.b(
                            StringResources_androidKt.a(
                                R.string.referral_general_text_refer_and_earn,
                                composer
                            ),
                            PaddingKt.j(
                                SizeKt.f(modifier2, 1.0f),
                                0.0f,
                                0.0f,
                                largeSpace,
                                0.0f,
                                11
                            ),
                            AppTheme.a(composer).e(),
                            0L,
                            null,
                            0L,
                            null,
                            TextAlign.a(),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            AppTheme.b(composer).n,
                            composer,
                            48,
                            0,
                            130040
                        )
                        // Closes the header Row. The image and spacers that follow belong to the
                        // outer scrolling column.
                        composer.s()
                        SpacerKt.a(composer, SizeKt.h(modifier2, 20f))
                        val modifierP = SizeKt.p(modifier2, 160.0f)
                        ImageKt.a(
                            PainterResources_androidKt.a(R.drawable.invitation_code, 0, composer),
                            StringResources_androidKt.a(R.string.see_more, composer),
                            modifierP,
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            384,
                            120
                        )
                        SpacerKt.a(composer, SizeKt.h(modifier2, 30f))
                        val smallSpace = 8f
                        // Card filling the remaining height, rounded only at the top
                        val cardModifier = PaddingKt.h(
                            SizeKt.f(ColumnScope.a(modifier2, 1.0f), 1.0f),
                            smallSpace,
                            0.0f,
                            2
                        )
                        val cardColor = AppTheme.a(composer).j()
                        val cardContentModifier = PaddingKt.h(
                            BackgroundKt.b(
                                cardModifier,
                                cardColor,
                                RoundedCornerShapeKt.c(12f, 12f, 0.0f, 0.0f, 12)
                            ),
                            16f,
                            0.0f,
                            2
                        )
                        // Uses the same arrangement and alignment as the outer column, so card
                        // content lines up the same way.
                        val cardPolicy = ColumnKt.a(verticalArrangement, alignment, composer, 48)
                        val i6 = composer.I()
                        val map6 = composer.o()
                        val materializeModifier4 = ComposedModifierKt.d(composer, cardContentModifier)
                        if (composer.j() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        } else {
                            composer.D()
                            if (composer.f()) {
                                composer.E(lambda)
                            } else {
                                composer.p()
                            }
                            Updater.a(composer, cardPolicy, setMeasurePolicy)
                            Updater.a(composer, map6, compositionLocalMap)
                            if (composer.f() || composer.y() != i6) {
                                Helpers.composeWithKey(i6, composer, i6, otherValues)
                            }
                            Updater.a(composer, materializeModifier4, modifier)
                            SpacerKt.a(composer, SizeKt.h(modifier2, largeSpace))
                            val titleColor = AppTheme.a(composer).e()
                            val titleStyle = AppTheme.b(composer).h
                            val textAlignA = TextAlign.a()
                            // The literal "\n" forces the line break, and the second line begins
                            // with the space that follows it.
                            TextKt.b(
                                "Refer friends to earn \n rewards",
                                null,
                                titleColor,
                                0L,
                                null,
                                0L,
                                null,
                                textAlignA,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                titleStyle,
                                composer,
                                6,
                                0,
                                130042
                            )
                            val descriptionModifier = b_2.e(modifier2, 16f, composer, modifier2, 1.0f)
                            val descriptionColor = AppTheme.a(composer).f()
                            val descriptionStyle = AppTheme.b(composer).l
                            TextKt.b(
                                "Share Skylark Tunnel with a friend. When your friend uses your referral code during their register of Skylark Tunnel, you will both get a reward!",
                                descriptionModifier,
                                descriptionColor,
                                0L,
                                null,
                                0L,
                                null,
                                TextAlign.a(),
                                0L,
                                0,
                                false,
                                0,
                                0,
                                descriptionStyle,
                                composer,
                                54,
                                0,
                                130040
                            )
                            SpacerKt.a(composer, SizeKt.h(modifier2, 16f))
                            // The context is read once here and shared by the link, copy and share
                            // actions. Each of those cached lambdas is rebuilt when
                            // composer.A(context) reports a change.
                            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                            val findOutMore = StringResources_androidKt.a(R.string.find_out_more_about_rewards_at, composer)
                            val findOutMoreColor = Color(AppTheme.a(composer).f())
                            val spaceColor = Color(AppTheme.a(composer).f())
                            val referAndEarn = StringResources_androidKt.a(R.string.referral_general_text_refer_and_earn, composer)
                            val referAndEarnColor = Color(AppTheme.a(composer).e())
                            // Three segments are drawn in order. The lone space keeps the two
                            // strings apart and uses the first segment's colour. Only the last
                            // segment uses AppTheme.a(composer).e().
                            val pairs = arrayOf(
                                Pair(findOutMore, findOutMoreColor),
                                Pair(" ", spaceColor),
                                Pair(referAndEarn, referAndEarnColor)
                            )
                            val rgb = AppTheme.b(composer).l
                            val z3 = composer.A(context)
                            val link = this.learnMoreLink
                            // `or` is used instead of `||`, so composer.A(context) and
                            // composer.M(link) both run on every pass. With short-circuiting, the
                            // second call would be skipped whenever the first returned true, and
                            // the sequence of composer calls would then differ between passes.
                            val linkChanged = z3 or composer.M(link)
                            var onLinkClick = composer.y()
                            // Rebuilt whenever context or learnMoreLink changes, so the click
                            // never uses a stale link.
                            if (linkChanged || onLinkClick == Composer.Companion.a) {
                                onLinkClick = androidx.compose.runtime.k(15, context, link)
                                composer.r(onLinkClick)
                            }
                            multiColorText(
                                pairs,
                                null,
                                0,
                                rgb,
                                onLinkClick as Function1<Any?, Unit>,
                                composer,
                                0
                            )
                            // The invited row is 56 high with a 2-wide border rounded at 12. It is
                            // built through b_2.e, like the description modifier.
                            val invitedModifier = PaddingKt.h(
                                BorderKt.a(
                                    SizeKt.h(b_2.e(modifier2, 12f, composer, modifier2, 1.0f), 56f),
                                    2f,
                                    AppTheme.a(composer).g(),
                                    RoundedCornerShapeKt.b(12f)
                                ),
                                16f,
                                0.0f,
                                2
                            )
                            val invitedPolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer, 48)
                            val i7 = composer.I()
                            val map7 = composer.o()
                            val materializeModifier5 = ComposedModifierKt.d(composer, invitedModifier)
                            if (composer.j() == null) {
                                ComposablesKt.b()
                                throw NullPointerException()
                            } else {
                                composer.D()
                                if (composer.f()) {
                                    composer.E(lambda)
                                } else {
                                    composer.p()
                                }
                                Updater.a(composer, invitedPolicy, setMeasurePolicy)
                                Updater.a(composer, map7, compositionLocalMap)
                                if (composer.f() || composer.y() != i7) {
                                    Helpers.composeWithKey(i7, composer, i7, otherValues)
                                }
                                Updater.a(composer, materializeModifier5, modifier)
                                val iconModifier = SizeKt.p(modifier2, 24.0f)
                                val painter = PainterResources_androidKt.a(R.drawable.ic_invitation, 0, composer)
                                val filter = ColorFilter.Companion.a(AppTheme.a(composer).e())
                                ImageKt.a(
                                    painter,
                                    StringResources_androidKt.a(R.string.see_more, composer),
                                    iconModifier,
                                    null,
                                    null,
                                    0.0f,
                                    filter,
                                    composer,
                                    384,
                                    56
                                )
                                val rowScope = RowScopeInstance.a
                                TextKt.b(
                                    StringResources_androidKt.a(R.string.settings_general_text_invited, composer),
                                    PaddingKt.h(
                                        rowScope.b(modifier2, 1.0f, true),
                                        smallSpace,
                                        0.0f,
                                        2
                                    ),
                                    AppTheme.a(composer).e(),
                                    0L,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    AppTheme.b(composer).n,
                                    composer,
                                    0,
                                    0,
                                    131064
                                )
                                // invitedCount is passed as the format argument of
                                // R.string.people. A count of 0 is still formatted and shown.
                                TextKt.b(
                                    StringResources_androidKt.b(R.string.people, arrayOf<Any>(invitedCount), composer),
                                    PaddingKt.h(modifier2, smallSpace, 0.0f, 2),
                                    AppTheme.a(composer).h(),
                                    0L,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    AppTheme.b(composer).j,
                                    composer,
                                    48,
                                    0,
                                    131064
                                )
                                composer.s()
                                // Placed between the invited row and the code row. It receives the
                                // same ColumnScope.a(modifier2, 1.0f) treatment as the card
                                // itself.
                                SpacerKt.a(composer, ColumnScope.a(modifier2, 1.0f))
                                // Remembered flag telling whether the referral code was just copied
                                var rememberedState = composer.y()
                                // The flag starts as false and is created only when the slot is
                                // still empty. Unlike the lambdas, it is not keyed on
                                // referralCode, so a new code keeps the current flag value.
                                if (rememberedState == Composer.Companion.a) {
                                    rememberedState = SnapshotStateKt.g(false)
                                    composer.r(rememberedState)
                                }
                                val mutableState = rememberedState as MutableState<Boolean>
                                val haptics = composer.k(CompositionLocalsKt.l) as HapticFeedback
                                // The flag value read here is the key passed to EffectsKt.e. A
                                // change to mutableState.value therefore gives the effect a new
                                // key.
                                val copiedKey = mutableState.value
                                var copiedEffect = composer.y()
                                // The effect object is built once with the same mutableState and
                                // never rebuilt, because nothing else is checked before reuse.
                                if (copiedEffect == Composer.Companion.a) {
                                    copiedEffect = `ShareInvitationScreenKt$ShareInvitationScreen$1$1$1$2$3$1`(mutableState, null)
                                    composer.r(copiedEffect)
                                }
                                EffectsKt.e(composer, copiedKey, copiedEffect as Function2<Any?, Any?, Any?>)
                                val codeBoxModifier = SizeKt.h(SizeKt.f(modifier2, 1.0f), 56f)
                                val analytics = this.analyticsHelper
                                // Same non-short-circuit `or` as the link lambda. The checks on
                                // analytics, haptics, code and context always run in this fixed
                                // order, whatever the earlier ones return.
                                val zA2 = composer.A(analytics) or composer.A(haptics)
                                val code = this.referralCode
                                val zA3 = zA2 or composer.M(code) or composer.A(context)
                                var onCopy = composer.y()
                                if (zA3 || onCopy == Composer.Companion.a) {
                                    // PricingAction receives the same mutableState that drives the
                                    // two icons below. This is the only place the copy action gets
                                    // hold of that flag.
                                    onCopy = PricingAction(analytics, haptics, code, context, mutableState, 1)
                                    composer.r(onCopy)
                                }
                                // The whole 56-high code row is the click target for onCopy, not
                                // just the icon. Its border is 2 wide and rounded at 24.
                                val codeRowModifier = PaddingKt.h(
                                    BorderKt.a(
                                        NoRippleInteractionSourceKt.b(codeBoxModifier, onCopy as Function0<Unit>),
                                        2f,
                                        AppTheme.a(composer).e(),
                                        RoundedCornerShapeKt.b(24f)
                                    ),
                                    16f,
                                    0.0f,
                                    2
                                )
                                val codePolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer, 48)
                                val i8 = composer.I()
                                val map8 = composer.o()
                                val materializeModifier6 = ComposedModifierKt.d(composer, codeRowModifier)
                                if (composer.j() == null) {
                                    ComposablesKt.b()
                                    throw NullPointerException()
                                } else {
                                    composer.D()
                                    if (composer.f()) {
                                        composer.E(lambda)
                                    } else {
                                        composer.p()
                                    }
                                    Updater.a(composer, codePolicy, setMeasurePolicy)
                                    Updater.a(composer, map8, compositionLocalMap)
                                    if (composer.f() || composer.y() != i8) {
                                        Helpers.composeWithKey(i8, composer, i8, otherValues)
                                    }
                                    Updater.a(composer, materializeModifier6, modifier)
                                    // Shows referralCode exactly as given. An empty code leaves
                                    // the row with only the icon.
                                    TextKt.b(
                                        code,
                                        PaddingKt.h(
                                            rowScope.b(modifier2, 1.0f, true),
                                            smallSpace,
                                            0.0f,
                                            2
                                        ),
                                        AppTheme.a(composer).e(),
                                        0L,
                                        null,
                                        0L,
                                        null,
                                        null,
                                        0L,
                                        0,
                                        false,
                                        0,
                                        0,
                                        AppTheme.b(composer).j,
                                        composer,
                                        0,
                                        0,
                                        131064
                                    )
                                    // Copied / copy icons swap depending on the remembered flag
                                    AnimatedVisibilityKt.c(
                                        mutableState.value,
                                        null,
                                        null,
                                        null,
                                        null,
                                        `ComposableSingletons$ShareInvitationScreenKt`.a,
                                        composer,
                                        1572870,
                                        30
                                    )
                                    // The condition is the negation of the one above, so for any
                                    // flag value exactly one of the two singletons is asked to be
                                    // visible.
                                    AnimatedVisibilityKt.c(
                                        !mutableState.value,
                                        null,
                                        null,
                                        null,
                                        null,
                                        `ComposableSingletons$ShareInvitationScreenKt`.b,
                                        composer,
                                        1572870,
                                        30
                                    )
                                    // Closes the code Row. The spacer and button that follow sit
                                    // in the card column.
                                    composer.s()
                                    SpacerKt.a(
                                        composer,
                                        SizeKt.h(modifier2, 12f)
                                    )
                                    val buttonModifier = SizeKt.f(modifier2, 1.0f)
                                    val strB2 = StringResources_androidKt.a(R.string.share_referral_code, composer)
                                    // Each call here runs even when an earlier one is true. This
                                    // lambda is keyed on analytics, code and context but not on
                                    // haptics, because ShareAction receives no haptics.
                                    val shareChanged = composer.A(analytics) or composer.M(code) or composer.A(context)
                                    var objY2 = composer.y()
                                    if (shareChanged || objY2 == Composer.Companion.a) {
                                        objY2 = ShareAction(
                                            analytics,
                                            code,
                                            context
                                        )
                                        composer.r(objY2)
                                    }
                                    CustomButtonKt.a(
                                        buttonModifier,
                                        strB2,
                                        true,
                                        false,
                                        0,
                                        0L,
                                        0L,
                                        objY2 as Function0<Unit>,
                                        composer,
                                        3462,
                                        112
                                    )
                                    // Height is paddingValues.a() plus 32. For example, with a()
                                    // returning 24 the spacer is 56.
                                    SpacerKt.a(
                                        composer,
                                        SizeKt.h(
                                            modifier2,
                                            paddingValues.a() + 32
                                        )
                                    )
                                    // These close the card column, the scrolling column and the
                                    // box, in that order. Adding or removing a node above must
                                    // keep the D/s pairs matched.
                                    composer.s()
                                    composer.s()
                                    composer.s()
                                }
                            }
                        }
                    }
                }
            }
        } else {
            composer.F()
        }
        return Unit
    }
}
