/*
 * Lays out the home screen's top bar as one full-width row, with the plan label on the leading
 * side and a tinted menu icon on the trailing side. The composable keeps no state of its own. The
 * label's look comes only from the state it is given, and each tap is passed up through one of the
 * two navigation callbacks.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.util.noRippleClickable

@Composable
fun HomeToolbar(state: ToolbarLabelState, onNavigateToPlans: () -> Unit, onNavigateToSettings: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ToolbarLabel(state = state, onClick = onNavigateToPlans)
        // The weight takes all leftover width in the row, so the menu icon stays at the trailing
        // edge however wide the label is.
        Spacer(modifier = Modifier.weight(1f))
        // Clip comes before the click handler so the tap area is circular, and size 48dp comes
        // before padding 12dp, so the drawn icon is 48 − 2×12 = 24dp inside a 48dp touch target.
        Image(
            painter = painterResource(R.drawable.home_menu),
            contentDescription = stringResource(id = R.string.see_more),
            modifier = Modifier
                .clip(CircleShape)
                .noRippleClickable {
                    onNavigateToSettings()
                }
                .size(48.dp)
                .padding(12.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.secondaryTextColor)
        )
    }
}
