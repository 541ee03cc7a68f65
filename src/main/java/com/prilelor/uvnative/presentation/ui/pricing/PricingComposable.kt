/*
 * Builds two Compose screens: a pricing page for a single Plan and a scrolling help page with
 * legal and app-details cards. PricingContent reads page text, trial eligibility, loading, error
 * and link URLs from planState on each recomposition, and takes prices and labels from the plan
 * argument. A purchase is reported by sending a Pair of the plan and activity to onEvent. One
 * MutableState<Boolean> controls a modal bottom sheet holding PlansEventAction, and the same flag
 * is handed to TrialDetails. PricingWebContent only arranges the strings it is given and uses its
 * NavController to pop the back stack.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.oblenor.library.designsystem.theme.SyraniaBackground
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.pricing.Plan
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import com.prilelor.uvnative.presentation.ui.settings.settings_main.HelpCenterScreen
import com.prilelor.uvnative.util.BackButton
import com.prilelor.uvnative.util.noRippleClickable
import io.soltarel.SoltaRelComponents.SoltaRelComponents

/**
 * Renders the pricing page over a full-screen background. The isTrialEligible flag switches the
 * subtitle wording, hides the discount badge, shows TrialDetails and changes the button label. The
 * plan parameter supplies the prices and labels, while planState supplies page properties, the
 * trial price, loading, the error and the terms and privacy URLs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PricingContent(
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    innerPadding: PaddingValues,
    planState: State<PlansState>,
    plan : Plan,
    activity: Activity,
    onEvent: (Any) -> Unit,
    state: MutableState<Boolean>,
    onBackPressed: () -> Unit,
) {
    // The sheet is composed only while state.value is true, and dismissing it sets the flag back
    // to false, so whatever writes the flag decides whether the sheet shows. The empty dragHandle
    // lambda replaces the default handle with nothing.
    if (state.value){ // show bottom sheet
        ModalBottomSheet(
            onDismissRequest = {state.value = false },
            sheetState = sheetState,
            containerColor = AppTheme.getSyraniaColors().background,
            scrimColor = AppTheme.getSyraniaColors().scrim.copy(alpha = 0.4f),
            dragHandle = {},
        ) {
            // The sheet content gets the same planState, plan, activity, onEvent and visibility
            // flag as the page itself.
            PlansEventAction(planState, plan, activity, onEvent, state)
        }
    }
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxSize()
    ) {
        // Drawn first inside the Box, so the arrow and the column that follow are painted on top
        // of it.
        SyraniaBackground()
        // Back arrow
        Image(
            painter = painterResource(id = R.drawable.arrow_left),
            contentDescription = stringResource(R.string.subscription_general_cta_back),
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding() + 24.dp, start = 16.dp)
                .size(24.dp)
                .align(Alignment.TopStart)
                .noRippleClickable {
                    // The arrow sits 24dp below the top inset, and its noRippleClickable modifier
                    // hands the tap straight to the caller's back callback.
                    onBackPressed()
                },
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(color = AppTheme.getSyraniaColors().text),
        )
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize())
        {
            // The top gap is the top inset plus 32dp, which keeps the header clear of the status
            // bar area.
            Spacer(modifier = Modifier.height(innerPadding.calculateTopPadding()+32.dp))
            // pageProperties may be null, as the title fallback below shows, and the trial flag is
            // passed in as the trialMonths argument.
            PlansHeader(pageProperties = planState.value.data.pageProperties, trialMonths = planState.value.isTrialEligible)
            // The weighted spacer takes all height the header and card leave free and pushes the
            // card to the bottom. For example, in an 800dp column whose other children total
            // 500dp, the spacer takes 300dp.
            Spacer(modifier = Modifier.weight(1f))
            // bottom details
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom= (innerPadding.calculateBottomPadding()+8.dp))
                    .background(AppTheme.getSyraniaColors().background, RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp)
            ) {
                // In the card's modifier chain, the first padding comes before the background, so
                // the 8dp side margins and the bottom inset plus 8dp lie outside the rounded fill.
                // The trailing 16dp padding then insets the content inside the fill.
                Spacer(modifier = Modifier.height(24.dp))
                // The title falls back to an empty string when pageProperties or its title is
                // null.
                Text(
                    text = planState.value.data.pageProperties?.title ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.getSyraniaColors().text,
                    textAlign = TextAlign.Center,
                    style = AppTheme.getAppTypography().title,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The subtitle row shows either the three-part trial phrase, with the free-trial
                // text highlighted as a chip, or the plan name, followed by an optional discount
                // badge.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (planState.value.isTrialEligible) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string._7_days_of),
                                color = AppTheme.getSyraniaColors().textSecondary,
                                style = AppTheme.getAppTypography().body,
                            )
                            Text(
                                text = stringResource(R.string.free_trial),
                                modifier = Modifier
                                    .background(AppTheme.getSyraniaColors().primaryContainer, RoundedCornerShape(16.dp))
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                color = AppTheme.getSyraniaColors().primary,
                                style = AppTheme.getAppTypography().body,
                            )
                            Text(
                                text = stringResource(R.string.then),
                                color = AppTheme.getSyraniaColors().textSecondary,
                                style = AppTheme.getAppTypography().body,
                            )
                        }
                    } else {
                        Text(
                            text = plan.name,
                            color = AppTheme.getSyraniaColors().textSecondary,
                            style = AppTheme.getAppTypography().bodyLarge,
                        )
                    }
                    // discount badge, only when there is no trial
                    if (plan.savePercent > 0 && !planState.value.isTrialEligible) {
                        // The badge needs a positive savePercent and no trial. With savePercent 20
                        // and isTrialEligible false, 20 is formatted into save_plan. With the same
                        // 20 and isTrialEligible true, no badge is shown.
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(R.string.save_plan, plan.savePercent),
                            modifier = Modifier
                                .background(AppTheme.getSyraniaColors().primaryContainer, RoundedCornerShape(8.dp))
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = AppTheme.getSyraniaColors().primary,
                            style = AppTheme.getAppTypography().label,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The price line joins the main price text with "/" and the billing-cycle
                    // text, so "$9.99" and "month" display as "$9.99 /month", with a 4dp spacer
                    // between the two texts.
                    Text(
                        text = plan.mainPriceText,
                        color = AppTheme.getSyraniaColors().text,
                        style = AppTheme.getAppTypography().headline,
                    )
                    // Runs during composition, so mainPriceAmount is logged under the "price" tag
                    // every time this row recomposes.
                    Log.d("price", plan.mainPriceAmount )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "/"+plan.billingCycleText,
                        color = AppTheme.getSyraniaColors().textSecondary,
                        style = AppTheme.getAppTypography().bodyLarge,
                    )
                }
                // The struck-through original price depends only on savePercent being non-zero,
                // with no trial check, so it can show while the badge above is hidden. For
                // example, with a trial and savePercent 20, the original price is struck through
                // but the badge is absent.
                if (plan.savePercent != 0) {
                    Text(
                        text = plan.originalPriceText,
                        color = AppTheme.getSyraniaColors().textSecondary,
                        style = AppTheme.getAppTypography().bodySmall,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // TrialDetails animates in and out as the trial flag changes, and it receives the
                // flag that controls the bottom sheet at the top of this function.
                AnimatedVisibility(visible = planState.value.isTrialEligible) {
                    TrialDetails(showSheet = state)
                }
                // A trial-eligible user sees the trial price formatted into the try_for string,
                // and everyone else sees the upgrade label.
                val buttonText = if (planState.value.isTrialEligible) {
                    stringResource(R.string.try_for_0_00_, planState.value.trialPrice)
                } else {
                    stringResource(R.string.subscription_plans_cta_upgrade_now_upgrade_now_title_case)
                }
                // While isLoading is true, the button is disabled and shows its loading state,
                // which blocks repeat taps during a pending request. A tap sends plan paired with
                // activity through an Any-typed callback, so the receiver has to check the type.
                SecondaryCustomButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = buttonText,
                    enabled = !planState.value.isLoading,
                    isLoading = planState.value.isLoading,
                    textColor = AppTheme.getSyraniaColors().primary,
                    backgroundColor = AppTheme.getSyraniaColors().secondary,
                    onClick = { onEvent(plan to activity) },
                )
                // An empty errorMessage hides the error text, and any non-empty value animates it
                // in below the button.
                AnimatedVisibility(visible = planState.value.errorMessage.isNotEmpty()) {
                    Text(text = planState.value.errorMessage)
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The plan's footnote is centred and inset 24dp on each side, with 12dp of padding
                // above it.
                Text(
                    text = plan.footnote,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .padding(horizontal = 24.dp),
                    color = AppTheme.getSyraniaColors().textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.getAppTypography().caption,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // LocalContext.current can only be read in composable code, so it is captured here
                // for the click lambdas below to use.
                val context = LocalContext.current
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                ) {
                    Text(
                        text = stringResource(R.string.pricing_screen_terms_and_privacy_highlight_title_part_one),
                        modifier = Modifier.clickable {
                            // planState.value is read when the text is tapped, not when it is
                            // composed, so the tap opens the current termsUrl through an
                            // ACTION_VIEW intent.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(planState.value.termsUrl)))
                        },
                        color = AppTheme.getSyraniaColors().text,
                        style = AppTheme.getAppTypography().caption,
                    )
                    // dot separator
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .size(4.dp)
                            .background(AppTheme.getSyraniaColors().textSecondary, CircleShape)
                    )
                    Text(
                        text = stringResource(R.string.pricing_screen_terms_and_privacy_highlight_title_part_two),
                        modifier = Modifier.clickable {
                            // Works the same way as the link to its left, but opens privacyUrl.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(planState.value.privacyUrl)))
                        },
                        color = AppTheme.getSyraniaColors().text,
                        style = AppTheme.getAppTypography().caption,
                    )
                }
                // Leaves 20dp of room inside the card below the legal links.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
/**
 * Lays out a scrolling help page under a back button and title. It has three help entries, three
 * legal entries and an app-details card. headerText, subtitle and terms fill the help entries, and
 * setting1 to setting3 fill the legal entries in that order.
 */
