/*
 * Draws the toolbar's leading label for one of three states. PREMIUM and GET_FREEMIUM each show a
 * static logo picked by text direction, while GET_PREMIUM shows a tinted pill with an animated
 * diamond and a call-to-action text. Only the GET_PREMIUM branch wires onClick, so a caller's
 * click handler has an effect only in that state. The empty default lets callers leave the handler
 * out.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.util.noRippleClickable

@Composable
fun ToolbarLabel(
    state: ToolbarLabelState,
    onClick: () -> Unit = {}
) {
    when (state) {
        ToolbarLabelState.PREMIUM -> {
            // Direction is taken from the first configured locale's language code, so only "ar"
            // selects the rtl artwork and every other locale gets the ltr image.
            val isRtl =
                LocalConfiguration.current.locales[0].language == "ar"
            val icNavigationImagery = if (isRtl) {
                R.drawable.ic_home_premium_rtl_logo
            } else {
                R.drawable.ic_home_premium_ltr_logo
            }
            Image(
                painter = painterResource(icNavigationImagery),
                contentDescription = stringResource(id = R.string.see_more),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.secondaryTextColor)
            )
        }
        ToolbarLabelState.GET_PREMIUM -> {
            // The background is applied before height and padding, so the 15%-alpha primary fill
            // covers the full 40dp pill. RoundedCornerShape(18) with an Int is a percentage of the
            // shorter side, giving 0.18 × 40dp = 7.2dp corners.
            Row(
                modifier = Modifier
                    .background(
                        AppTheme.colors.primary.copy(alpha = 0.15f), RoundedCornerShape(18)
                    )
                    .height(40.dp)
                    .padding(horizontal = 16.dp)
                    .noRippleClickable {
                        onClick()
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The composition is loaded asynchronously from the raw resource and is null until
                // it is ready. The animation draws nothing until then, and the delegated read
                // recomposes it once loading finishes.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.diamond)
                )
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.size(25.dp)
                )

                // An 8dp gap separates the 25dp animation from the label text inside the 40dp-high
                // row.
                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = stringResource(id = R.string.servers_general_text_get_soltarel_premium),
                    color = AppTheme.colors.primaryTextColor,
                    style = AppTheme.typography.labelText
                )
            }
        }
        ToolbarLabelState.GET_FREEMIUM -> {
            // Same as the PREMIUM branch except for the freemium artwork, with the same "ar"-only
            // direction check, tint and content description, and also with no click handling.
            val isRtl =
                LocalConfiguration.current.locales[0].language == "ar"
            val icNavigationImagery = if (isRtl) {
                R.drawable.ic_home_freemium_rtl_logo
            } else {
                R.drawable.ic_home_freemium_ltr_logo
            }
            Image(
                painter = painterResource(icNavigationImagery),
                contentDescription = stringResource(id = R.string.see_more),
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.secondaryTextColor)
            )
        }

    }
}
