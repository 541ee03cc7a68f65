/*
 * Builds the feature-list paywall body in a slot that supplies padding values. A cropped
 * background image sits at the top, with a close button over it for non-free users. When features
 * exist, a column stacks the weighted feature list, a primary plan button and a secondary continue
 * button, plus an already-subscribed footer for free users. invoke passes the caller's composer to
 * the stored composable lambda, so an instance can stand where a composable taking PaddingValues
 * is expected.
 */
package com.prilelor.uvnative.presentation.ui.paywall.featurelist_paywall

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import com.prilelor.uvnative.presentation.ui.paywall.PaywallContent
import com.prilelor.uvnative.presentation.ui.paywall.PaywallEvent
import app.nav.actions.NavigateAction
import io.soltarel.analytics.events.PaywallFeaturelistSelectAds

class PaywallFooterContent(
  val isFree: Boolean,
  val navController: NavController,
  val featureList: PaywallContent.FeatureList,
  val hasFreeTrial: Boolean,
  val price: String,
  val analytics: AnalyticsHelper,
  val onAction: (PaywallEvent) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
  // The body, drawn with the caller's composer by invoke; the Compose compiler adds the skip
  // checks (paddingValues compared with the last value) that were written out here by hand.
  private val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
      Box(Modifier.fillMaxSize(), Alignment.Center) {
        // Only non-free users get a close button. Its zIndex of 2 keeps it above the background
        // image at 0, and its navigate action is remembered per navController so recompositions
        // reuse it.
        if (!isFree) {
          IconButton(
            onClick = remember(navController) { @Suppress("UNCHECKED_CAST") (NavigateAction(navController, 13) as () -> Unit) },
            modifier = Modifier.padding(start = 8.dp, top = 24.dp).zIndex(2f).align(Alignment.TopStart),
          ) {
            Icon(Icons.Filled.Close, contentDescription = null)
          }
        }
        // The image is cropped to full width and pinned to the top, and the see-more string serves
        // as its content description.
        Image(
          painterResource(R.drawable.bg_plan),
          stringResource(R.string.see_more),
          Modifier.fillMaxWidth().align(Alignment.TopCenter).zIndex(0f),
          contentScale = ContentScale.Crop,
        )
        // With no features, only the background and the close button are drawn, and neither action
        // button appears.
        if (featureList.data.features.isNotEmpty()) {
          Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Weight 1 gives the list all the height left after the fixed spacers and buttons,
            // which keeps the buttons at the bottom.
            PaywallFeatureList(featureList.data, Modifier.weight(1f))
            Spacer(Modifier.height(32.dp))
            // With a free trial, the label is the try text formatted with price; otherwise it is
            // the go-premium text.
            val primaryText = if (hasFreeTrial) stringResource(R.string.try_for_0_00_, price) else stringResource(R.string.settings_general_cta_go_premium)
            // The handler is rebuilt only when navController, analytics or hasFreeTrial changes,
            // so the button keeps the same click handler across recompositions.
            val onPrimaryClick = remember(navController, analytics, hasFreeTrial) {
              @Suppress("UNCHECKED_CAST")
              (FeatureListSelectPlanAction(navController, analytics, hasFreeTrial, 0) as () -> Unit)
            }
            SecondaryCustomButton(
              Modifier.fillMaxWidth().padding(horizontal = 24.dp),
              primaryText,
              true,
              false,
              null,
              AppTheme.colors.accent,
              AppTheme.colors.onAccent,
              null,
              onPrimaryClick,
            )
            Spacer(Modifier.height(8.dp))
            // Free users are offered to continue for free and others to continue with ads. The
            // handler sends FreeContinue first and then tracks the select-ads event in both cases.
            val secondaryText = if (isFree) stringResource(R.string.continue_for_free) else stringResource(R.string.continue_with_ads)
            val onSecondaryClick = remember(onAction, analytics) {
              // The body of TaggedLambda kind 9 (kept out of the build with its other kinds).
              { onAction(PaywallEvent.FreeContinue); analytics.trackEvent(PaywallFeaturelistSelectAds) }
            }
            // The third and fourth flags follow featureList.isGuestLoading in opposite senses and
            // switch whenever loading starts or ends.
            SecondaryCustomButton(
              Modifier.fillMaxWidth().padding(horizontal = 24.dp),
              secondaryText,
              !featureList.isGuestLoading,
              featureList.isGuestLoading,
              null,
              AppTheme.colors.surface,
              AppTheme.colors.textPrimary,
              null,
              onSecondaryClick,
            )
            // The footer appears only for free users, the same users who get no close button.
            if (isFree) AlreadySubscribedFooter(onAction)
            // The spacer clears the bottom padding plus 24dp; for example, a bottom padding of
            // 48dp gives a 72dp spacer.
            Spacer(Modifier.height(paddingValues.calculateBottomPadding() + 24.dp))
          }
        }
      }
  }

  /**
   * The cast expects the content lambda to be a ComposableLambda at run time, and it must be
   * invoked during composition with the caller's live composer.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
    (content as ComposableLambda).invoke(paddingValues, composer, changed)
  }
}
