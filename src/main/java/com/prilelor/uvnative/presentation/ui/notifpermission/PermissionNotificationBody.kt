/*
 * Lays out the notification permission screen as one full-size column: a dismiss icon at the top
 * end, then the artwork and both texts in the middle of the free height, then the enable button at
 * the bottom. The two callbacks are only forwarded, so the caller decides what dismissing and
 * enabling do.
 */
package com.prilelor.uvnative.presentation.ui.notifpermission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.util.noRippleClickable
import com.syrania.library.designsystem.theme.AppTheme

/**
 * Body of the notification permission screen: a dismiss icon (the secondary action), the artwork,
 * the title and description, and the enable button (the primary action).
 */
@Composable
fun PermissionNotificationBody(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    // The caller's padding, such as insets, is applied first, and the fixed 24 dp side and 16 dp
    // top and bottom margins sit inside it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // A full-width Box with CenterEnd alignment pushes the 24 dp dismiss icon to the trailing
        // edge of the row.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            // The icon has no content description, and noRippleClickable runs onSecondaryAction on
            // tap without a press ripple.
            Image(
                painter = painterResource(R.drawable.dismiss_notif),
                contentDescription = null,
                modifier = Modifier.size(24.dp).noRippleClickable { onSecondaryAction() },
            )
        }
        // This spacer and the one above the button both have weight 1, so they split the leftover
        // height equally and keep the artwork and texts vertically centred.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_notification_permission),
            contentDescription = null,
        )
        // The 24 dp gap under the artwork and the 8 dp gap under the title are fixed, so only the
        // two weighted spacers grow or shrink with the screen height.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.let_s_keep_you_notified),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.permission_notification_description),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.weight(1f))
        // The button fills the width and passes onPrimaryAction straight through as its click
        // handler.
        CustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.common_general_cta_enable_notifications),
            onClick = onPrimaryAction,
        )
    }
}
