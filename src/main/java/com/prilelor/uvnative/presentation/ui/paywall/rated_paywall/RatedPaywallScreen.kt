/*
 * Builds the rated paywall screen in Jetpack Compose. RatedPayWallScreen records a screen view,
 * sends a PaywallRatedShow event once, and lays out a full-size Scaffold whose single column gives
 * the remaining height to RatedPaywallContent. A null price reaches that content as an empty
 * string. The private helpers draw a pill-shaped chip with an icon beside a price, and a bordered
 * card with a headline and body over two translucent sheets. RatedInfoCard places two store-rating
 * rows on one rounded surface, and colours and text styles come from AppTheme.
 */
package com.prilelor.uvnative.presentation.ui.paywall.rated_paywall

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.soltarel.R
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.paywall.RatedPage
import io.soltarel.analytics.events.SyraniaScreen
import io.soltarel.analytics.events.PaywallRatedShow

/**
 * The navController, page data, trial flag and analytics helper are passed straight to
 * RatedPaywallContent; only the price is changed on the way, with null turned into an empty
 * string.
 */
@Composable
fun RatedPayWallScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    data: RatedPage,
    trialEnabled: Boolean,
    priceText: String?
) {
    TrackScreenViewEvent(
        name = AppScreenName.Screen(SyraniaScreen.PAYWALL_RATED)
    )
    // The analytics helper is read from the composition local once here and serves both the show
    // event and RatedPaywallContent.
    val analyticsHelper = LocalAnalyticsHelper.current
    val context = LocalContext.current
    // Keyed on Unit, the effect runs when the screen first enters composition and not on
    // recomposition, so PaywallRatedShow is sent once per visit rather than on every state change.
    LaunchedEffect(Unit) { analyticsHelper.trackEvent(PaywallRatedShow) }
    // The Column applies safe-content insets before its background and the scaffold padding after
    // it, so the background also covers the scaffold-padded strip; it matches containerColor, so
    // no seam shows at the edges.
    Scaffold(
        modifier = modifier,
        containerColor = AppTheme.colors.background,
        content = { scaffoldPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .safeContentPadding()
                    .background(AppTheme.colors.background)
                    .padding(scaffoldPadding)
            ) {
                // weight(1f) gives RatedContent all the Column height left after other children.
                // The Column already takes the scaffold padding, so none is passed on.
                RatedPaywallContent(
                    navController = navController,
                    ratedPage = data,
                    modifier = Modifier.weight(1f),
                    trialEnabled = trialEnabled,
                    priceText = priceText.orEmpty(),
                    analyticsHelper = analyticsHelper,
                )(PaddingValues())
            }
        }
    )
}

/**
 * Draws a pill chip: RoundedCornerShape(50) means a 50 percent corner radius, so the short ends
 * become full semicircles whatever the chip's size.
 */
@Composable
private fun ParallaxHeroImage(
    painter: Painter,
    priceText: String,
) {
    Surface(
        shape = RoundedCornerShape(50),
        color = AppTheme.colors.chipBackground
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.padding(6.dp)
        ) {
            // A decorative 20dp icon with no content description, so accessibility services read
            // only the price text placed 4dp beside it.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Text(text = priceText)
        }
    }

}

/**
 * Box children draw in order: the 300dp sheet is at the back, the half-transparent 320dp sheet
 * over it and the 275dp card in front. All are centred, so the sheets show 12.5dp and 22.5dp past
 * each side of the card.
 */
@Composable
private fun StackedSheetFeedbackCard(
    headline: String,
    body: String,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.padding(start = 12.dp, bottom = 12.dp)
    ) {
        // Two wider, lower sheets behind the card give it a stacked look.
        Box(
            modifier = Modifier
                .width(300.dp)
                .height(190.dp)
                .padding(top = 8.dp)
                .background(
                    AppTheme.colors.surfaceVariant,
                    RoundedCornerShape(24.dp)
                ),
        )
        // Padding before background insets the painted area, so of its 190dp only the lower 174dp
        // is filled, starting 16dp down against 8dp for the previous sheet.
        Box(
            modifier = Modifier
                .width(320.dp)
                .height(190.dp)
                .padding(top = 16.dp)
                .background(
                    AppTheme.colors.surfaceVariant.copy(alpha = 0.5f),
                    RoundedCornerShape(24.dp)
                ),
        )

        Card(
            modifier = Modifier
                .width(275.dp)
                .height(190.dp),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.background),
            border = BorderStroke(1.dp, AppTheme.colors.outline),
        ) {
            // With the column's 4dp vertical padding and the headline's own 12dp top padding, the
            // headline starts 16dp below the card's top edge.
            Column(
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    textAlign = TextAlign.Center,
                    text = headline,
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier.padding(top = 12.dp),
                    style = AppTheme.typography.f24().withNoVerticalTrim()
                )
                Text(
                    text = body,
                    textAlign = TextAlign.Center,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.f20().withNoVerticalTrim()
                )

            }
        }
    }
}

/**
 * The two store ratings on one rounded card, App Store first: each a store icon, a star and the
 * rating as the server sent it.
 */
@Composable
internal fun RatedInfoCard(appStoreRate: String, playStoreRate: String) {
    // Ratings are shown exactly as the given strings, with no formatting or checks here.
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = AppTheme.colors.chipBackground
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both store icons are loaded from drawable resources through painterResource during
            // composition.
            RatedStarRow(painterResource(R.drawable.ic_paywall_apple), appStoreRate)()
            RatedStarRow(painterResource(R.drawable.ic_paywall_google_play), playStoreRate)()
        }
    }
}

// Line height without the extra space above the first line and below the last.
private fun TextStyle.withNoVerticalTrim(): TextStyle =
    copy(lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None))
