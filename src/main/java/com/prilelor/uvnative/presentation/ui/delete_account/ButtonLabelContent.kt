/*
 * Renders the label row of a resend-code button. When the remaining seconds are positive, it first
 * shows a fixed-size MM:SS countdown. It then shows the resend text, which is blank while the
 * timer runs, in a color chosen by pickTextColor from the running flag. Both inputs are State
 * objects read during composition, so their changes recompose the row.
 */
package com.prilelor.uvnative.presentation.ui.delete_account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.ui.login_register.register.pickTextColor
import java.util.Locale

internal class ButtonLabelContent(
    private val remainingSeconds: State<Int>,
    private val isTimerRunning: State<Boolean>,
    private val variant: Int,
) {

    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: RowScope) {
        Row {
            // A zero or negative count hides the countdown, so only positive values are formatted.
            if (remainingSeconds.value > 0) {
                // Keyed on the seconds value, so the string is rebuilt only when it changes: 125
                // gives 125 % 60 = 5 seconds and (125 - 5) / 60 = 2 minutes, shown as 02:05.
                val timer = remember(remainingSeconds.value) {
                    val seconds = remainingSeconds.value % 60
                    val minutes = (remainingSeconds.value - seconds) / 60
                    String.format(
                        Locale.US,
                        "%02d:%02d",
                        minutes,
                        seconds
                    )
                }
                Text(
                    modifier = Modifier.size(42.dp),
                    text = timer,
                    color = AppTheme.colors.textPrimary,
                    maxLines = 1,
                    style = AppTheme.typography.labelSmall
                )
            }
            // While the timer runs, the label text is empty.
            Text(
                text = if (isTimerRunning.value) {
                    ""
                } else when (variant) {
                    // Variant 0 uses the localized string resource, and any other variant uses a
                    // fixed English literal.
                    0 -> stringResource(R.string.common_general_cta_resend_code)
                    else -> "Resend Code"
                },
                color = isTimerRunning.value.pickTextColor(),
                style = AppTheme.typography.labelMedium
            )
        }
    }
}
