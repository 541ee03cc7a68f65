/*
 * Shows a fixed-height placeholder for when no feedback survey can be answered: an illustration, a
 * headline, an explanatory paragraph and a confirm button pinned to the bottom. The composable
 * holds no state. Its only output is the onClick callback, so the caller decides what confirming
 * does.
 */
package com.prilelor.uvnative.presentation.ui.survey

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.CustomButton

import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun EmptySurveyScreen(onClick: () -> Unit) {
    // The screen-view tracker is called before the layout and is given the FEEDBACK_EMPTY screen
    // name wrapped in AppScreenName.Screen.
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.FEEDBACK_EMPTY))

    // Padding comes before height in the modifier chain, so the 400dp is the content area and the
    // column measures 432dp tall, with 16dp on each side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(400.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        Image(
            painter = painterResource(id = R.drawable.empty_survey),
            contentDescription = stringResource(id = R.string.see_more),
            modifier = Modifier.size(140.dp)
        )

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.coming_soon),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.it_s_not_possible_to_submit_a_feedback_yet_once_available_you_can_find_the_feedback_form_right_here_thank_you_for_being_patient_with_us),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )

        // Weight gives this spacer whatever height the 400dp column has left after the other
        // spacers (32+32+16 = 80dp), the 140dp image, both texts and the button, which pushes the
        // button to the bottom. If the content already fills 400dp, this spacer gets no height.
        Spacer(modifier = Modifier.weight(1f))

        CustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.profile_screen_feedback_survey_empty_dialog_confirm_button),
            isLoading = false,
            onClick = { onClick() }
        )
    }
}
