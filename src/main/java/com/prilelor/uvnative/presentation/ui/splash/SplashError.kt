package com.prilelor.uvnative.presentation.ui.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.prilelor.analytics.AppScreenName
import io.soltarel.analytics.events.ConnectionIssueShow
import io.soltarel.analytics.events.ConnectionIssueType
import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun SplashError(
    issueType: ConnectionIssueType,
    modifier: Modifier = Modifier,
    reconnectVpn: (() -> Unit)?
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.CONNECTION_ISSUE))

    // Keyed on Unit, so the show event is sent once per entry into composition. A later change of
    // issueType does not send it again.
    LaunchedEffect(Unit) {
        analyticsHelper.trackEvent(
            ConnectionIssueShow(
                pageLocation = SyraniaScreen.SPLASH_SCREEN.screenName,
                connectionIssueType = issueType
            )
        )
    }
        Scaffold { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                // reconnectVpn may be null. In that case the button still shows but the click does
                // nothing.
                Button(onClick = { reconnectVpn?.invoke() }) {
                    Text(text = issueType.name)
                }
            }
        }
}
