/*
 * Builds the help-center screen from URLs the caller passes in: a header with a back button and a
 * centred title, then two cards of link rows. PricingComposable gathers each card as (title, URL,
 * icon) triples, and HelpLinkGroup draws them in the order given. Every row is a PremiumUpgradeRow
 * that receives the URL, so what a tap does is decided in that component.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.soltarel.R
import com.prilelor.uvnative.presentation.ui.settings.settings_main.PremiumUpgradeRow
import com.prilelor.uvnative.util.BackButton
import com.syrania.library.designsystem.theme.AppTheme

/**
 * Help-center body: a back button and title, then the help links (how to use the app, can't
 * connect, connected but a problem) and the legal links (privacy policy, terms, acknowledgements).
 * Each row opens its server-provided URL.
 */
@Composable
fun PricingComposable(
    modifier: Modifier = Modifier,
    navController: NavController,
    howToUseTheAppUrl: String,
    iCanConnectButThereIsAProblem: String,
    iCantGetConnectedUrl: String,
    privacyPolicyUrl: String,
    acknowledgementsUrl: String,
    termOfServiceUrl: String,
) {
    // statusBarsPadding keeps the header below the status bar, and the 24 dp side padding applies
    // to the header and both cards alike.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .statusBarsPadding()
            .padding(horizontal = 24.dp)
    ) {
        // Centre alignment keeps the title centred across the full width, whatever the width of
        // the back button.
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Aligning the back button to CenterStart overrides the Box's centre alignment for
            // this child only, so the title does not move.
            BackButton(Modifier.align(Alignment.CenterStart)) {
                // Popping the back stack returns to whichever screen opened this one.
                navController.popBackStack()
            }
            Text(
                text = stringResource(R.string.settings_general_navigation_help_center_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title,
            )
        }
        Spacer(Modifier.height(16.dp))
        // The second row gets iCantGetConnectedUrl and the third gets
        // iCanConnectButThereIsAProblem, which is the reverse of the parameter order, so keep each
        // URL paired with its own title when editing.
        HelpLinkGroup(
            Triple(stringResource(R.string.settings_general_text_how_to_use_the_app), howToUseTheAppUrl, R.drawable.ic_help_light_bulb),
            Triple(stringResource(R.string.help_center_cant_connect), iCantGetConnectedUrl, R.drawable.ic_help_power_button),
            Triple(stringResource(R.string.settings_general_text_i_can_connect_but_there_is_a_problem), iCanConnectButThereIsAProblem, R.drawable.ic_help_exclamation_mark),
        )
        Spacer(Modifier.height(16.dp))
        // All three legal rows share the same ic_help_terms icon and differ only in title and URL.
        HelpLinkGroup(
            Triple(stringResource(R.string.privacy_policy_login), privacyPolicyUrl, R.drawable.ic_help_terms),
            Triple(stringResource(R.string.terms_conditions), termOfServiceUrl, R.drawable.ic_help_terms),
            Triple(stringResource(R.string.settings_general_text_acknowledgements), acknowledgementsUrl, R.drawable.ic_help_terms),
        )
    }
}

/** One card of links (title, URL, icon), divided by lines. */
@Composable
private fun HelpLinkGroup(vararg links: Triple<String, String, Int>) {
    // The card's background and 18 dp rounded corners are drawn before the 16 dp inner padding, so
    // the padding lies inside the card.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface, RoundedCornerShape(18.dp))
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // Each Triple is destructured as title, URL, icon; a divider is drawn only before the
        // second and later rows, so three links give two dividers and a single link gives none.
        links.forEachIndexed { index, (title, url, icon) ->
            if (index > 0) HorizontalDivider(Modifier.padding(vertical = 16.dp), color = AppTheme.colors.divider)
            PremiumUpgradeRow(Modifier, title, url, icon)
        }
    }
}
