/*
 * Shows the optional-update prompt inside a bottom sheet: an image, a title, a description and a
 * changelog entry in a scrolling column, with a fixed action bar drawn over it. The column writes
 * its measured height into shared state. The bar's offset lambda reads that height and the sheet's
 * current offset, and places the bar at whichever comes first: the end of the content or the
 * bottom of the visible sheet. Tapping the changelog sets a local flag, and a coroutine turns that
 * flag into sheetState.show().
 */
package com.prilelor.uvnative.presentation.ui.splash

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.splash.UpdateInfo
import com.prilelor.uvnative.presentation.components.CustomButton
import io.soltarel.analytics.events.SyraniaScreen
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SoftUpdateContent(
    info: UpdateInfo?,
    modifier: Modifier = Modifier,
    peekHeight: Float,
    onDismiss: () -> Unit,
    sheetState: SheetState
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val context = LocalContext.current
    // Height in pixels of the scrolling column, written on every layout pass and read by the
    // action bar's offset lambda; it is 0 until the first measurement.
    val text = remember { mutableStateOf(0) }
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.OPTIONAL_UPDATE))

    Box {

            // Content layer at zIndex 0, so the bar at zIndex 1 draws on top. Its bottom padding
            // reserves the bar's 150dp plus peekHeight, so the last content can scroll clear of
            // the bar.
            Column(
                modifier = modifier
                    .align(Alignment.TopCenter)
                    .zIndex(0f)
                    .align(Alignment.BottomCenter)
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    // Measured content height, used to place the action bar below.
                    .onGloballyPositioned { coordinates -> text.value = coordinates.size.height }
                    .padding(start = 16.dp, end = 16.dp, bottom = 150.dp + peekHeight.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(16.dp))
                Image(
                    painter = painterResource(R.drawable.update),
                    contentDescription = "image description",
                    modifier = Modifier.size(140.dp)
                )
                Spacer(Modifier.height(40.dp))
                Text(
                    text = stringResource(R.string.new_update_available),
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.title
                )
                Spacer(Modifier.height(16.dp))

                Text(
                    text = stringResource(
                        R.string.a_new_version_of_nebulavpn_is_ready_update_now_to_enjoy_new_features_and_improvements
                    ),
                    color = AppTheme.colors.subtitle,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    style = AppTheme.typography.body
                )

                // Set by the changelog click; the effect below is keyed on it, so each change from
                // false to true launches one show().
                var showSheet by remember { mutableStateOf(false) }
                LaunchedEffect(showSheet) {
                    if (showSheet) {
                        try {
                            sheetState.show()
                        } finally {
                            // Reset even when show() is cancelled or throws, so the next tap
                            // changes the key again and relaunches the effect.
                            showSheet = false
                        }
                    }
                }

                Spacer(Modifier.height(16.dp))
                // info is forced non-null here; a null UpdateInfo throws NullPointerException as
                // soon as this composes.
                UpdateChangelog(
                    info = info!!,
                    backgroundColor = AppTheme.colors.background,
                    onClick = { showSheet = true }
                )
            }


        // Action bar, 150dp tall, positioned by an offset lambda during placement, so changes in
        // the sheet position or the content height move it without rebuilding the column.
        Column(
            modifier = Modifier
                // Keeps the action bar at the bottom of the visible part of the sheet.
                .offset {
                    // requireOffset throws while the sheet has no offset yet; the fallback of 0
                    // treats the whole screen height as visible.
                    val sheetOffset = runCatching { sheetState.requireOffset() }.getOrDefault(0f)
                    val visibleHeight = screenHeightDp.dp.toPx() - sheetOffset
                    // The measured height includes the column's bottom padding, because the
                    // callback sits outside padding and inside verticalScroll. At density 2 an
                    // 800dp screen is 1600px; with the sheet top at 400px, 1200px are visible.
                    // With content of 2000px and peekHeight 56, 412px are subtracted, so y = 1200
                    // − 412 = 788. With content of 900px, y = 488, which puts the bar's top at the
                    // end of the real content.
                    val y = minOf(visibleHeight, text.value.toFloat()) - (150f + peekHeight).dp.toPx()
                    IntOffset(0, y.roundToInt())
                }
                .background(AppTheme.colors.surface, RectangleShape)
                .height(150.dp)
                .fillMaxWidth()
                .zIndex(1f)
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            // Opens this package's store page through a market: URI. NEW_TASK lets a non-Activity
            // context start it, and runCatching swallows the failure when no app handles the URI,
            // leaving the prompt on screen.
            CustomButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.common_general_cta_update),
                true,
                false,
                onClick = {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${context.packageName}")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    runCatching { context.startActivity(intent) }
                }
            )
            Spacer(Modifier.height(8.dp))
            // Not now only calls onDismiss; closing the sheet is up to the caller.
            Button(
                onClick = { onDismiss() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.not_now), color = AppTheme.colors.buttonText, style = AppTheme.typography.button) }
            Spacer(Modifier.height(peekHeight.dp))


        }
        }



}
