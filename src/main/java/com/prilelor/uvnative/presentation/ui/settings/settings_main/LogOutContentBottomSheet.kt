/*
 * Shows a fixed-height sheet asking the user to confirm sign-out, with a centred heading and
 * explanation above a Cancel / Sign out button row. The caller owns the loading flag and both
 * callbacks, and this composable only forwards clicks. While isLoading is true only the sign-out
 * button is disabled; Cancel stays clickable. Each time it is composed it calls
 * TrackScreenViewEvent with the sign-out screen name.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import io.soltarel.analytics.events.SyraniaScreen
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.CustomButton

@Composable
fun LogOutContentBottomSheet(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onSignOut: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Placed before the layout, so it runs on every composition of this sheet, including while
    // loading.
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.SIGN_OUT))
    // The 360dp height must stay bounded, because the weighted spacer below has no extra height to
    // take in an unbounded parent.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(360.dp)
            .background(AppTheme.colors.background, RectangleShape)
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.are_you_sure_want_to_sign_out),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.heading
        )

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.you_can_still_browse_with_syrania_but_you_can_always_come_back),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )

        // Takes all height left in the 360dp column after the texts, the button row and the 32dp
        // bottom spacer, so the buttons sit 32dp above the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight 1f, so they split the row width left after the 8dp gap in
            // half.
            Button(
                onClick = onCancel,
                modifier = Modifier.weight(1f),
                enabled = true
            ) {
                Text(text = stringResource(R.string.cancel))
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Because enabled is the inverse of isLoading, onSignOut cannot be clicked again until
            // the caller clears the flag.
            CustomButton(
                text = stringResource(R.string.settings_general_cta_sign_out_sign_out_title_case),
                enabled = !isLoading,
                isLoading = isLoading,
                modifier = Modifier.weight(1f),
                onClick = onSignOut
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}
