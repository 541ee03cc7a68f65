/*
 * Shows the empty state for a server search with no results: a left-aligned label, a fixed-size
 * picture, then a centred title and hint. Fixed spacers set the vertical gaps between them.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

@Composable
fun EmptyServerResultSearch(modifier: Modifier) {
    // The caller's modifier is kept and extended with fillMaxSize. Children are centred
    // horizontally unless they fill the width themselves.
    Column(
        modifier = modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // Because this text fills the width and uses TextAlign.Start, it sits at the left edge
        // even though the column centres its children.
        Text(
            text = stringResource(R.string.servers_general_text_result),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.appColors.textSecondary,
            textAlign = TextAlign.Start,
            style = AppTheme.appTypography.bodyMedium
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The picture is a fixed 184 dp square. ContentScale.Fit scales the drawable to fit inside
        // it without cropping and keeps its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.empty_server_search),
            contentDescription = "image description",
            modifier = Modifier.size(184.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(48.dp))
        // This text has no width modifier, so it is only as wide as its content and the column
        // centres it. TextAlign.Center only affects wrapped lines.
        Text(
            text = stringResource(R.string.not_results_found),
            color = AppTheme.appColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.appTypography.titleMedium
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.please_check_the_spelling_and_retry),
            color = AppTheme.appColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.appTypography.bodySmall
        )
    }
}
