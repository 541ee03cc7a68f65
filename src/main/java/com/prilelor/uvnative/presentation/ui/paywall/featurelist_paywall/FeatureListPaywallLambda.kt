/*
 * Defines two composable lambdas for the feature-list paywall: a centered header and a
 * close-button icon. Because they are stored as property values rather than declared as functions,
 * callers can pass them straight into slot parameters. Both take their colors and typography from
 * AppTheme.
 */
package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

/**
 * Object properties are initialized once, so every caller gets the same lambda instances each time
 * it recomposes.
 */
object FeatureListPaywallComposables {
  // Diamond image followed by the headline shown above the feature list.
  val header: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Spacer(Modifier.height(32.dp))
      // The drawable is cropped to fill a fixed 100dp square, whatever its own aspect ratio.
      Image(
          painter = painterResource(R.drawable.paywall_diamond_premium),
          contentDescription = stringResource(R.string.see_more),
          modifier = Modifier.size(100.dp),
          contentScale = ContentScale.Crop,
      )
      Spacer(Modifier.height(16.dp))
      Column {
        Text(
            text = stringResource(R.string.privacy_security_and_speed),
            color = AppTheme.appColors.textPrimary,
            style = AppTheme.typography.headlineLarge,
        )
      }
      Spacer(Modifier.height(8.dp))
      // The Row keeps both headline parts on one line. Only the second part uses textHighlight, so
      // it stands out from the first.
      Row {
        Text(
            text = stringResource(R.string.with_soltarel),
            color = AppTheme.appColors.textPrimary,
            style = AppTheme.typography.headlineLarge,
        )
        Text(
            text = stringResource(R.string.pricing_screen_single_plan_header_eligible_second_part),
            color = AppTheme.appColors.textHighlight,
            style = AppTheme.typography.headlineLarge,
        )
      }
      // Together with the 32, 16 and 8dp spacers above, the header's vertical gaps total 68dp.
      Spacer(Modifier.height(12.dp))
    }
  }

  // Close button icon.
  val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_2),
        contentDescription = "Cancel",
        tint = AppTheme.appColors.textPrimary,
    )
  }
}
