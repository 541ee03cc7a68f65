/*
 * Shows the first account-deletion page by logging a screen view for the delete-account page and
 * filling a Scaffold with the shared delete-account content, using its default flags.
 */
package com.prilelor.uvnative.presentation.ui.delete_account

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun DeleteAccountIntroScreen(
    modifier: Modifier = Modifier, navController: NavController
) {
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.DELETE_ACCOUNT_PAGE))
    Scaffold {
        // it is the Scaffold's inner padding, handed on to the content.
        DeleteAccountScreenContent(navController, it)
    }
}
