/*
 * Runs one of twelve callback bodies, chosen by the integer kind fixed at construction, each of
 * which first casts the captured value and both arguments to the types that branch expects. Kind 0
 * passes two rectangles to a captured strategy and returns its result. Kinds 1 to 9 emit Compose
 * UI through the Composer passed as p1, and kind 10 forwards two strings to a captured
 * integration; all ten return Unit. Any other kind runs the coroutine flow collector's context
 * check and returns an Int count. Because kind and captured value never change, one instance
 * always runs the same branch with the same captured object.
 */
package androidx.compose.ui.text

import android.graphics.RectF

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.SnackbarHostKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.RectHelper_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.Navigator

import com.google.android.gms.internal.ads.ComposeModifierHelper
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.network.storage.NewStorageService
import com.prilelor.uvnative.data.entity.ownconfig.OwnSubscription
import com.prilelor.uvnative.data.entity.survey.Question
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.presentation.ui.main.MainContentLambda2
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsScreenState
import com.prilelor.uvnative.presentation.ui.settings.protocols.ProtocolsViewModel
import com.brimelio.android.internal.BrimeLioPushSubscriptionIntegration

import kotlin.jvm.functions.Function2

import unnamed.ComposeNodeHelper

import kotlin.coroutines.CoroutineContext

/**
 * Shared two-argument callback whose behaviour is chosen by [kind];
 * [captured] holds the value the callback closes over.
 */
class SwitchedComposeLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Ignores its first Int and swaps the order of the other two, so callers using this form get
     * the same object as the primary constructor.
     */
    constructor(unused: Int, kind: Int, captured: Any?) : this(captured, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts without checking, so a captured value or argument of the wrong type
        // for the kind throws ClassCastException rather than falling through to another branch.
        when (kind) {
            0 -> {
                val strategy = captured as TextInclusionStrategy
                val selectionRect = p1 as RectF
                val characterRect = p2 as RectF
                // Each rectangle goes through the same helper before reaching the strategy, and
                // this is the only branch besides the collector check whose result is returned
                // instead of Unit.
                return strategy.a(RectHelper_androidKt.e(selectionRect), RectHelper_androidKt.e(characterRect))
            }
            1 -> {
                val state = captured as SnackbarHostState
                val composer = p1 as Composer
                val condition = p2 as Int
                // Only bits 0 and 1 of the Int are used: the low bit and whether the pair equals 2
                // are handed to composer.q, and when it returns false, composer.F() runs instead
                // of emitting the snackbar host. For example, 2 gives 0 and false, while 3 gives 1
                // and true.
                if (composer.q(condition and 1, (condition and 3) != 2)) SnackbarHostKt.b(state, null, null, composer, 6)
                else composer.F()
            }
            2 -> {
                val activity = captured as MainActivity
                val composer = p1 as Composer
                val condition = p2 as Int
                if (composer.q(condition and 1, (condition and 3) != 2)) {
                    // The navigation controller is created with no extra navigators and is passed
                    // down to the content lambda below.
                    val navController = androidx.navigation.compose.NavHostControllerKt.b(emptyArray<Navigator<*>>(), composer)
                    val windowSizeClass = androidx.compose.material3.windowsizeclass.AndroidWindowSizeClass_androidKt.a(activity, composer)
                    val windowWidthSizeClass = windowSizeClass.a
                    
                    val maxFontScale = 
                        if (windowWidthSizeClass != 0) {
                            // Maps the value read from the window size class to a font-scale cap:
                            // 1 gives 1.3, 2 gives 1.8, and 0 or any other value gives 1.0. For
                            // example, a value of 2 passes 1.8 to the content lambda.
                            if (windowWidthSizeClass == 1) 1.3f
                            else {
                                if (windowWidthSizeClass == 2) 1.8f
                                else 1.0f
                            }
                        } else 1.0f

                    // When the value returned by composer.y() is the companion sentinel, the
                    // language is read from storage, falls back to "en" when null, and is handed
                    // to composer.r; any other value is reused as a String without reading storage
                    // again.
                    val selectedLanguage = composer.y().let { if (it == androidx.compose.runtime.Composer.Companion.a) { val s = NewStorageService(activity).getMmkvString("selected_language", "en") ?: "en"; composer.r(s); s } else it as String }
                    // Only "ar" switches to Vazirmatn. Every other code, including the "en"
                    // default, uses the Syrania family.
                    val fontFamily = if (selectedLanguage == "ar") com.syrania.library.designsystem.theme.VazirmatnFontFamily else com.syrania.library.designsystem.theme.SyraniaFontFamily

                    // The activity's analytics helper is supplied as a composition local value
                    // around the content lambda, which receives the font-scale cap, the font
                    // family, the activity and the navigation controller.
                    val analyticsHelper = activity.getAnalyticsHelper()
                    androidx.compose.runtime.CompositionLocalKt.a(com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper.b(analyticsHelper), androidx.compose.runtime.internal.ComposableLambdaKt.c(-115363729, MainContentLambda2(maxFontScale, fontFamily, activity, navController), composer), composer, 56)
                } else composer.F()
            }
            3 -> {
                val screenState = captured as MyConfigsScreenState
                // This branch has no bit check of its own and ignores p2; it forwards the captured
                // state and the composer to the import status composable.
                com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.ImportStatus(screenState, p1 as Composer, androidx.compose.runtime.RecomposeScopeImplKt.a(1))
            }
            4 -> {
                val subscription = captured as OwnSubscription
                val composer = p1 as Composer
                val condition = p2 as Int
                if (composer.q(condition and 1, (condition and 3) != 2)) {
                    // Shows the subscription's name with every other text parameter left at its
                    // default.
                    TextKt.b(subscription.name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else composer.F()
            }
            5 -> {
                // The bitmap may be null; in that case the column below still shows the subtitle,
                // just without the image.
                val bitmap = captured as android.graphics.Bitmap?
                val composer = p1 as Composer
                val condition = p2 as Int
                if (composer.q(condition and 1, (condition and 3) != 2)) {
                    val modifier = Modifier
                    // The column fills the full available size, uses the library's arrangement and
                    // alignment values, and its measure policy is built before the node is
                    // emitted.
                    val fill1 = SizeKt.f(modifier, 1.0f)
                    val horizontalAlignment = Alignment.n
                    val columnMeasurePolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer, 48)
                    val compositeKeyHash = composer.I()
                    val compositionLocalMap = composer.o()
                    val composedModifier = ComposedModifierKt.d(composer, fill1)
                    val emitNode = androidx.compose.ui.node.ComposeUiNode.b
                    if (!(composer.j() != null)) ComposablesKt.b()
                    composer.D()
                    if (composer.f()) composer.E(emitNode) else composer.p()
                    Updater.a(composer, columnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.f)
                    Updater.a(composer, compositionLocalMap, androidx.compose.ui.node.ComposeUiNode.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.g
                    // The composite key hash is written when composer.f() is true or when the
                    // value from composer.y() differs from the current hash.
                    if (composer.f() || composer.y() != compositeKeyHash) {
                        ComposeNodeHelper.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, composedModifier, androidx.compose.ui.node.ComposeUiNode.d)
                    // The two branches open groups with different keys, and composer.H() runs
                    // after either one, so both paths close their group in the same place.
                    if (bitmap == null) {
                        composer.N(566165819)
                    } else {
                        composer.N(566165820)
                        val asImageBitmap = AndroidImageBitmap(bitmap)
                        // The QR image uses a string resource as its content description and a
                        // full-width modifier with 8 of padding, passed through PaddingKt.h.
                        val qrDescription = StringResources_androidKt.a(com.soltarel.R.string.byo_export_qr, composer)
                        val fillWidth = PaddingKt.h(SizeKt.f(modifier, 1.0f), 0.0f, 8, 1)
                        ImageKt.b(asImageBitmap, qrDescription, fillWidth, composer, 384)
                    }
                    composer.H()
                    // The subtitle text comes from a helper that is given the modifier, the
                    // spacing of 8 and the subtitle resource, and is drawn after the optional
                    // image in the same column.
                    val text = ComposeModifierHelper.stringResourceAfterSpacer(modifier, 8, composer, com.soltarel.R.string.byo_export_qr_subtitle, composer)
                    val appTypography = AppTheme.getAppTypography(composer)
                    TextKt.b(text, null, AppTheme.getSyraniaColors(composer).f(), 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, appTypography.m, composer, 0, 0, 130042)
                    composer.s()
                } else composer.F()
            }
            6 -> {
                val viewModel = captured as ProtocolsViewModel
                // Forwards the captured view model and the composer to the protocols route; p2 is
                // ignored.
                com.prilelor.uvnative.presentation.ui.settings.protocols.ProtocolsRoute(viewModel, p1 as Composer, androidx.compose.runtime.RecomposeScopeImplKt.a(1))
            }
            7 -> {
                val stateRef = captured as androidx.compose.runtime.State<*>
                val composer = p1 as Composer
                val condition = p2 as Int
                if (composer.q(condition and 1, (condition and 3) != 2)) {
                    // The state's value is read each time this body runs and cast to the
                    // special-offer state, so a value of any other type fails here; its title is
                    // drawn centred with a copy of the theme text style.
                    TextKt.b((stateRef.value as com.prilelor.uvnative.presentation.ui.specialoffer.SpecialOfferState).title, null, AppTheme.getSyraniaColors(composer).e(), 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, androidx.compose.ui.text.TextStyle.a(AppTheme.getAppTypography(composer).d, 0L, 0L, null, null, 0L, 0, 1, 0L, null, null, 0, 16711615), composer, 0, 0, 130042)
                } else composer.F()
            }
            8 -> {
                val state = captured as com.prilelor.uvnative.presentation.ui.statistics.StatisticsState
                // Forwards the captured statistics state and the composer to the card composable;
                // p2 is ignored.
                com.prilelor.uvnative.presentation.ui.statistics.StatisticsCard(state, p1 as Composer, androidx.compose.runtime.RecomposeScopeImplKt.a(1))
            }
            9 -> {
                val question = captured as Question
                val composer = p1 as Composer
                val condition = p2 as Int
                if (composer.q(condition and 1, (condition and 3) != 2)) {
                    // Shows the question's placeholder using a theme colour and text style.
                    TextKt.b(question.placeholder, null, AppTheme.getSyraniaColors(composer).f(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, AppTheme.getAppTypography(composer).l, composer, 0, 0, 131066)
                } else composer.F()
            }
            10 -> {
                val integration = captured as BrimeLioPushSubscriptionIntegration
                val token = p1 as String
                val appId = p2 as String
                // The safe call skips the forward entirely when integration.c is null.
                integration.c?.m(token, appId)
            }
            else -> {
                // Checks that the emission comes from the collector's own coroutine
                val collector = captured as kotlinx.coroutines.flow.internal.SafeCollector<*>
                // p1 is a running count and p2 is the context element being checked against the
                // same key in the collector's stored context.
                var left = p1 as Int
                val currentKey = p2 as CoroutineContext.Element
                val expectedKey = collector.b
                val key = currentKey.getKey()
                val element = expectedKey.get(key)
                
                // For the Job key, the current job's parents are climbed past every ScopeCoroutine
                // until the expected job or a job of another kind is reached. Emitting inside a
                // coroutineScope of the collecting job therefore passes, while emitting from a
                // launched child stops at that child and throws.
                if (key === kotlinx.coroutines.Job.Key) {
                    val expectedJob = element as kotlinx.coroutines.Job?
                    val currentJob = currentKey as kotlinx.coroutines.Job?
                    var actualJob: kotlinx.coroutines.Job? = null

                    var j = currentJob
                    while (j != null) {
                        if (j === expectedJob || j !is kotlinx.coroutines.internal.ScopeCoroutine) {
                            actualJob = j
                            break
                        }
                        j = j.parent
                    }

                    // If every job up the chain is a ScopeCoroutine, the climb ends with null,
                    // which passes only when the collector's context had no Job either.
                    if (actualJob !== expectedJob)
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $actualJob, expected child of $expectedJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )

                    // A missing expected job adds nothing to the count, so only a matched job
                    // counts as an element.
                    if (expectedJob != null) {
                        left++
                    }
                } else if (currentKey !== element) {
                    // A non-Job element that is not the same instance as the stored one sets the
                    // count to Integer.MIN_VALUE; adding a few more matches leaves it negative, so
                    // it can never equal a valid count.
                    left = Integer.MIN_VALUE
                } else {
                    // An identical element adds one; with three matching elements and a starting
                    // count of 0, the count ends at 3.
                    left++
                }
                return left
            }
        }
        return kotlin.Unit
    }
}
