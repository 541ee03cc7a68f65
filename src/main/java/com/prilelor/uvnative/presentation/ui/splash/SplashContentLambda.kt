package com.prilelor.uvnative.presentation.ui.splash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString

import com.google.android.gms.internal.ads.b_2
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.ShimmerKt
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsScreenKt
import com.prilelor.uvnative.util.SyraniaInternalBannersCenterKt

/**
 * Dispatches on index to one of twenty fixed slot bodies. The index is fixed at construction, so
 * one instance always draws the same body. Any index outside 0 to 18, negative values included,
 * falls to the last branch and shows "Clear".
 */
class SplashContentLambda(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 must be the scope type named in the chosen branch and p3 must be an Int; otherwise the
     * casts throw ClassCastException before anything is drawn. The result is always Unit, whatever
     * branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                // Branches 0 and 2 are identical, as are branches 1 and 11. Editing one of a pair
                // leaves the other unchanged.
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                // The second argument is false only when bit 16 of changed is set and bit 1 is
                // clear. For example, changed 16 gives false, while 17 or 0 gives true. When q
                // returns false, nothing is emitted and F runs instead.
                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    val color = AppTheme.getAppColors(composer).buttonText()
                    TextKt.b(
                        StringResources_androidKt.a(R.string.not_now, composer),
                        null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTheme.getAppTypography(composer).button,
                        composer, 0, 0, 131066
                    )
                } else {
                    composer.F()
                }
            }

            1 -> {
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    val color = AppTheme.getAppColors(composer).buttonText()
                    TextKt.b(
                        StringResources_androidKt.a(
                            R.string.subscription_general_cta_back,
                            composer
                        ),
                        null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTheme.getAppTypography(composer).button,
                        composer, 0, 0, 131066
                    )
                } else {
                    composer.F()
                }
            }

            2 -> {
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    val color = AppTheme.getAppColors(composer).buttonText()
                    TextKt.b(
                        StringResources_androidKt.a(R.string.not_now, composer),
                        null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTheme.getAppTypography(composer).button,
                        composer, 0, 0, 131066
                    )
                } else {
                    composer.F()
                }
            }

            3 -> {
                val scope: LazyItemScope = p1 as LazyItemScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // Branches 3 and 6 share this layout and differ only in the string resource.
                    // Each is a title built on the 1.0f modifier, in title typography and
                    // primaryText colour, followed by a 16 spacer.
                    val modifier = SizeKt.f(Modifier.Companion.a, 1.0f)
                    val text = StringResources_androidKt.a(
                        R.string.trasactions_history,
                        composer
                    )
                    val style = AppTheme.getAppTypography(composer).title
                    TextKt.b(
                        text,
                        modifier,
                        AppTheme.getAppColors(composer).primaryText(),
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style,
                        composer, 48, 0, 131064
                    )
                    SpacerKt.a(composer, SizeKt.h(Modifier.Companion.a, 16f))
                } else {
                    composer.F()
                }
            }

            4 -> {
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    val color = AppTheme.getAppColors(composer).buttonText()
                    TextKt.b(
                        StringResources_androidKt.a(
                            R.string.subscription_general_cta_cancel_subscription_refund_cancel_subscription_refund_title_case,
                            composer
                        ),
                        null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTheme.getAppTypography(composer).button,
                        composer, 0, 0, 131066
                    )
                } else {
                    composer.F()
                }
            }

            5 -> {
                val scope: LazyItemScope = p1 as LazyItemScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                // The order is fixed: shimmer box, 8 spacer, SubscriptionsPlaceholder, 16 spacer,
                // shimmer box again, 8 spacer. Both boxes use the same 20f, 128f and 12f values,
                // so changing one without the other makes them differ.
                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // Shimmer placeholders shown while subscriptions load
                    BoxKt.a(
                        ShimmerKt.shimmer(
                            ClipKt.a(
                                SizeKt.u(
                                    SizeKt.h(Modifier.Companion.a, 20f),
                                    128f
                                ),
                                RoundedCornerShapeKt.b(12f)
                            )
                        ),
                        composer,
                        0
                    )
                    SpacerKt.a(composer, SizeKt.h(Modifier.Companion.a, 8f))
                    SubscriptionsScreenKt.SubscriptionsPlaceholder(0, composer)
                    SpacerKt.a(composer, SizeKt.h(Modifier.Companion.a, 16f))
                    BoxKt.a(
                        ShimmerKt.shimmer(
                            ClipKt.a(
                                SizeKt.u(
                                    SizeKt.h(Modifier.Companion.a, 20f),
                                    128f
                                ),
                                RoundedCornerShapeKt.b(12f)
                            )
                        ),
                        composer,
                        0
                    )
                    SpacerKt.a(composer, SizeKt.h(Modifier.Companion.a, 8f))
                } else {
                    composer.F()
                }
            }

            6 -> {
                val scope: LazyItemScope = p1 as LazyItemScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    val modifier = SizeKt.f(Modifier.Companion.a, 1.0f)
                    val text = StringResources_androidKt.a(
                        R.string.disused_subscriptions,
                        composer
                    )
                    val style = AppTheme.getAppTypography(composer).title
                    TextKt.b(
                        text,
                        modifier,
                        AppTheme.getAppColors(composer).primaryText(),
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        style,
                        composer, 48, 0, 131064
                    )
                    SpacerKt.a(composer, SizeKt.h(Modifier.Companion.a, 16f))
                } else {
                    composer.F()
                }
            }

            7 -> {
                val scope: AnimatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                // Branches 7 to 10 make no q call, so they emit on every invocation whatever
                // changed holds. Branches 7 and 9 are the same, as are 8 and 10.
                val text = StringResources_androidKt.a(
                    R.string.copied,
                    composer
                )
                val style = AppTheme.getAppTypography(composer).caption
                TextKt.b(
                    text,
                    null,
                    AppTheme.getAppColors(composer).secondaryText(),
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style,
                    composer, 0, 0, 131066
                )
            }

            8 -> {
                val scope: AnimatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                val modifier = SizeKt.p(Modifier.Companion.a, 24f)
                val colorFilter = b_2.f(composer)
                val painter = PainterResources_androidKt.a(R.drawable.ic_copy, 0, composer)
                val contentDescription = StringResources_androidKt.a(
                    R.string.settings_screen_header_freemium_upgrade_button,
                    composer
                )
                ImageKt.a(
                    painter,
                    contentDescription,
                    modifier,
                    null,
                    null,
                    0.0f,
                    colorFilter,
                    composer,
                    384,
                    56
                )
            }

            9 -> {
                val scope: AnimatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                val text = StringResources_androidKt.a(
                    R.string.copied,
                    composer
                )
                val style = AppTheme.getAppTypography(composer).caption
                TextKt.b(
                    text,
                    null,
                    AppTheme.getAppColors(composer).secondaryText(),
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style,
                    composer, 0, 0, 131066
                )
            }

            10 -> {
                val scope: AnimatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                val modifier = SizeKt.p(Modifier.Companion.a, 24f)
                val colorFilter = b_2.f(composer)
                val painter =
                    PainterResources_androidKt.a(R.drawable.ic_copy, 0, composer)
                val contentDescription = StringResources_androidKt.a(
                    R.string.settings_screen_header_freemium_upgrade_button,
                    composer
                )
                ImageKt.a(
                    painter,
                    contentDescription,
                    modifier,
                    null,
                    null,
                    0.0f,
                    colorFilter,
                    composer,
                    384,
                    56
                )
            }

            11 -> {
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    val color = AppTheme.getAppColors(composer).buttonText()
                    TextKt.b(
                        StringResources_androidKt.a(
                            R.string.subscription_general_cta_back,
                            composer
                        ),
                        null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTheme.getAppTypography(composer).button,
                        composer, 0, 0, 131066
                    )
                } else {
                    composer.F()
                }
            }

            12 -> {
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    val color = AppTheme.getAppColors(composer).buttonText()
                    TextKt.b(
                        StringResources_androidKt.a(R.string.skip, composer),
                        null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTheme.getAppTypography(composer).button,
                        composer, 0, 0, 131066
                    )
                } else {
                    composer.F()
                }
            }

            13 -> {
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                var changed: Int = p3 as Int

                // When bits 2 and 4 of changed are both clear, one of them is set from M(scope): 4
                // if it returns true, 2 otherwise. So the test below always sees one of them. For
                // example, changed 0 with M false becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(scope)) 4 else 2)
                }
                // This mask also covers bit 2, so the argument is false only when changed and 19
                // equals 18, e.g. changed 18. The value 2 from above gives 2 and 19 = 2, which is
                // not 18, so it is true.
                if (composer.q(changed and 1, (changed and 19) != 18)) {
                    // changed and 14 forwards only bits 2, 4 and 8, the ones filled in for scope
                    // just above.
                    SyraniaInternalBannersCenterKt.TitleSubtitleRow(
                        scope,
                        AnnotatedString(
                            StringResources_androidKt.a(
                                R.string.update_billing_to_avoid_issues,
                                composer
                            )
                        ),
                        StringResources_androidKt.a(R.string.payment_needs_attention, composer),
                        StringResources_androidKt.a(R.string.fix_in_playstore, composer),
                        composer,
                        changed and 14
                    )
                    SyraniaInternalBannersCenterKt.BannerIcon(R.drawable.plan_premium_issue, 0, composer)
                } else {
                    composer.F()
                }
            }

            // Branches 13 to 15 share the row-plus-icon layout. Branch 13 uses the
            // plan_premium_issue icon and billing strings. Branches 14 and 15 differ only in the
            // call-to-action string.
            14 -> {
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                var changed: Int = p3 as Int

                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(scope)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 19) != 18)) {
                    SyraniaInternalBannersCenterKt.TitleSubtitleRow(
                        scope,
                        AnnotatedString(
                            StringResources_androidKt.a(
                                R.string.no_ads_unlimited_connection_and_more,
                                composer
                            )
                        ),
                        StringResources_androidKt.a(R.string.subscription_general_title, composer),
                        StringResources_androidKt.a(
                            R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case,
                            composer
                        ),
                        composer,
                        changed and 14
                    )
                    SyraniaInternalBannersCenterKt.BannerIcon(R.drawable.plan_premium, 0, composer)
                } else {
                    composer.F()
                }
            }

            15 -> {
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                var changed: Int = p3 as Int

                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(scope)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 19) != 18)) {
                    SyraniaInternalBannersCenterKt.TitleSubtitleRow(
                        scope,
                        AnnotatedString(
                            StringResources_androidKt.a(
                                R.string.no_ads_unlimited_connection_and_more,
                                composer
                            )
                        ),
                        StringResources_androidKt.a(R.string.subscription_general_title, composer),
                        StringResources_androidKt.a(R.string.try_premium_for_free, composer),
                        composer,
                        changed and 14
                    )
                    SyraniaInternalBannersCenterKt.BannerIcon(R.drawable.plan_premium, 0, composer)
                } else {
                    composer.F()
                }
            }

            16 -> {
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                // Branches 16 to 18 and the default branch pass a literal label and no theme
                // colour or typography, unlike the resource-based branches above.
                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    TextKt.b(
                        "Refresh",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.F()
                }
            }

            17 -> {
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    TextKt.b(
                        "Save",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.F()
                }
            }

            18 -> {
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    TextKt.b(
                        "Share",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.F()
                }
            }

            else -> {
                // Reached for index 19 and for every value not listed, so an unexpected index
                // still renders "Clear" instead of failing.
                val scope: RowScope = p1 as RowScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int

                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    TextKt.b(
                        "Clear",
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142
                    )
                } else {
                    composer.F()
                }
            }
        }
        return Unit
    }
}
