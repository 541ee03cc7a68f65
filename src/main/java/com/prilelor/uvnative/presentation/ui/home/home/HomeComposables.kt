/*
 * Dispatches on kind to one of ten lambda bodies, all sharing the captured value and three untyped
 * parameters. Kinds 0 through 7 are Compose content bodies: p1 is the receiver scope and p2 the
 * Composer. For kinds 1 to 5 and 7, p3 is an Int flag mask. Each of these kinds casts captured to
 * what its content needs, from a HomeScreenState to an UpdateInfo. Kind 8 and the final branch
 * take a Throwable, a Unit and a CoroutineContext, and act on a MutexImpl or a
 * SemaphoreAndMutexImpl. Every branch returns Unit, and a captured value or parameter of the wrong
 * type fails with ClassCastException at its cast.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.canopas.lib.showcase.IntroShowcaseScope
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.ColorDrawAction
import com.syrania.library.designsystem.theme.QualityChartKt
import com.soltarel.R
import com.prilelor.uvnative.data.entity.paywall.DynamicPage
import com.prilelor.uvnative.data.entity.server.Quality
import com.prilelor.uvnative.data.entity.splash.UpdateInfo
import com.prilelor.uvnative.presentation.ui.account.account.AccountStateAction
import com.prilelor.uvnative.presentation.ui.home.locations.LocationScreenKt
import com.prilelor.uvnative.presentation.ui.splash.UpdateChangelogContent
import com.prilelor.uvnative.presentation.ui.survey.ThankYouScreenKt
import com.prilelor.uvnative.util.SyraniaInternalBannersCenterKt
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import unnamed.Helpers
import kotlin.coroutines.CoroutineContext

// kind selects which composable body (or coroutine cancellation handler) this lambda runs.
class HomeComposables(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Builds a kind-8 instance around the given mutex, so invoke takes the MutexImpl branch for
     * it.
     */
    constructor(
        captured: MutexImpl,
        owner: MutexImpl.CancellableContinuationWithOwner,
    ) : this(captured, 8)

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        // The kind fixed at construction must match the type of captured, because each branch
        // casts it without checking.
        when (kind) {
            0 -> {
                // Kind 0 builds a column and, inside it, a row holding the ping chart, the ping
                // text and the optional status block.
                val state = captured as HomeScreenState
                val column = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val horizontalAlignment = Alignment.Companion.m
                // Three values are computed before the node is emitted: this result, composer.o()
                // and the ComposedModifierKt.d result. They are later handed to Updater.a together
                // with setMeasurePolicy, setLocalMap and setModifier respectively.
                val updateReturn = ColumnKt.a(
                    Arrangement.c,
                    horizontalAlignment,
                    composer,
                    0,
                )
                // m is read before the emit so it can be compared with composer.y() when deciding
                // whether Helpers.composeWithKey runs.
                val m = composer.I()
                val updateReturn2 = composer.o()
                val modifier = Modifier.Companion
                val updateReturn3 = ComposedModifierKt.d(
                    composer,
                    modifier,
                )
                // The same MEmit_node factory is passed to composer.E for both the column here and
                // the row below.
                val MEmit_node = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(MEmit_node)
                } else {
                    composer.p()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.f
                Updater.a(
                    composer,
                    updateReturn,
                    setMeasurePolicy,
                )
                val setLocalMap = ComposeUiNode.Companion.e
                Updater.a(
                    composer,
                    updateReturn2,
                    setLocalMap,
                )
                val setKeyHash = ComposeUiNode.Companion.g
                // composeWithKey runs when composer.f() is true or when composer.y() differs from
                // m. When composer.f() is false and the values match, the call is skipped.
                if (composer.f() || composer.y() != m) {
                    Helpers.composeWithKey(
                        m,
                        composer,
                        m,
                        setKeyHash,
                    )
                }
                val setModifier = ComposeUiNode.Companion.d
                Updater.a(
                    composer,
                    updateReturn3,
                    setModifier,
                )
                val modifier2 = SizeKt.h(
                    modifier,
                    4.0f,
                )
                SpacerKt.a(
                    composer,
                    modifier2,
                )
                // The row repeats the column's emit sequence with its own m2 and modifiers,
                // reusing the setter properties read above.
                val verticalAlignment = Alignment.Companion.k
                val updateReturn4 = RowKt.a(
                    Arrangement.a,
                    verticalAlignment,
                    composer,
                    48,
                )
                val m2 = composer.I()
                val updateReturn5 = composer.o()
                val updateReturn6 = ComposedModifierKt.d(
                    composer,
                    modifier,
                )
                if (composer.j() == null) {
                    ComposablesKt.b()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(MEmit_node)
                } else {
                    composer.p()
                }
                Updater.a(
                    composer,
                    updateReturn4,
                    setMeasurePolicy,
                )
                Updater.a(
                    composer,
                    updateReturn5,
                    setLocalMap,
                )
                if (composer.f() || composer.y() != m2) {
                    Helpers.composeWithKey(
                        m2,
                        composer,
                        m2,
                        setKeyHash,
                    )
                }
                Updater.a(
                    composer,
                    updateReturn6,
                    setModifier,
                )
                // A null pingQuality draws neither the chart nor the spacer after it, so the ping
                // text becomes the first item in the row.
                val ping = state.pingQuality
                if (ping == null) {
                    composer.N(902424054)
                    composer.H()
                } else {
                    composer.N(902424055)
                    // The chart receives ping.toInt() and the number of Quality constants, so
                    // adding or removing a Quality entry changes what it is given.
                    QualityChartKt.QualityChart(
                        null,
                        ping.toInt(),
                        Quality.entries.size,
                        composer,
                        0,
                        1,
                    )
                    val spacerModifier = SizeKt.u(modifier, 4.0f)
                    SpacerKt.a(
                        composer,
                        spacerModifier,
                    )
                    composer.H()
                }
                // The ping text is drawn whatever pingQuality is, formatted from R.string.ping_ms
                // with state.ping as its only argument.
                TextKt.b(
                    StringResources_androidKt.b(
                        R.string.ping_ms,
                        arrayOf<Any?>(state.ping),
                        composer,
                    ),
                    null,
                    AppTheme.colors(composer).textSecondary(),
                    0L,
                    null,
                    0L,
                    null,
                    TextAlign(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    AppTheme.typography(composer).caption,
                    composer,
                    0,
                    0,
                    130042,
                )
                // The status block appears only for a non-empty statusText that
                // display.hideStatusText does not hide. Its parts are a spacer, a box given
                // textSecondary and a rounded shape through BackgroundKt.b, another spacer, and
                // the text. For example, statusText "" or hideStatusText true both skip it.
                if (state.statusText.length > 0 && !state.display.hideStatusText) {
                    composer.N(903189941)
                    val spacerWidth = SizeKt.u(modifier, 8.0f)
                    SpacerKt.a(
                        composer,
                        spacerWidth,
                    )
                    val boxModifier = SizeKt.p(modifier, 4.0f)
                    val s = AppTheme.colors(composer).textSecondary()
                    val roundedShape = RoundedCornerShapeKt.a
                    val boxBackground = BackgroundKt.b(
                        boxModifier,
                        s,
                        roundedShape,
                    )
                    BoxKt.a(
                        boxBackground,
                        composer,
                        0,
                    )
                    val spacerModifier2 = SizeKt.u(modifier, 8.0f)
                    SpacerKt.a(
                        composer,
                        spacerModifier2,
                    )
                    val pingError = state.statusText
                    val pingErrColor = AppTheme.colors(composer).textSecondary()
                    val alignText = TextAlign(3)
                    val tokenError = AppTheme.typography(composer).caption
                    TextKt.b(
                        pingError,
                        null,
                        pingErrColor,
                        0L,
                        null,
                        0L,
                        null,
                        alignText,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        tokenError,
                        composer,
                        0,
                        0,
                        130042,
                    )
                } else {
                    // Without the status block, only composer.N with its own key runs here.
                    composer.N(896690450)
                }
                // A single composer.H() follows both branches. The two composer.s() calls then
                // match the two composer.D() calls made for the column and the row.
                composer.H()
                composer.s()
                composer.s()
                return Unit
            }
            1 -> {
                // Kind 1 casts captured to the add-server callback and passes it to
                // LocationActionItem.
                val onAddServer = captured as () -> Unit
                val lazyColumn = p1 as LazyItemScope
                val composer2 = p2 as Composer
                val mask2 = p3 as Int
                // composer.q receives bit 0 of the mask and whether the mask, masked with 0x11,
                // differs from 16. For example, mask 16 gives false, while 0 or 17 give true. When
                // q returns false, composer.F() runs instead of the content. Kinds 2 to 5 use the
                // same test.
                if (composer2.q(
                        mask2 and 1,
                        (mask2 and 0x11) != 16,
                    )
                ) {
                    LocationScreenKt.LocationActionItem(
                        onAddServer,
                        composer2,
                        0,
                    )
                } else {
                    composer2.F()
                }
                return Unit
            }
            2 -> {
                // Kind 2 casts captured to the text itself. It is drawn in the body typography,
                // with 0L for the colour argument and no modifier.
                val localizedText = captured as String
                val rowScope = p1 as RowScope
                val composer3 = p2 as Composer
                val flags2 = p3 as Int
                if (composer3.q(
                        flags2 and 1,
                        (flags2 and 0x11) != 16,
                    )
                ) {
                    TextKt.b(
                        localizedText,
                        null,
                        0L,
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
                        AppTheme.typography(composer3).body,
                        composer3,
                        0,
                        0,
                        131070,
                    )
                } else {
                    composer3.F()
                }
                return Unit
            }
            3 -> {
                // captured may be null. A missing page, secondaryButton or title all fall back to
                // R.string.no_thanks.
                val paywall = captured as DynamicPage?
                val rowScope2 = p1 as RowScope
                val composer4 = p2 as Composer
                val flags3 = p3 as Int
                if (composer4.q(
                        flags3 and 1,
                        (flags3 and 0x11) != 16,
                    )
                ) {
                    val bottomPad = 12.0f
                    val padBottom = PaddingKt.j(
                        Modifier.Companion,
                        0.0f,
                        0.0f,
                        0.0f,
                        bottomPad,
                        7,
                    )
                    val fraction = 1.0f
                    // SizeKt.f receives fraction 1.0 on top of the bottom-padded modifier, and the
                    // result is the only modifier given to the text.
                    val buttonModifier = SizeKt.f(
                        padBottom,
                        fraction,
                    )
                    val paywallPage = paywall
                    val secondaryButton = paywallPage?.secondaryButton
                    var title = secondaryButton?.title
                    // Both branches call composer.N with their own key and share the composer.H()
                    // after them. Only the null branch reads the string resource.
                    if (title == null) {
                        composer4.N(-1411973232)
                        title = StringResources_androidKt.a(
                            R.string.no_thanks,
                            composer4,
                        )
                    } else {
                        composer4.N(-1411974224)
                    }
                    composer4.H()
                    val buttonTitle = AppTheme.typography(composer4).caption
                    TextKt.b(
                        title,
                        buttonModifier,
                        AppTheme.colors(composer4).textPrimary(),
                        0L,
                        null,
                        0L,
                        null,
                        TextAlign(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        buttonTitle,
                        composer4,
                        48,
                        0,
                        130040,
                    )
                } else {
                    composer4.F()
                }
                return Unit
            }
            4 -> {
                // Kind 4 casts captured to the dialog state that is handed to AccountStateAction
                // with kind 11.
                val showOnBoardingDialog = captured as MutableState<*>
                val columnScope = p1 as ColumnScope
                val composer5 = p2 as Composer
                val maskColumn = p3 as Int
                if (composer5.q(
                        maskColumn and 1,
                        (maskColumn and 0x11) != 16,
                    )
                ) {
                    // A new AccountStateAction is created and passed to composer.r only when
                    // composer.y() returns Composer.Companion.a. Otherwise, the object y()
                    // returned is used as the dismiss callback, and it must be a Function0<Unit>
                    // for the cast below.
                    var onDismiss = composer5.y()
                    if (onDismiss === Composer.Companion.a) {
                        onDismiss = AccountStateAction(
                            showOnBoardingDialog,
                            11,
                        )
                        composer5.r(onDismiss)
                    }
                    ThankYouScreenKt.ThankYouScreen(
                        null,
                        onDismiss as Function0<Unit>,
                        composer5,
                        48,
                    )
                } else {
                    composer5.F()
                }
                return Unit
            }
            5 -> {
                // Kind 5 runs the captured ComposableLambdaImpl with the composer and 6 when the
                // mask test passes. The IntroShowcaseScope receiver is not handed to it.
                val showcaseContent = captured as ComposableLambdaImpl
                val introShowcaseScope = p1 as IntroShowcaseScope
                val composer6 = p2 as Composer
                val mask6 = p3 as Int
                if (composer6.q(
                        mask6 and 1,
                        (mask6 and 0x11) != 16,
                    )
                ) {
                    showcaseContent.invoke(
                        composer6,
                        6,
                    )
                } else {
                    composer6.F()
                }
                return Unit
            }
            6 -> {
                // Kind 6 has no mask test: every invocation calls UpdateChangelogContent with the
                // captured UpdateInfo.
                val info = captured as UpdateInfo
                val column2 = p1 as AnimatedVisibilityScope
                val composer7 = p2 as Composer
                // UpdateChangelogContent (ui/splash/UpdateChangelog.kt) draws it.
                UpdateChangelogContent(
                    info,
                    composer7,
                    0,
                )
                return Unit
            }
            7 -> {
                // remainingDays may be null; the day count below falls back to 0 in that case.
                val remainingDays = captured as Int?
                val bannerColumn = p1 as RowScope
                val composer8 = p2 as Composer
                var maskBanner = p3 as Int
                // When bits 1 and 2 are both clear, 4 is added if composer8.M(bannerColumn)
                // returns true, and 2 otherwise. For example, mask 0 becomes 4 or 2, while mask 6
                // is left unchanged.
                if ((maskBanner and 6) == 0) {
                    maskBanner = maskBanner or (if (composer8.M(bannerColumn)) 4 else 2)
                }
                // Unlike kinds 1 to 5, this test masks with 0x13 and compares to 18, so bit 1 also
                // counts. For example, mask 18 gives false, while mask 2 (2 and 0x13 = 2) gives
                // true.
                if (composer8.q(
                        maskBanner and 1,
                        (maskBanner and 0x13) != 18,
                    )
                ) {
                    composer8.N(296411729)
                    // The expiry line is built from two spans: R.string.premium_expires in
                    // textSecondary, then the in_days text in textPrimary with FontWeight.I1.
                    val builder = AnnotatedString.Builder()
                    composer8.N(296412605)
                    val handle = builder.g(
                        SpanStyle(
                            AppTheme.colors(composer8).textSecondary(),
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            65534,
                        ),
                    )
                    // builder.e(handle) sits in finally, so it still runs for the handle from
                    // builder.g if the string lookup throws. The second span does the same.
                    try {
                        builder.c(
                            StringResources_androidKt.a(
                                R.string.premium_expires,
                                composer8,
                            ),
                        )
                    } finally {
                        builder.e(handle)
                    }
                    composer8.H()
                    composer8.N(296418043)
                    val handle2 = builder.g(
                        SpanStyle(
                            AppTheme.colors(composer8).textPrimary(),
                            0L,
                            FontWeight.I1,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            65530,
                        ),
                    )
                    try {
                        // A null remainingDays is formatted as 0, so in_days receives 0 as its
                        // argument.
                        val numDays = remainingDays ?: 0
                        val dayArgs = arrayOf<Any?>(numDays)
                        builder.c(
                            StringResources_androidKt.b(
                                R.string.in_days,
                                dayArgs,
                                composer8,
                            ),
                        )
                    } finally {
                        builder.e(handle2)
                    }
                    composer8.H()
                    // The result of builder.h() is the annotated text handed to BannerTexts.
                    val banner = builder.h()
                    // This composer.H() follows the composer.N(296411729) made before the builder.
                    // Each of the three N calls in this branch has exactly one H.
                    composer8.H()
                    val bannerText = StringResources_androidKt.a(
                        R.string.keep_your_premium_perks,
                        composer8,
                    )
                    val reactivateText = StringResources_androidKt.a(
                        R.string.reactivate_subscription,
                        composer8,
                    )
                    // BannerTexts receives the row scope, the annotated expiry text, the perks
                    // line and the reactivate label, plus maskBanner and 0xe. For example, mask 5
                    // passes 4.
                    SyraniaInternalBannersCenterKt.BannerTexts(
                        bannerColumn,
                        banner,
                        bannerText,
                        reactivateText,
                        composer8,
                        maskBanner and 0xe,
                    )
                    // The banner image is always R.drawable.plan_premium_cancelled whenever the
                    // mask test passes.
                    SyraniaInternalBannersCenterKt.BannerImage(
                        R.drawable.plan_premium_cancelled,
                        0,
                        composer8,
                    )
                } else {
                    composer8.F()
                }
                return Unit
            }
            8 -> {
                // Clears the mutex owner and unlocks it.
                val receiver = captured as MutexImpl
                // The parameters are cast to nullable Throwable, Unit and CoroutineContext, the
                // types a coroutine cancellation handler receives.
                val cause = p1 as Throwable?
                val value = p2 as Unit?
                val description = p3 as CoroutineContext?
                MutexImpl.h.set(
                    receiver,
                    null,
                )
                receiver.c(null)
                return Unit
            }
            else -> {
                // Any kind other than 0 through 8 lands here, so captured must be a
                // SemaphoreAndMutexImpl. The parameter types match those of kind 8, and release()
                // is called on captured.
                val maskFinal = captured as SemaphoreAndMutexImpl
                val error = p1 as Throwable?
                val unitValue = p2 as Unit?
                val coroutineContext = p3 as CoroutineContext?
                SemaphoreAndMutexImpl.c
                maskFinal.release()
                return Unit
            }
        }
    }
}
