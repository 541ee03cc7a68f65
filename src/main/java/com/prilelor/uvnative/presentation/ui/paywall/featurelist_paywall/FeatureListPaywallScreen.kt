/*
 * Renders a paywall that lists features. PaywallFeatureListPage records a screen view and a
 * one-time show event, navigates home once state.successGuest becomes true, and hosts the content
 * built by PaywallFooterContent inside a Scaffold. PaywallFeatureList orders the page's features
 * by priority and hands each one to PaywallFeatureItem in a lazy column. AlreadySubscribedFooter
 * and FeatureCheckIcon are small pieces built from the theme: the first emits PaywallEvent.SignIn
 * when tapped, and the second picks an icon from whether a feature is supported.
 */
package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.paywall.FeatureListPage
import com.prilelor.uvnative.presentation.ui.paywall.PaywallContent
import com.prilelor.uvnative.presentation.ui.paywall.PaywallEvent
import com.prilelor.uvnative.util.noRippleClickable
import io.soltarel.analytics.events.SyraniaScreen
import io.soltarel.analytics.events.PaywallFeaturelistShow

@Composable
fun PaywallFeatureList(page: FeatureListPage, modifier: Modifier) {
    // The sort is remembered with page.features as its key, so it runs again only when that list
    // changes. Lower priority values come first, so priorities 3, 1, 2 render in the order 1, 2,
    // 3. sortedBy is stable, so features with equal priorities keep their input order.
    val features = remember(page.features) { page.features.sortedBy { it.priority } }

    val proFeatureColor = AppTheme.colors.background
    val cornerRadius = 16f

    LazyColumn(
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
    ) {
        // The last flag is true only for the final index. For a single feature, index 0 is the
        // last index, so that one row gets true.
        itemsIndexed(features) { index, item ->
            // Each row is drawn by PaywallFeatureItem, with the pro column's colour and corners.
            PaywallFeatureItem(index, item, cornerRadius, proFeatureColor.value.toLong(), index == features.lastIndex)
        }
    }

}

@Composable
fun PaywallFeatureListPage(
    modifier: Modifier = Modifier,
    navController: NavController,
    state: PaywallContent.FeatureList,
    isFree: Boolean = true,
    onEvent: (PaywallEvent) -> Unit,
    hasFreeTrial: Boolean,
    price: String
) {

    TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.PAYWALL_FEATURE_LIST))
    val analyticsHelper = LocalAnalyticsHelper.current

    // The Unit key runs this effect once when the page enters composition. Later recompositions do
    // not fire the show event again.
    LaunchedEffect(Unit) {
        analyticsHelper.trackEvent(PaywallFeaturelistShow)
    }

    if (isFree) {
        BackHandler(enabled = false, onBack = {})
    }

    // This effect restarts whenever successGuest changes. When the flag is true, it navigates to
    // "home_page" and pops the back stack inclusively, so the existing entries are removed beneath
    // the new destination.
    LaunchedEffect(state.successGuest, false) {
        if (state.successGuest) {
            navController.navigate("home_page") {
                popUpTo(0) { inclusive = true }
            }
        }
    }

    // The Scaffold's padding values go straight into the content lambda that PaywallFooterContent
    // returns. The arguments are passed by position, so their order must match that function's
    // parameters.
    Scaffold(
        modifier = modifier,
        containerColor = AppTheme.colors.surface,
    ) { paddingValues ->
        PaywallFooterContent(
            isFree, navController, state, hasFreeTrial, price, analyticsHelper, onEvent
        ).invoke(paddingValues, currentComposer, 0)
    }
}


@Composable
fun AlreadySubscribedFooter(onEvent: (PaywallEvent) -> Unit) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(vertical = 12.dp),
            text = stringResource(R.string.common_general_text_already_subscribed),
            style = AppTheme.typography.labelLarge,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
        )

        // Padding comes before noRippleClickable, so the 12.dp margin sits outside the tappable
        // area. A tap shows no ripple and emits PaywallEvent.SignIn.
        Text(
            modifier = Modifier
                .padding(12.dp)
                .noRippleClickable { onEvent(PaywallEvent.SignIn) },
            text = stringResource(R.string.auth_sign_in_text_sign_in),
            style = AppTheme.typography.labelLarge,
            color = AppTheme.colors.textPrimary
        )
    }
}


@Composable
fun FeatureCheckIcon(isSupported: Boolean, isHighlighted: Boolean) {
    // A supported feature gets a 20.dp check, tinted with the accent colour when highlighted and
    // textPrimary otherwise. An unsupported feature gets a 12.dp gray close icon, and
    // isHighlighted is ignored.
    if (isSupported) {

        Icon(
            painter = painterResource(id = R.drawable.ic_paywall_check),
            contentDescription = "Supported",
            modifier = Modifier.size(20.dp),
            tint = if (isHighlighted) AppTheme.colors.accent else AppTheme.colors.textPrimary
        )
    } else {

        Icon(
            painter = painterResource(id = R.drawable.ic_close_2),
            contentDescription = "Not Supported",
            modifier = Modifier.size(12.dp),
            tint = Color.Gray
        )
    }
}
