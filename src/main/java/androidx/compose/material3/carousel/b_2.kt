/*
 * Dispatches on the id fixed at construction to one of many bodies each time invoke is called.
 * Cases 0 to 2 turn carousel state or a TextFieldValue into a list of parts. Case 6 stores a
 * key/value pair through BrimeLio unless the key is reserved. The remaining cases take a Composer
 * and an Int of flags and build notifications, icons, text, a bar-shaped box, or call other
 * screens' functions. Each case casts its arguments to the types it needs, so calling with the
 * wrong id and argument types fails with ClassCastException.
 */
package androidx.compose.material3.carousel

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.oblenor.library.designsystem.theme.SyraniaBackgroundKt
import com.oblenor.library.designsystem.theme.SyraniaNotificationBuilder
import com.oblenor.library.designsystem.theme.SyraniaNotificationData
import com.oblenor.library.designsystem.theme.SyraniaNotificationKt
import com.syrania.library.designsystem.theme.AppTheme
import com.prilelor.uvnative.presentation.components.SyraniaBottomSheetKt
import com.prilelor.uvnative.presentation.ui.account.account.AccountScreenKt
import com.prilelor.uvnative.presentation.ui.home.locations.LocationScreenKt
import com.brimelio.BrimeLio
import com.brimelio.BrimeLioConfig
import com.brimelio.BrimeLioStateless
import com.brimelio.internal.BrimeLioLogger
import com.brimelio.internal.BrimeLioPreferences

/**
 * Several two-argument lambdas merged into one class; [id] selects which one runs.
 */
