/*
 * Renders one of nineteen fixed composable bodies, chosen by the index given at construction:
 * button labels, section titles with a spacer, a shimmer loading block, copy indicators, banner
 * rows, or plain text. The instance is called through the three-argument Function3 interface.
 * invoke casts the stored content to ComposableLambda and forwards the first argument as the slot
 * value, the second as the Composer and the third as the Int change flags. Only the banner
 * branches read the slot value. Because the index never changes, an instance always draws the same
 * branch.
 */
package com.prilelor.uvnative.presentation.ui.splash

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.shimmer
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsPlaceholder
import com.prilelor.uvnative.util.BannerIcon
import com.prilelor.uvnative.util.TitleSubtitleRow

/**
 * Any index outside 0 to 18, such as 19 or -1, falls through to the else branch and shows "Clear".
 */
@Suppress("UNCHECKED_CAST")
class SplashContentLambda(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The single parameter is the slot value that invoke passes through; every branch except 13 to
     * 15 ignores it.
     */
    private val content: @Composable (Any?) -> Unit = { p1 ->
        when (index) {
            // Branches 0 and 2 draw the same not-now label, and branches 1 and 11 draw the same
            // back label.
            0 -> ButtonLabel(stringResource(R.string.not_now))
            1 -> ButtonLabel(stringResource(R.string.subscription_general_cta_back))
            2 -> ButtonLabel(stringResource(R.string.not_now))
            // Branches 3 and 6 share this layout and differ only in the string resource. Each is
            // a title on a full-width modifier, in title typography and primaryText colour,
            // followed by a 16 spacer.
            3 -> SectionTitle(stringResource(R.string.trasactions_history))
            // The cancel-refund label gets the same button styling as the other labels.
            4 -> ButtonLabel(
                stringResource(R.string.subscription_general_cta_cancel_subscription_refund_cancel_subscription_refund_title_case)
            )
            // The order is fixed: shimmer box, 8 spacer, SubscriptionsPlaceholder, 16 spacer,
            // shimmer box again, 8 spacer. Both boxes use the same 20, 128 and 12 values, so
            // changing one without the other makes them differ.
            5 -> {
                // Shimmer placeholders shown while subscriptions load
                Box(Modifier.height(20.dp).width(128.dp).clip(RoundedCornerShape(12.dp)).shimmer())
                Spacer(Modifier.height(8.dp))
                SubscriptionsPlaceholder()
                Spacer(Modifier.height(16.dp))
                Box(Modifier.height(20.dp).width(128.dp).clip(RoundedCornerShape(12.dp)).shimmer())
                Spacer(Modifier.height(8.dp))
            }
            6 -> SectionTitle(stringResource(R.string.disused_subscriptions))
            // Branches 7 to 10 emit on every invocation. Branches 7 and 9 are the same, as are 8
            // and 10.
            7 -> CopiedLabel()
            8 -> CopyIcon()
            9 -> CopiedLabel()
            10 -> CopyIcon()
            11 -> ButtonLabel(stringResource(R.string.subscription_general_cta_back))
            12 -> ButtonLabel(stringResource(R.string.skip))
            // Branches 13 to 15 need p1 to be a RowScope, so that TitleSubtitleRow and BannerIcon
            // can use row modifiers; a null or any other value makes the cast throw
            // ClassCastException.
            13 -> with(p1 as RowScope) {
                TitleSubtitleRow(
                    AnnotatedString(stringResource(R.string.update_billing_to_avoid_issues)),
                    stringResource(R.string.payment_needs_attention),
                    stringResource(R.string.fix_in_playstore),
                )
                // The text block is emitted first and the icon second, so the icon follows the
                // text in the row.
                BannerIcon(R.drawable.plan_premium_issue)
            }
            // Branches 14 and 15 differ only in the third string, upgrade-now against
            // try-for-free, and both use plan_premium, while branch 13 uses plan_premium_issue.
            14 -> with(p1 as RowScope) {
                TitleSubtitleRow(
                    AnnotatedString(stringResource(R.string.no_ads_unlimited_connection_and_more)),
                    stringResource(R.string.subscription_general_title),
                    stringResource(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case),
                )
                BannerIcon(R.drawable.plan_premium)
            }
            15 -> with(p1 as RowScope) {
                TitleSubtitleRow(
                    AnnotatedString(stringResource(R.string.no_ads_unlimited_connection_and_more)),
                    stringResource(R.string.subscription_general_title),
                    stringResource(R.string.try_premium_for_free),
                )
                BannerIcon(R.drawable.plan_premium)
            }
            // Branches 16 to 18 and the else branch use literal strings rather than string
            // resources.
            16 -> Text("Refresh")
            17 -> Text("Save")
            18 -> Text("Share")
            else -> Text("Clear")
        }
    }

    /**
     * Used by branches 0, 1, 2, 4, 11 and 12, so a change to the button colour or typography here
     * affects all six.
     */
    @Composable
    private fun ButtonLabel(text: String) {
        Text(text, color = AppTheme.colors.buttonText, style = AppTheme.typography.button)
    }

    /**
     * Emits two sibling nodes into the caller's layout, so keeping the spacer here gives both
     * title branches the same gap.
     */
    @Composable
    private fun SectionTitle(text: String) {
        Text(
            text,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.title,
        )
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Shown in the caption style with the secondaryText colour, which sets it apart from the
     * button labels.
     */
    @Composable
    private fun CopiedLabel() {
        Text(
            stringResource(R.string.copied),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.caption,
        )
    }

    /**
     * Draws the icon at 24 dp, tinted with the theme's iconTint, with "Copy" as its content
     * description.
     */
    @Composable
    private fun CopyIcon() {
        Image(
            painter = painterResource(R.drawable.ic_copy),
            contentDescription = "Copy",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
        )
    }

    /**
     * p2 must be a Composer and p3 an Int, or the casts throw. The result is always Unit,
     * whichever branch draws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (content as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        return Unit
    }
}