@Composable
fun PricingWebContent(
    modifier: Modifier = Modifier,
    navController: NavController,
    headerText: String,
    subtitle: String,
    terms: String,
    setting1: String,
    setting2: String,
    setting3: String,
    innerPadding: PaddingValues,
){
    // fillMaxSize comes before verticalScroll, so the viewport fills the parent while the content
    // can grow taller and scroll. The final padding insets every child by 24dp on both sides.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .background(AppTheme.getSyraniaColors().background, RectangleShape)
        .padding(horizontal = 24.dp)) {
        Spacer(modifier = Modifier.height(40.dp))
        // The back button pops the NavController back stack, with no other navigation logic here.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            BackButton(
                modifier = Modifier,
                color = AppTheme.getSyraniaColors().icon,
                onClick = { navController.popBackStack() }
            )
            // The 40dp end padding trims the right side of the full-width title, so the centring
            // uses the row width minus that strip and not the full width.
            Text(
                text = stringResource(R.string.settings_general_navigation_help_center_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 40.dp),
                color = AppTheme.getSyraniaColors().text,
                textAlign = TextAlign.Center,
                style = AppTheme.getAppTypography().body,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.settings_general_text_vpn),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.getSyraniaColors().textSecondary,
            style = AppTheme.getAppTypography().subtitle,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(AppTheme.getSyraniaColors().card, RoundedCornerShape(18.dp))
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Each entry gets null as its first argument, a title resource, one of the caller's
            // strings and an icon. Dividers with 16dp of vertical padding separate the entries.
            HelpCenterScreen(null, stringResource(R.string.settings_general_text_how_to_use_the_app), headerText, R.drawable.ic_help_light_bulb)
            Divider(modifier = Modifier.padding(vertical = 16.dp), color = AppTheme.getSyraniaColors().divider)
            HelpCenterScreen(null, stringResource(R.string.help_center_cant_connect), subtitle, R.drawable.ic_help_power_button)
            Divider(modifier = Modifier.padding(vertical = 16.dp), color = AppTheme.getSyraniaColors().divider)
            HelpCenterScreen(null, stringResource(R.string.settings_general_text_i_can_connect_but_there_is_a_problem), terms, R.drawable.ic_help_exclamation_mark)
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.settings_general_text_legal),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.getSyraniaColors().textSecondary,
            style = AppTheme.getAppTypography().subtitle,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(AppTheme.getSyraniaColors().card, RoundedCornerShape(18.dp))
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The legal card follows the same pattern: setting1, setting2 and setting3 go, in
            // order, to the three title resources and icons shown.
            HelpCenterScreen(null, stringResource(R.string.pricing_screen_terms_and_privacy_highlight_title_part_two), setting1, R.drawable.ic_help_terms)
            Divider(modifier = Modifier.padding(vertical = 16.dp), color = AppTheme.getSyraniaColors().divider)
            HelpCenterScreen(null, stringResource(R.string.pricing_screen_terms_and_privacy_highlight_title_part_one), setting2, R.drawable.ic_help_light_bulb)
            Divider(modifier = Modifier.padding(vertical = 16.dp), color = AppTheme.getSyraniaColors().divider)
            HelpCenterScreen(null, stringResource(R.string.settings_general_text_acknowledgements), setting3, R.drawable.ic_help_terms)
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.settings_general_text_app_details),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.getSyraniaColors().textSecondary,
            style = AppTheme.getAppTypography().subtitle,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(AppTheme.getSyraniaColors().card, RoundedCornerShape(18.dp))
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The weighted spacer pushes the version text to the row's end edge, and the logo and
            // label stay together at the start.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.ic_syrania_logo),
                    contentDescription = stringResource(R.string.settings_screen_header_freemium_upgrade_button),
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(color = AppTheme.getSyraniaColors().text),
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.settings_general_text_app_version),
                    color = AppTheme.getSyraniaColors().text,
                    style = AppTheme.getAppTypography().body,
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "2.14.4 (2140400)",
                    color = AppTheme.getSyraniaColors().text,
                    style = AppTheme.getAppTypography().body,
                )
            }
            // These two library calls are composed under the version row, inside the same card.
            SoltaRelComponents.xrayVersion()
            SoltaRelComponents.libVersion()
        }

        // A final spacer equal to the bottom inset lets the last card scroll clear of the bottom
        // system area.
        Spacer(modifier = Modifier.height(innerPadding.calculateBottomPadding()))
    }
}
