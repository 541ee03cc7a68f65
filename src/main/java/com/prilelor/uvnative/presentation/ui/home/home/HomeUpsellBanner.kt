/*
 * Builds a centered upsell line from two colored text segments, a fixed lead-in and a call to
 * action, and sends a tap on it to onUpgradeClick.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

import unnamed.MultiColorText

@Composable
fun HomeUpsellBanner(isTrial: Boolean, trialCurrency: String, onUpgradeClick: () -> Unit) {
    // For a trial, trialCurrency is the format argument of the trial string; otherwise a fixed
    // upgrade label is used and trialCurrency is ignored.
    val text= if (isTrial) stringResource(R.string.try_for_0_00_, trialCurrency) else stringResource(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case)

    MultiColorText(
        arrayOf(
            stringResource(R.string.faster_ads) to AppTheme.colors.secondaryTextColor,
            text to AppTheme.colors.primaryTextColor
        ),
        Modifier,
        TextAlign.Center,
        AppTheme.typography.mediumBoldText
    ) {
        onUpgradeClick()
    }
}
