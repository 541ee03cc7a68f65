/*
 * Shows the closing account-deletion page by logging a screen view for the final page and
 * rendering the shared delete-account content inside a Scaffold.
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
fun FinishDeleteAccountScreen(
    modifier: Modifier = Modifier,
    navController: NavController
) {
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.DELETE_ACCOUNT_FINAL))
    Scaffold {
        // This call differs from the intro page only by passing isDeleteAccountFinal = true.
        DeleteAccountScreenContent(navController, it, isDeleteAccountFinal = true)
    }
}
