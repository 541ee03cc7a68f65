/*
 * Shows the closing thank-you panel after feedback, logging a view of the final feedback screen
 * and calling onClick when the done button is pressed. The column has a fixed height, and two
 * weighted spacers share its leftover space. This places the image and texts mid-column with the
 * button at the bottom.
 */
package com.prilelor.uvnative.presentation.ui.survey

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
fun ThankYouScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.FEEDBACK_FINAL))

    // The fixed 600 dp height gives the weighted spacers a bounded space to divide, inside 16 dp
    // of padding on every side.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(600.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Equal in weight to the spacer above the button, so the free height splits evenly above
        // and below the image-and-text block.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(id = R.drawable.thank_you),
            contentDescription = "image description",
            modifier = Modifier.size(160.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.thank_you_for_getting_back_to_us),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title

        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.thank_you_Description_feedback),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body

        )
        // Takes the other half of the free height, pushing the button down to the bottom of the
        // padded column.
        Spacer(modifier = Modifier.weight(1f))
        // The button is always enabled and never shows loading. onClick defaults to a no-op, so a
        // caller that omits it gets a button that does nothing.
        CustomButton(
            text = stringResource(id = R.string.settings_general_cta_done),
            modifier = Modifier.fillMaxWidth(1f),
            enabled = true,
            isLoading = false,
            onClick = onClick
        )
    }

}
