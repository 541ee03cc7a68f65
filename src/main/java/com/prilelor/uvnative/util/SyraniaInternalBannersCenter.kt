/*
 * Renders one home-screen banner chosen by a HomeBannerType. HomeBanner sends each type to its own
 * composable, and four of those build their look from the shared ContentCard, TitleSubtitleRow and
 * BannerIcon pieces: a row whose text column takes the spare width, with an icon at the end. Click
 * callbacks pass from HomeBanner's parameters down into the card, and one variant also logs an
 * analytics event for the given screen. The other types show an AdMob banner whose unit id depends
 * on the environment, or an image loaded by Coil from the title value.
 */
package com.prilelor.uvnative.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.network.di.NetworkConstants
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.analytics.trackAdClickWithScreen
import com.prilelor.uvnative.presentation.ui.home.home.AdMobBanner
import com.prilelor.uvnative.presentation.ui.home.home.HomeBannerType

/**
 * Shows nothing for NONE; for any other type it draws that banner followed by a 16dp gap. Which
 * callback fires depends on the type: banners 1 and 2 call onAction1, 3 and 4 call onBannerClick,
 * 5 reports ad load success to onAction2 and failure to onAction3, and 6 calls onAction4 when its
 * image is tapped.
 */
@Composable
fun HomeBanner(
    modifier: Modifier = Modifier,
    type: HomeBannerType,
    badgeCount: Int? = 0,
    title:String?=null,
    onBannerClick: () -> Unit = {},
    onAction1: () -> Unit = {},
    onAction2: () -> Unit = {},
    onAction3: () -> Unit = {},
    onAction4: () -> Unit = {},
    screen: AppScreenName.Screen
) {
    // Returning before the Column means a NONE type adds no trailing spacer and takes no height at
    // all.
    if (type == HomeBannerType.NONE) return
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (type) {
            HomeBannerType.SYRANIA_INTERNAL_BANNER_1 -> ActionBanner(onAction1)
            // badgeCount may be null; CountBanner turns null into 0 before formatting, so a
            // missing count is shown as zero.
            HomeBannerType.SYRANIA_INTERNAL_BANNER_2 -> CountBanner(badgeCount, onAction1)
            HomeBannerType.SYRANIA_INTERNAL_BANNER_3 -> InfoBanner(onBannerClick)
            HomeBannerType.SYRANIA_INTERNAL_BANNER_4 -> ScreenBanner(onBannerClick,screen)
            HomeBannerType.SYRANIA_INTERNAL_BANNER_5 -> {
                val context = LocalContext.current
                // Only an environment name of exactly "dev" selects testBannerId; every other
                // value, including an unexpected one, gets realBannerId. The check runs on each
                // composition of this branch.
                val isDev = NetworkConstants.getEnvironment(context) == "dev"

                val testBannerId = "ca-app-pub-3940256099942544/9214589741"
                val realBannerId = "ca-app-pub-0000000000000000/0000000000"

                AdMobBanner(
                    modifier = Modifier.fillMaxWidth(),
                    adUnitId = if (isDev) testBannerId else realBannerId,
                    onAdLoaded = onAction2,
                    onAdFailed = onAction3
                )
            }

            HomeBannerType.NONE -> Unit
            HomeBannerType.SYRANIA_INTERNAL_BANNER_6 -> {
                // title is passed as the image model here rather than shown as text, and a tap
                // anywhere on the full-width image calls onAction4.
                AsyncImage(
                    modifier = Modifier
                        .noRippleClickable { onAction4() }
                        .fillMaxWidth(),
                    model = title,
                    contentDescription = null
                )
            }
            else -> Unit
        }
        // This spacer follows every type except NONE, including types that fall to else and draw
        // nothing, so those still take 16dp of height.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Card with an accent fill and a secondary border whose two-line title puts the bold intro text
 * above the app name; a tap anywhere on the card calls onClick.
 */
@Composable
private fun InfoBanner(onClick: () -> Unit) {

    ContentCard(
        startColor = AppTheme.colors.accent,
        endColor = AppTheme.colors.secondary,
        onClick = onClick,
    ) {

        TitleSubtitleRow(
            title = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(Strings.getString(Strings.intro))
                }
                append("\n")
                append(Strings.getString(Strings.app_name))
            },
            subtitle = Strings.getString(Strings.secure_fast_friendly),
            label = Strings.getString(Strings.learn_more)
        )

        BannerIcon(R.drawable.ic_info_logo)
    }
}

