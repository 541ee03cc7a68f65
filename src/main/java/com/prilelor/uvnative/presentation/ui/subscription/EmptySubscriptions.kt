package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName

import io.soltarel.analytics.events.SyraniaScreen

/**
 * Screen shown when there are no subscriptions. The caller handles navigation through onBack and
 * onSeePlans.
 */
@Composable
fun EmptySubscriptions(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onSeePlans: () -> Unit,
) {
    // Reports this screen to analytics as SUBSCRIPTION_EMPTY, which is separate from the refund
    // sheet's screen name.
    TrackScreenViewEvent(
        name = AppScreenName.Screen(SyraniaScreen.SUBSCRIPTION_EMPTY)
    )
    // The column takes the Scaffold's contentPadding so its buttons stay clear of the scaffold's
    // bars and insets.
    Scaffold { contentPadding ->
        Column(modifier = Modifier.padding(contentPadding)) {
            IconButton(onClick = onBack) {
            }
            Button(onClick = onSeePlans) {
            }
        }
    }
}
