/*
 * Draws the home screen's tappable card for the selected location: a left icon, the location name
 * with an optional tag and, while connected, a quality chart and ping, then an optional ads tag
 * and an arrow. Everything shown is read from the one HomeScreenState passed in. The only output
 * is the onClick callback, fired by a tap anywhere on the card. The left icon comes from local
 * drawables in preview mode, when there is no image URL, or when the location has no code.
 * Otherwise Coil's AsyncImage loads it from the URL.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.LocalDarkTheme
import com.syrania.library.designsystem.theme.QualityChart
import com.prilelor.uvnative.data.entity.server.Quality
import com.soltarel.R
import com.prilelor.uvnative.services.country.CountryMap
import com.prilelor.uvnative.util.noRippleClickable

@Composable
fun HomeServerCard(
    state: HomeScreenState,
    onClick: () -> Unit
) {
    val userPremium = state.isUserPremium
    val currentLocation = state.selectedLocation

    // The background is drawn with the rounded shape, and the clip then keeps the children and the
    // click area inside the same 18.dp corners.
    Row(
        modifier = Modifier
            .height(84.dp)
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .background(
                color = AppTheme.syraniaColors.info,
                shape = RoundedCornerShape(18.dp)
            )
            .clip(RoundedCornerShape(18.dp))
            .noRippleClickable {
                onClick.invoke()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(24.dp))

        val isDarkTheme = LocalDarkTheme.current
        val imageUrl = currentLocation.imageURL
        val locationCode = currentLocation.code
        // A local drawable is used in three cases: in inspection mode (previews, where remote
        // loading is not wanted), when imageUrl is null or empty, and when the location code is
        // empty. In every other case the image comes from the URL in the else branch.
        if (LocalInspectionMode.current || imageUrl.isNullOrEmpty() || !locationCode.isNotEmpty()) {
            val imageResId = when {
                // A location with a code uses its country flag. This branch is reached in preview
                // mode or when the code is set but imageUrl is missing.
                locationCode.isNotEmpty() -> CountryMap.getFlagResId(
                    LocalContext.current, locationCode
                )

                // When there is no location code, premium users get the premium auto icon. The
                // dark theme selects premium_auto and the light theme selects premium_auto_dark.
                // Free users fall through to the plain auto icon.
                userPremium -> {
                    if (isDarkTheme) R.drawable.premium_auto else R.drawable.premium_auto_dark
                }

                else -> {
                    R.drawable.auto
                }
            }

            Image(
                painter = painterResource(imageResId),
                contentDescription = "image description",
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(32.dp)
            )
        } else {
            // The remote image is clipped to a circle at the same 32.dp size as the local icon, so
            // both paths take up the same space.
            AsyncImage(
                model = imageUrl,
                contentDescription = "image description",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(32.dp)
            )
        }
        Spacer(modifier = Modifier.width(16.dp))

        // The weight with fill = true gives this column all the width left after the fixed
        // spacers, the icon, the ads tag and the arrow. That pushes the arrow to the card's end.
        Column(
            modifier = Modifier.weight(1f, fill = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The weight with fill = false lets a long name shrink and end in an ellipsis so
                // the "yours" tag stays visible. A short name keeps its own width, so the tag sits
                // right after it.
                Text(
                    text = currentLocation.name,
                    modifier = Modifier.weight(1f, false),
                    color = AppTheme.syraniaColors.pressed,
                    textAlign = TextAlign.Start,
                    style = AppTheme.appTypography.titleMedium,
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis
                )

                // Own-config locations get the "yours" tag here. The same flag also hides the ads
                // tag further down.
                if (currentLocation.isOwnConfig) {
                    Text(
                        text = stringResource(R.string.byo_yours_tag),
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .border(1.dp, AppTheme.syraniaColors.iconSecondary, shape = RoundedCornerShape(12.dp))
                            .padding(horizontal = 8.dp),
                        color = AppTheme.syraniaColors.focus,
                        style = AppTheme.appTypography.labelSmall
                    )
                }
            }

            // Qualified call so the plain (non-ColumnScope) overload is used
            androidx.compose.animation.AnimatedVisibility(visible = state.isConnected) {
                // The app part of HomeComposables kind 0: the quality bars and the ping under the
                // location name.
                Column {
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null quality skips both the chart and its spacer, leaving only the
                        // ping text. The chart draws one bar per Quality entry and fills the
                        // number given by the quality value.
                        state.quality?.let {
                            QualityChart(filled = it, count = Quality.entries.size)
                            Spacer(modifier = Modifier.width(4.dp))
                        }
                        Text(
                            text = stringResource(R.string.ping_ms, state.ping),
                            color = AppTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.caption
                        )
                    }
                }
            }
        }
        // The ads tag appears only when the user is not premium and the location is not an own
        // config.
        if (!userPremium && !currentLocation.isOwnConfig) {
            Text(
                text = stringResource(R.string.with_ads),
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .border(1.dp, AppTheme.syraniaColors.iconSecondary, shape = RoundedCornerShape(12.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = AppTheme.syraniaColors.border,
                style = AppTheme.appTypography.labelSmall,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // The arrow has no size modifier, so it takes the drawable's own size. It is tinted with
        // the theme's primary icon color.
        Image(
            painter = painterResource(R.drawable.arrow_up),
            contentDescription = stringResource(R.string.expand_server_list),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary)
        )

        Spacer(modifier = Modifier.width(12.dp))
    }
}