class b_2(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so b_2(x, 3) behaves exactly like b_2(3).
     */
    constructor(ignored: Int, id: Int) : this(id)

    /**
     * Any id other than 0 to 27, including negative ones, reaches the else branch, so an
     * out-of-range id draws the test-config icon instead of failing.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            0 -> {
                // Case 0 ignores first and builds three values from the state: g(), h() clamped to
                // the range -0.5 to 0.5, and the current value held in G. For example, h() = 0.8
                // becomes 0.5, -0.7 becomes -0.5 and 0.3 is kept; G must be a
                // SnapshotMutableStateImpl or the cast throws.
                val state = second as CarouselPagerState
                listOf(
                    state.g(),
                    state.h().coerceIn(-0.5f, 0.5f),
                    (state.G as SnapshotMutableStateImpl<*>).value,
                )
            }
            1 -> {
                val state = second as CarouselState
                val pagerState = state.a
                // Case 1 reads three values from the pager state held in a, with no clamping,
                // unlike case 0.
                listOf(pagerState.g(), pagerState.h(), pagerState.j())
            }
            2 -> {
                // Here first is the SaverScope, while in the composable cases first is the
                // Composer; each of the two parts goes through SaversKt.a with its own saver and
                // the same scope.
                val scope = first as SaverScope
                val value = second as TextFieldValue
                // The selection is wrapped in a TextRange before it is passed with SaversKt.p, so
                // that saver always receives a TextRange.
                val selection = value.b
                arrayListOf(
                    SaversKt.a(value.a, SaversKt.a, scope),
                    SaversKt.a(TextRange(selection), SaversKt.p, scope),
                )
            }
            3 -> {
                val composer = first as Composer
                val changed = second as Int
                // The body runs only when q returns true; q gets bit 0 of changed and whether the
                // low two bits differ from 2. For example, changed = 2 gives (0, false), changed =
                // 3 gives (1, true) and changed = 0 gives (0, true). The same test guards every
                // case below that reads changed.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    var remembered = composer.y()
                    // A new state, created with initial value true, is built and passed to
                    // composer.r only when y returns the Composer.Companion.a object itself (an
                    // identity check). Otherwise the object from y is reused.
                    if (remembered === Composer.Companion.a) {
                        remembered = SnapshotStateKt.g(true)
                        composer.r(remembered)
                    }
                    val state: State<*> = remembered as MutableState<*>
                    val data: SyraniaNotificationData = SyraniaNotificationBuilder.a(
                        "Connection Error",
                        "Please check your internet connection.",
                    )
                    // Visibility is read from the state object rather than fixed, so it starts as
                    // true. Case 4 instead passes a constant true and the flag 390 where this case
                    // passes 6.
                    val visible = state.value as Boolean
                    SyraniaNotificationKt.a(
                        PaddingKt.f(SizeKt.f(Modifier, 1.0f), 16f), data, visible,
                        composer, 6, 0,
                    )
                } else {
                    // When q returns false, only F is called and no notification is built.
                    composer.F()
                }
                Unit
            }
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val data: SyraniaNotificationData = SyraniaNotificationBuilder.a(
                        "Connection Error",
                        "Please check your internet connection.",
                    )
                    SyraniaNotificationKt.a(
                        PaddingKt.f(SizeKt.f(Modifier, 1.0f), 16f), data, true,
                        composer, 390, 0,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            5 -> {
                val composer = first as Composer
                // Case 5 ignores second and passes the result of RecomposeScopeImplKt.a(7) with
                // the composer; cases 12, 14 and 16 follow the same shape with 1.
                SyraniaBackgroundKt.a(RecomposeScopeImplKt.a(7), composer)
                Unit
            }
            6 -> {
                val key = first as String
                val value = second as Any
                // Case 6 receives the key as first and the value as second and does nothing at all
                // unless stateless.r() returns true.
                val stateless: BrimeLioStateless = BrimeLio.Q
                if (stateless.r()) {
                    // A key found in BrimeLioPreferences.Companion.b is never stored. A message is
                    // logged only if both the config and its logger are non-null, so with either
                    // missing the call is silently dropped.
                    if (BrimeLioPreferences.Companion.b.contains(key)) {
                        val config: BrimeLioConfig? = stateless.f
                        if (config != null) {
                            val logger: BrimeLioLogger? = config.z
                            logger?.a("Key: $key is reserved for internal use.")
                        }
                    } else {
                        // The argument order is value first, then key, the reverse of this
                        // lambda's own parameters.
                        stateless.q().a(value, key)
                    }
                }
                Unit
            }
            7 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Cases 7 and 15 are line-for-line identical: a Box whose modifier chains
                    // padding, sizes 75 and 6, and a background in the theme colour k() with
                    // RoundedCornerShapeKt.a(50). Change both together to keep them matching.
                    BoxKt.a(
                        BackgroundKt.b(
                            SizeKt.h(SizeKt.u(PaddingKt.h(Modifier, 0.0f, 12f, 1), 75f), 6f),
                            AppTheme.a(composer).k(), RoundedCornerShapeKt.a(50),
                        ),
                        composer, 0,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Cases 8 and 18 ignore both arguments and return Unit, so invoking them has no
            // effect.
            8 -> Unit
            9 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Case 9 passes a literal 0 with the composer, while case 12 passes the result
                    // of RecomposeScopeImplKt.a(1) to the same function.
                    SyraniaBottomSheetKt.b(0, composer)
                } else {
                    composer.F()
                }
                Unit
            }
            10 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Case 10 shows the eye drawable with the description "password visible", and
                    // case 11 shows the exit drawable with "password invisible". Both pass a null
                    // modifier argument, 0L and the flags 48 and 12.
                    IconKt.a(
                        PainterResources_androidKt.a(com.soltarel.R.drawable.eye, 0, composer),
                        "password visible", null, 0L, composer, 48, 12,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            11 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    IconKt.a(
                        PainterResources_androidKt.a(com.soltarel.R.drawable.exit, 0, composer),
                        "password invisible", null, 0L, composer, 48, 12,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            12 -> {
                val composer = first as Composer
                SyraniaBottomSheetKt.b(RecomposeScopeImplKt.a(1), composer)
                Unit
            }
            13 -> {
                val composer = first as Composer
                // Case 13 is the only composable case that returns a value, the WindowInsets from
                // BottomSheetDefaults.b, and it ignores second. The call is placed between
                // composer.N with this constant and composer.H, so keep that pair and the constant
                // together when editing.
                composer.N(-920943514)
                val insets: WindowInsets = BottomSheetDefaults.b(composer)
                composer.H()
                insets
            }
            14 -> {
                val composer = first as Composer
                AccountScreenKt.a(RecomposeScopeImplKt.a(1), composer)
                Unit
            }
            15 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    BoxKt.a(
                        BackgroundKt.b(
                            SizeKt.h(SizeKt.u(PaddingKt.h(Modifier, 0.0f, 12f, 1), 75f), 6f),
                            AppTheme.a(composer).k(), RoundedCornerShapeKt.a(50),
                        ),
                        composer, 0,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            16 -> {
                val composer = first as Composer
                LocationScreenKt.e(RecomposeScopeImplKt.a(1), composer)
                Unit
            }
            17 -> {
                val composer = first as Composer
                val changed = second as Int
                // Case 17 never emits any content: it only calls F, and only when q returns false.
                if (!composer.q(changed and 1, (changed and 3) != 2)) {
                    composer.F()
                }
                Unit
            }
            18 -> Unit
            19 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Cases 19 to 24 differ only in the string resource they pass to TextKt.b;
                    // every other argument, including the trailing 262142, is the same across all
                    // six.
                    TextKt.b(
                        StringResources_androidKt.a(com.soltarel.R.string.byo_add_paste_label, composer), null,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            20 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    TextKt.b(
                        StringResources_androidKt.a(com.soltarel.R.string.byo_add_url_hint, composer), null,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            21 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    TextKt.b(
                        StringResources_androidKt.a(com.soltarel.R.string.byo_add_subscription_name_hint, composer),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            22 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    TextKt.b(
                        StringResources_androidKt.a(com.soltarel.R.string.byo_add_subscription_url_hint, composer),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            23 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    TextKt.b(
                        StringResources_androidKt.a(com.soltarel.R.string.byo_delete_subscription_title, composer),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            24 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    TextKt.b(
                        StringResources_androidKt.a(com.soltarel.R.string.byo_delete_subscription_body, composer),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            25 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Cases 25, 26 and 27 and the else branch share one shape: an icon from a
                    // drawable, a localized description and the theme colour f(). They pass the
                    // flags 0 and 4, where cases 10 and 11 pass 48, 12 and a fixed 0L.
                    IconKt.a(
                        PainterResources_androidKt.a(com.soltarel.R.drawable.ic_refresh_24dp, 0, composer),
                        StringResources_androidKt.a(com.soltarel.R.string.byo_refresh, composer), null,
                        AppTheme.a(composer).f(), composer, 0, 4,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            26 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    IconKt.a(
                        PainterResources_androidKt.a(com.soltarel.R.drawable.ic_qr_code_24dp, 0, composer),
                        StringResources_androidKt.a(com.soltarel.R.string.byo_export_qr, composer), null,
                        AppTheme.a(composer).f(), composer, 0, 4,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            27 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    IconKt.a(
                        PainterResources_androidKt.a(com.soltarel.R.drawable.ic_delete_24dp, 0, composer),
                        StringResources_androidKt.a(com.soltarel.R.string.byo_delete, composer), null,
                        AppTheme.a(composer).f(), composer, 0, 4,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            else -> {
                // This branch catches every id not matched above, not just 28.
                val composer = first as Composer
                val changed = second as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    IconKt.a(
                        PainterResources_androidKt.a(com.soltarel.R.drawable.ic_ping, 0, composer),
                        StringResources_androidKt.a(com.soltarel.R.string.byo_test_config, composer), null,
                        AppTheme.a(composer).f(), composer, 0, 4,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
        }
    }
}
