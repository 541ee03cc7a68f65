/*
 * Lays out a full-screen, vertically centred message: an image, a title, a description, then one
 * or two full-width buttons. Every piece comes from the caller. The composable holds no state and
 * only forwards taps to the two action lambdas.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import com.syrania.library.designsystem.theme.AppTheme

/**
 * Centred message page: a top image, a title, a description and a primary button; the secondary
 * button shows only when it has a text.
 */
@Composable
fun Popper(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    primaryButtonText: String,
    primaryAction: () -> Unit,
    topImageResId: Int,
    topImageTitle: String,
    secondaryButtonText: String?,
    secondaryAction: () -> Unit,
) {
    // fillMaxSize with Arrangement.Center puts the whole block in the middle of the screen. The 24
    // dp horizontal padding also narrows the full-width texts and buttons.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // topImageTitle becomes the image's content description, which accessibility services read
        // out. The image is fixed at 165 dp whatever the drawable's own size.
        Image(
            painter = painterResource(topImageResId),
            contentDescription = topImageTitle,
            modifier = Modifier.size(165.dp)
        )
        // Gaps run 32 dp under the image, 16 dp under the title and 32 dp before the buttons.
        Spacer(Modifier.height(32.dp))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
        Spacer(Modifier.height(32.dp))
        CustomButton(modifier = Modifier.fillMaxWidth(), text = primaryButtonText, onClick = primaryAction)
        // Only null hides the secondary button and its 8 dp gap; an empty string still draws a
        // button with no label. While it is hidden, secondaryAction is never called.
        if (secondaryButtonText != null) {
            Spacer(Modifier.height(8.dp))
            SecondaryCustomButton(modifier = Modifier.fillMaxWidth(), text = secondaryButtonText, onClick = secondaryAction)
        }
    }
}
