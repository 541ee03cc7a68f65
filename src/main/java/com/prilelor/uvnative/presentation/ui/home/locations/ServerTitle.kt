/*
 * Draws a server-list section heading: the title from a string resource and, depending on flags in
 * ServerList.Title, an edit link and a premium badge with an upgrade or trial link. Both links use
 * click handlers without ripple that call the supplied callbacks. The upgrade link can also report
 * a trial click to analytics, through the helper read from the composition local. Trial
 * eligibility and currency change only the upgrade label and whether that event fires.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.oblenor.library.designsystem.theme.PremiumBadge
import com.syrania.library.designsystem.theme.AppTheme
import com.prilelor.analytics.AppScreenName
import com.prilelor.analytics.trackTrialClick
import io.soltarel.analytics.events.SyraniaScreen
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.soltarel.R
import com.prilelor.uvnative.data.entity.server.ServerList
import com.prilelor.uvnative.util.noRippleClickable

@Composable
fun ServerTitle(
    modifier: Modifier = Modifier,
    title: ServerList.Title,
    onUpgradeClick: () -> Unit = {},
    onEditClick: () -> Unit = {},
    isTrialEligible: Boolean,
    trialCurrency: String,
) {
    // The helper is read once per composition and used only by the upgrade link's click handler.
    val analyticsHelper = LocalAnalyticsHelper.current
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(8.dp))
        // The 8dp padding applies on all sides of the row, in addition to the 8dp spacer above it.
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(title.title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.sectionTitle,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The weighted spacer pushes the edit link to the row's end. If needPremium is also
            // set, a second weighted spacer follows. The two take equal shares of the free width,
            // so the edit link sits mid-row.
            if (title.showEdit){
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.byo_edit),
                    modifier = Modifier.noRippleClickable(
                        onClick = {
                            onEditClick()
                        },
                    ),
                    color = AppTheme.colors.textAccent,
                    style = AppTheme.typography.labelLarge,
                )
            }

            if (title.needPremium) {
                // The trial label formats trialCurrency into the string resource, while the
                // upgrade label takes no argument.
                val text =
                    if (isTrialEligible) stringResource(id = R.string.try_for_0_00_, trialCurrency)
                    else stringResource(id = R.string.upgrade_to_unlock)

                // The badge sits right after the title gap, with the weighted spacer pushing the
                // label to the end.
                PremiumBadge(Modifier)
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = text,
                    modifier = Modifier.noRippleClickable(onClick = {
                        // FeatureListSelectPlanAction's server-list mode: the upgrade, then a trial
                        // click for trial-eligible users.
                        onUpgradeClick()
                        if (isTrialEligible) {
                            // The event is tagged with the server list screen, so trial clicks
                            // here are reported apart from other screens.
                            trackTrialClick(analyticsHelper, AppScreenName.Screen(SyraniaScreen.SERVER_LIST))
                        }
                    }),
                    color = AppTheme.colors.textAccent,
                    style = AppTheme.typography.labelLarge,
                )
            }
        }
    }
}
