/*
 * Builds a sign-out confirmation sheet with a title and an explanation at the top and two buttons
 * pinned to the bottom of a fixed-height panel. The sheet holds no state of its own. onBack goes
 * to the cancel button and onAction goes to the sign-out button. The caller decides what the
 * visible flag means, and the flag only changes how the buttons look and whether they respond.
 * Analytics tracking for the sign-out screen is started from inside the sheet, so each place that
 * shows it gets the same screen name.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.foundation.background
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
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun LogOutBottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    onAction: () -> Unit={},
    onBack: () -> Unit={}
) {
    // Tags this sheet as the SIGN_OUT screen for analytics. It is called at the top of the
    // composable, so it runs as part of composing the sheet.
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.SIGN_OUT))
    // The height is fixed at 360dp no matter how long the two texts are. The 24dp horizontal
    // padding is applied after the background, so the background still reaches the sheet edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(360.dp)
            .background(AppTheme.colors.sheetBackground, RectangleShape)
            .padding(
                horizontal = 24.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.are_you_sure_want_to_sign_out),
            color = AppTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.you_can_still_browse_with_syrania_but_you_can_always_come_back),
            color = AppTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )

        // This weighted spacer takes all height left over inside the 360dp column. That keeps the
        // texts at the top and the button row at the bottom. If the texts grow, the spacer shrinks
        // toward zero before anything else is squeezed.
        Spacer(Modifier.weight(1f))

        // Both buttons are disabled while visible is true, and the same flag shows the sign-out
        // button as loading. Each button takes half of the row width, minus the 8dp gap between
        // them.
        Row {
            Button(
                modifier=Modifier.weight(1f), onClick = onBack,
                enabled = !visible
            ) {
                Text(text = stringResource(R.string.cancel))
            }
            Spacer(Modifier.width(8.dp))
            CustomButton(
                modifier=Modifier.weight(1f),
                text = stringResource(R.string.settings_general_cta_sign_out_sign_out_title_case),
                enabled = !visible,
                isLoading = visible,
                onClick = onAction
            )
        }
        // This keeps a 32dp margin between the buttons and the bottom edge of the sheet.
        Spacer(Modifier.height(32.dp))
    }

}
