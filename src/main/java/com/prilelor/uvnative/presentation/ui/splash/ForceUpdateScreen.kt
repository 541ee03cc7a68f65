/*
 * Renders a full-screen update prompt and reports analytics when it is shown. One boolean state
 * records whether the changelog is expanded: it hides the logo, starts an animated scroll, and is
 * handed to the changelog's click action. Background and logo are layered behind a scrollable
 * column that holds an image and a bottom card with two texts, the changelog, an update button and
 * a button labelled quit. Each click handler is built inside remember and cast to a plain lambda
 * before it is passed on.
 */
package com.prilelor.uvnative.presentation.ui.splash

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable

import com.oblenor.library.designsystem.theme.drawBackground
import com.oblenor.library.designsystem.theme.drawLogo
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.splash.UpdateInfo
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.ui.account.account.StateToggleAction

import io.soltarel.analytics.events.ForceUpdateShow
import io.soltarel.analytics.events.SyraniaScreen

import androidx.camera.core.featuregroup.a_2

/**
 * The suppression covers the three unchecked casts of remembered action objects to () -> Unit
 * further down.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ForceUpdateScreen(info: UpdateInfo, modifier: Modifier = Modifier) {

    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.FORCE_UPDATE))

    val analyticsHelper = LocalAnalyticsHelper.current

    // Keyed on Unit, so the event fires once each time the screen enters composition and not again
    // on recomposition.
    LaunchedEffect(Unit) {
        analyticsHelper.trackEvent(event = ForceUpdateShow)
    }

    // Starts false on every fresh entry into composition. Toggling it recomposes the logo check
    // and restarts the scroll effect below.
    val isChangelogShown = remember { mutableStateOf(false) }

    Box(modifier = modifier
        .fillMaxSize(), Alignment.Center) {

        // Box stacks its children in call order, so the background comes first, the logo sits
        // above it, and the scrolling column is drawn on top of both.
        drawBackground()
        // The logo is dropped while the changelog is open so it does not show behind the expanded
        // content.
        if (!isChangelogShown.value) drawLogo()

        // The same scroll state drives the column and is also read by the changelog effect, which
        // is what lets that effect move the column.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxSize()
                .verticalScroll(state = scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The fixed spacers around the image push the card toward the lower part of the
            // screen. On short screens the column scrolls instead of clipping.
            Spacer(modifier = Modifier.height(150.dp))
            Image(
                painter = painterResource(R.drawable.update),
                contentDescription = "image description",
                modifier = Modifier.size(165.dp)
            )
            Spacer(modifier = Modifier.height(120.dp))

            // The 8dp padding is applied before the background, so it stays outside the surface.
            // The 16dp padding comes after it and insets the content. Only the top corners are
            // rounded.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp)
                    .background(
                        color = AppTheme.colors.surface,
                        shape = RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    )
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    text = stringResource(R.string.update_needed_to_continue),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.titleLarge
                )

                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.to_keep_using_nebula_you_ll_need_to_install_the_latest_version_this_update_brings_important_improvements_and_is_required_to_continue),
                    color = AppTheme.colors.textSecondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    style = AppTheme.typography.bodyMedium
                )

                Spacer(Modifier.height(12.dp))

                // Scroll down to the changelog once it is expanded
                LaunchedEffect(isChangelogShown.value) {
                    // The effect restarts on every change of the flag but only scrolls when the
                    // flag turns true, so collapsing the changelog leaves the scroll position
                    // where it is.
                    if (isChangelogShown.value) {
                        scrollState.animateScrollTo(10000, SpringSpec())
                    }
                }
                UpdateChangelog(
                    info = info,
                    modifier = Modifier,
                    backgroundColor = AppTheme.colors.background,
                    onClick = remember { StateToggleAction(isChangelogShown, 13) } as () -> Unit
                )

                Spacer(Modifier.height(24.dp))
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val context = LocalContext.current
                    CustomButton(
                        Modifier.fillMaxWidth(),
                        stringResource(R.string.update_now),
                        true,
                        false,
                        onClick = remember(analyticsHelper, info, context) {
                            UpdateDownloadAction(analyticsHelper, info, context, 0)
                        } as () -> Unit
                    )

                    Spacer(Modifier.height(16.dp))
                    Button(
                        onClick = remember(analyticsHelper) { a_2(analyticsHelper, 13) } as () -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        forceUpdateScreenContent()
                    }
                    Spacer(Modifier.height(40.dp))
                }
            }
        }
    }
}

/** The force-update screen's quit button label. */
@Composable
private fun forceUpdateScreenContent() {
    // stringResource reads the current configuration, so the label follows the active locale.
    Text(stringResource(R.string.quit))
}
