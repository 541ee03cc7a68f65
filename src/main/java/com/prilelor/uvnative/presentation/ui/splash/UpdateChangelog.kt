package com.prilelor.uvnative.presentation.ui.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.splash.UpdateInfo
//LEFT-OUT// import com.prilelor.uvnative.presentation.ui.home.home.HomeComposables
import com.prilelor.uvnative.util.noRippleClickable

@Composable
fun UpdateChangelog(
    info: UpdateInfo,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    onClick: () -> Unit = {}
) {
// Starts collapsed; remember keeps the flag across recompositions but not once this composable
// leaves the composition.
val expandedVersion = remember { mutableStateOf(false) }
    // Fills the full width with one rounded background behind both the header and the changelog.
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(16.dp) // Set the corner radius
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Fixed 56dp header row; the whole row, not just the arrow, is the tap target.
        Row(
            modifier = Modifier
                .height(56.dp)
                .noRippleClickable {
                    // Flips expansion before calling onClick, so each tap both toggles the section
                    // and notifies the caller.
                    expandedVersion.value = !expandedVersion.value
                    onClick()
                }
                .padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.changelog),
                contentDescription = "image description",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)

            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = R.string.what_s_new),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.sectionTitle


                )
            // Takes all leftover width, pushing the arrow icon to the row's right edge.
            Spacer(modifier = Modifier.weight(1F))
            Image(
                painter =
                if (expandedVersion.value)
                    painterResource(id = R.drawable.arrow_up)
                else painterResource(id = R.drawable.arrow_down),
                contentDescription = "image description",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)

            )
        }

        // Changelog content is composed only while expanded; collapsing animates it out and then
        // drops it.
        AnimatedVisibility(
            visible = expandedVersion.value,
        ) {


            //LEFT-OUT// HomeComposables(
            //LEFT-OUT//
            //LEFT-OUT//     homeViewAction = 6,
            //LEFT-OUT//     updateInfo =info
            //LEFT-OUT//
            //LEFT-OUT// )
        }


    }
}
