/*
 * Draws the appearance settings page: a header with a back button, then rows for light, dark and
 * system theme. darkTheme decides which row is marked, and exactly one row is marked for any of
 * its three values. Each row holds a ThemeSwitchAction built with a variant number and runs it on
 * tap. The page keeps no selection of its own and changes only when the caller passes a new
 * darkTheme.
 */
package com.prilelor.uvnative.presentation.ui.settings.theme

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.nav.actions.ThemeSwitchAction
import com.soltarel.R
import com.prilelor.uvnative.presentation.ui.main.MainEvent
import com.prilelor.uvnative.util.BackButton
import com.syrania.library.designsystem.theme.AppTheme

/**
 * The three appearance choices. darkTheme true is dark, false light and null follows the system;
 * a tap goes through ThemeSwitchAction, which updates the splash screen and sends OnThemeChanged.
 */
@Composable
fun ThemeScreenContent(
    navController: NavController,
    onAction: (MainEvent) -> Unit,
    activity: Activity?,
    darkTheme: Boolean?,
) {
    // statusBarsPadding keeps the header below the status bar, while the surfaceContainer
    // background still runs under it.
    Column(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceContainer)
            .statusBarsPadding()
            .padding(horizontal = 16.dp)
    ) {
        // The title is centred over the full width and the back button is pinned to the start, so
        // the title stays centred whatever the button's width.
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            BackButton(Modifier.align(Alignment.CenterStart), AppTheme.colors.background) {
                // Back pops this page off the nav back stack.
                navController.popBackStack()
            }
            Text(
                text = stringResource(R.string.settings_general_navigation_appearance_title),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.titleLarge,
            )
        }
        Spacer(Modifier.height(24.dp))
        // ThemeSwitchAction variants: 2 sends false (light), 0 sends true (dark), 1 sends null (system).
        ThemeOptionItem(R.drawable.light, stringResource(R.string.settings_general_text_light), darkTheme == false,
            remember(onAction, activity) { ThemeSwitchAction(onAction, activity, 2) })
        Spacer(Modifier.height(12.dp))
        // remember is keyed on onAction and activity. A recomposition caused only by a change in
        // darkTheme therefore reuses the same action objects.
        ThemeOptionItem(R.drawable.dark, stringResource(R.string.settings_general_text_dark), darkTheme == true,
            remember(onAction, activity) { ThemeSwitchAction(onAction, activity, 0) })
        Spacer(Modifier.height(12.dp))
        ThemeOptionItem(R.drawable.auto_theme, stringResource(R.string.settings_general_text_system), darkTheme == null,
            remember(onAction, activity) { ThemeSwitchAction(onAction, activity, 1) })
    }
}

/**
 * One tappable option row: an icon, a title taking the spare width, and a round marker that holds
 * a tick when isSelected and is empty otherwise.
 */
@Composable
private fun ThemeOptionItem(iconRes: Int, title: String, isSelected: Boolean, action: ThemeSwitchAction) {
    // clip comes before clickable so the press ripple stays inside the rounded corners. padding
    // comes after clickable so the whole 16 dp inset is part of the tap area. Unselected rows draw
    // a transparent border, so only the selected one shows the primary outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background, RoundedCornerShape(16.dp))
            .border(1.5.dp, if (isSelected) AppTheme.colors.primary else Color.Transparent, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable { action.invoke() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(iconRes), contentDescription = title, modifier = Modifier.size(28.dp))
        Spacer(Modifier.width(16.dp))
        // weight(1f) lets the title take all leftover width, which pushes the marker to the row's
        // end edge.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.bodyLarge,
        )
        // The selected marker is the tick icon on a primary-coloured circle, tinted with the page
        // background colour.
        if (isSelected) {
            Image(
                painter = painterResource(R.drawable.tik),
                contentDescription = "selected",
                modifier = Modifier.size(24.dp).background(AppTheme.colors.primary, CircleShape),
                colorFilter = ColorFilter.tint(AppTheme.colors.surfaceContainer)
            )
        } else {
            // The unselected marker keeps the same 24 dp size, so the title width doesn't shift
            // when the selection moves.
            Box(Modifier.size(24.dp).border(1.5.dp, AppTheme.colors.outline, CircleShape))
        }
    }
}
