/*
 * Builds composable content lambdas outside composition, so callers can hand them to scaffold or
 * bottom-sheet slots as plain values. The error lambda takes the scaffold's inner padding and
 * stacks a full-screen background, an illustration and a rounded surface panel. The panel holds
 * the explanatory texts and a retry button that calls onRetry. The on-hold lambda wraps
 * SubscriptionOnHoldBottomSheet and reports false through onShowSheetChange when that sheet's
 * callback fires.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.oblenor.library.designsystem.theme.SyraniaBackground
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.CustomButton

// Page shown when the subscription plans could not be loaded, with a retry button
fun pricingErrorContent(onRetry: () -> Unit): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Drawn first inside the Box, so the Column after it is painted on top.
        SyraniaBackground()
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(150.dp))
            Image(
                painter = painterResource(R.drawable.plan_error),
                contentDescription = stringResource(R.string.see_more),
                modifier = Modifier.size(165.dp)
            )
            Spacer(Modifier.height(120.dp))
            // weight(1f) gives this panel all the height left after the fixed 435 dp above it (150
            // + 165 + 120). The first padding sits outside the background, leaving an 8 dp margin
            // at each side. The second padding sits inside it and insets the content by 16 dp.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .background(
                        color = AppTheme.colors.surface,
                        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                    )
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(40.dp))
                Text(
                    text = stringResource(R.string.subscription_plans_text_plans_currently_unavailable),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.we_couldn_t_load_the_subscription_options),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.pricing_screen_empty_page_detail),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )
                // Takes whatever height the texts leave free, which pushes the retry button to the
                // bottom of the panel.
                Spacer(Modifier.weight(1f))
                CustomButton(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.subscription_plans_cta_retry),
                    true,
                    false
                ) {
                    onRetry()
                }
                // Adds the scaffold's bottom inset to a 16 dp margin, so the button clears any
                // bottom bar; a 24 dp inset gives 40 dp.
                Spacer(Modifier.height(innerPadding.calculateBottomPadding() + 16.dp))
            }
        }
    }
}

// Content of the bottom sheet shown while the subscription is on hold
fun subscriptionOnHoldSheetContent(onShowSheetChange: (Boolean) -> Unit): @Composable ColumnScope.() -> Unit = {
    SubscriptionOnHoldBottomSheet {
        // The sheet's callback only reports false; actually hiding the sheet is up to whoever owns
        // that flag.
        onShowSheetChange(false)
    }
}
