/*
 * Renders the help center: HelpCenterScreen reads the stored app config from HelpViewModel and
 * passes its help and legal links to HelpCenterContent. HelpCenterContent logs a screen view and
 * shows PricingComposable inside a Scaffold, handing it the same links and the NavController.
 * PremiumUpgradeRow draws a tinted icon, a label and a trailing arrow, and opens its link through
 * handleClickUrl when tapped. drawableHightlightColor gives both of the row's icons the same tint.
 * handleClickUrl ignores empty links, so a link missing from the config gives a row that does
 * nothing on tap.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.ui.pricing.PricingComposable
import com.prilelor.uvnative.util.noRippleClickable
import io.soltarel.analytics.events.SyraniaScreen

@Composable
fun HelpCenterScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    model: HelpViewModel = hiltViewModel(),
) {
    // Reading .value runs getLastConfig once, on the first read. Later recompositions reuse that
    // cached result, so a config stored afterwards is not picked up by this screen.
    val appConfig = model.appConfig.value
    HelpCenterContent(
        modifier = modifier,
        privacyPolicyUrl = appConfig.privacyPolicyUrl,
        termOfServiceUrl = appConfig.termOfServiceUrl,
        acknowledgementsUrl = appConfig.acknowledgementsUrl,
        iCantGetConnectedUrl = appConfig.iCantGetConnectedUrl,
        iCanConnectButThereIsAProblem = appConfig.iCanConnectButThereIsAProblem,
        howToUseTheAppUrl = appConfig.howToUseTheAppUrl,
        navController = navController
    )
}

/**
 * Every link defaults to an empty string, which handleClickUrl treats as no link.
 */
@Composable
fun HelpCenterContent(
    modifier: Modifier = Modifier,
    privacyPolicyUrl: String = "",
    termOfServiceUrl: String = "",
    acknowledgementsUrl: String = "",
    iCantGetConnectedUrl: String = "",
    iCanConnectButThereIsAProblem: String = "",
    howToUseTheAppUrl: String = "",
    navController: NavController,
) {


    // Reports the HELP_CENTER screen view from inside the composition, before the content is laid
    // out.
    TrackScreenViewEvent(
        name = AppScreenName.Screen(
            screen = SyraniaScreen.HELP_CENTER
        )
    )



    Scaffold {
        // The caller's modifier goes to PricingComposable, not to the Scaffold.
        PricingComposable(
            modifier = modifier,
            navController = navController,
            howToUseTheAppUrl=howToUseTheAppUrl,
            iCanConnectButThereIsAProblem=iCanConnectButThereIsAProblem,
            iCantGetConnectedUrl=iCantGetConnectedUrl,
            privacyPolicyUrl=privacyPolicyUrl,
            acknowledgementsUrl=acknowledgementsUrl,
            termOfServiceUrl=termOfServiceUrl,


        )
    }
}

@Composable
fun PremiumUpgradeRow(
    modifier: Modifier,
    text: String,
    clickUrl: String,
    iconRes: Int
) {
    val context = LocalContext.current
    Row(
        modifier = modifier.noRippleClickable {
            // Uses the context captured from LocalContext during composition, so the link is
            // started from the screen's own context.
            handleClickUrl(
                context = context,
                url = clickUrl
            )
        },
        verticalAlignment = Alignment.CenterVertically
    ){
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
            modifier = Modifier.size(24.dp),
            colorFilter = drawableHightlightColor()
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = AppTheme.colors.textColor,
            style = AppTheme.typography.rowLabel
        )
        // A weighted spacer with fill set to true takes up all free width, which pushes the arrow
        // to the row's end edge whatever the label's length.
        Spacer(modifier = Modifier.weight(1f, true))

        Image(
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
            modifier = Modifier.size(24.dp),
            colorFilter = drawableHightlightColor()
        )
    }
}

/**
 * Opens the link in whichever app handles ACTION_VIEW for it. An empty link (not configured)
 * opens nothing.
 */
fun handleClickUrl(context: Context, url: String) {
    if (url.isEmpty()) return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Tint shared by the help-center row icons.
 */
@Composable
fun drawableHightlightColor(): ColorFilter = ColorFilter.tint(AppTheme.colors.iconTint)