/**
 * Same card layout in primary colours. The subtitle is a formatted string given the count, with
 * null replaced by 0, so a count of 3 is formatted as 3 and a null count as 0.
 */
@Composable
private fun CountBanner(
    count: Int?,
    onClick: () -> Unit
) {

    ContentCard(
        startColor = AppTheme.colors.primary,
        endColor = AppTheme.colors.primaryVariant,
        onClick = onClick,
    ) {

        TitleSubtitleRow(
            title = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(Strings.getString(Strings.Eligible))
                }
            },
            subtitle = Strings.formatString(
                Strings.key_earn_be_eligible_for_more_reward,
                count ?: 0
            ),
            label = Strings.getString(Strings.View_Progress)
        )


        BannerIcon(R.drawable.ic_trophy)
    }
}

/**
 * Same title and subtitle as InfoBanner, but with a fixed colour literal as fill, an
 * outline-coloured border, a different action label and a different icon.
 */
@Composable
private fun ActionBanner(onClick: () -> Unit) {

    ContentCard(
        startColor = Color(0xFFF59E0B),
        endColor = AppTheme.colors.outline,
        onClick = onClick,
    ) {

        TitleSubtitleRow(
            title = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(Strings.getString(Strings.intro))
                }
                append("\n")
                append(Strings.getString(Strings.app_name))
            },
            subtitle = Strings.getString(Strings.secure_fast_friendly),
            label = Strings.getString(Strings.Setting_up_now)
        )

        BannerIcon(R.drawable.ic_setting_up)
    }

}

/**
 * Wraps onClick so a tap first runs the caller's handler and then records an ad click for screen
 * through the analytics helper taken from the composition. Because of that order, the event is not
 * logged if onClick throws. The title stays on one line, with only the app name in bold.
 */
@Composable
private fun ScreenBanner(
    onClick: () -> Unit,
    screen: AppScreenName.Screen
) {
    val event = LocalAnalyticsHelper.current
    ContentCard(
        startColor = AppTheme.colors.accent,
        endColor = AppTheme.colors.secondary,
        onClick = {
            onClick()
            event.trackAdClickWithScreen(screen)
        },
    ) {

        TitleSubtitleRow(
            title = buildAnnotatedString {
                append(Strings.getString(Strings.intro))
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(Strings.getString(Strings.app_name))
                }
            },
            subtitle = Strings.getString(Strings.secure_fast_friendly),
            label = Strings.getString(Strings.learn_more)
        )

        BannerIcon(R.drawable.ic_key)
    }
}

/* ---------------- SHARED ---------------- */

@Composable
internal fun RowScope.TitleSubtitleRow(
    title: AnnotatedString,
    subtitle: String,
    label: String
) {
    // weight(1f) is why this needs a RowScope receiver: the column takes all the width left after
    // fixed-size siblings such as the 80dp BannerIcon, so long text wraps instead of pushing the
    // icon out of the card.
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.textPrimary
        )

        Spacer(Modifier.height(8.dp))
        Text(subtitle, color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall,fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        // The label and arrow share the accent colour so the pair reads as one call to action. The
        // row has no click handler of its own, so taps on it reach the card's handler.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                label,
                color = AppTheme.colors.accent,
                style = AppTheme.typography.labelLarge
            )
            Image(
                painter = painterResource(R.drawable.ic_right_arrow),
                modifier = Modifier.size(20.dp),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.colors.accent,)
            )
        }
    }
}

// Rounded, bordered, clickable card filled with startColor and outlined with endColor
@Composable
@JvmName("ContentCard")
fun ContentCard(
    startColor: Color,
    endColor: Color,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The order of modifiers matters. clip comes before drawBehind, so the filled rect is cut to
    // the 18dp rounded shape. padding comes last, so the 16dp inset applies only to the content
    // while the fill and border cover the whole card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .noRippleClickable { onClick() }
            .border(1.dp, endColor, RoundedCornerShape(18.dp))
            .drawBehind {
                drawRect(startColor)
            }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

@Composable
internal fun BannerIcon(iconRes: Int) {
    // The 72dp image centred in an 80dp box leaves a 4dp margin on every side, so the icon always
    // takes an 80dp slot in the card row.
    Box(
        modifier = Modifier.size(80.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(iconRes),
            modifier = Modifier.size(72.dp),
            contentDescription = null
        )
    }
}
