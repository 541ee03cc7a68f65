package com.prilelor.uvnative.presentation.ui.home.locations

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.soltarel.R

/**
 * Shown at the end of a selected own-config row: the same checkmark a selected location shows.
 */
@Composable
fun ownConfigRowContent() {
    IconView(
        drawableRes = R.drawable.checkmark,
        size = 20.dp,
    )
}
