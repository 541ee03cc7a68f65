/*
 * Builds the content lambdas handed to a scaffold for two screens: a connection error page and the
 * split tunneling settings page. Each function takes its data and callbacks up front and returns a
 * composable lambda that receives the scaffold's inner padding when it is composed. The error page
 * stacks a full-size background, a back button and a scrolling column inside one Box. The split
 * tunneling page puts a header row above a list. Callers supply the scroll state, strings and
 * callbacks, and the lambdas read them at composition time.
 */
package com.prilelor.uvnative.presentation.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.oblenor.library.designsystem.theme.SyraniaBackground
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
//LEFT-OUT// import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingListContent
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingMode
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingState
import com.prilelor.uvnative.util.BackButton
import com.prilelor.uvnative.util.noRippleClickable

/**
 * Scaffold content for the connection error page: back button, illustration,
 * error text, a link and a retry button.
 */
fun connectionErrorContent(
    modifier: Modifier,
    onBack: () -> Unit,
    scrollState: ScrollState,
    errorMessage: String,
    context: Context,
    onRetry: () -> Unit
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Declared first inside the Box, so it is drawn beneath everything that follows.
        SyraniaBackground()
        // zIndex(2f) keeps the button above the scrolling column declared after it, which would
        // otherwise draw over it. align(TopStart) overrides the Box's centered alignment for this
        // child only.
        BackButton(
            Modifier.padding(start = 24.dp, top = 40.dp).zIndex(2f).align(Alignment.TopStart),
            AppTheme.colors.iconTint,
            onBackClick = { onBack() }
        )
        // Scroll comes before the insets padding, so the padding is part of the scrolled content
        // instead of shrinking the viewport. Only the bottom of the scaffold padding is used, inside the card below.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .safeDrawingPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(150.dp))
            Image(
                painter = painterResource(R.drawable.connection_issues),
                contentDescription = stringResource(R.string.see_more),
                modifier = Modifier.size(165.dp)
            )
            Spacer(Modifier.weight(1f))
            // Modifier order decides what is colored: the 8 dp padding sits outside the surface
            // background, while the 16 dp side padding and the scaffold's bottom inset sit inside
            // it. As a result, the card color extends under the bottom inset area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .background(
                        AppTheme.colors.surface,
                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                    )
                    .padding(horizontal = 16.dp)
                    .padding(bottom = innerPadding.calculateBottomPadding()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(40.dp))
                // The heading is held to a fixed 32 dp height.
                Text(
                    text = stringResource(R.string.connection_error),
                    modifier = Modifier.height(32.dp),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.heading
                )
                Spacer(Modifier.height(24.dp))
                // Fall back to the generic description when no message was given
                val description = if (errorMessage.isEmpty()) {
                    stringResource(R.string.page_error_desc)
                } else {
                    errorMessage
                }
                Text(
                    text = description,
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )
                Spacer(Modifier.height(16.dp))
                val linkText = stringResource(R.string.maintenance_detail_link)
                // Remembered so the same interaction source survives recomposition; together with
                // indication = null below, the link shows no visual press feedback.
                val interactionSource = remember { MutableInteractionSource() }
                // SupportAction is built with the context and 0 and cast to a no-argument
                // function, so it must implement () -> Unit for the cast to hold.
                Text(
                    text = linkText,
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = SupportAction(context, 0) as () -> Unit
                    ),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )
                Spacer(Modifier.height(82.dp))
                // The full-width retry button closes the card after an 82 dp gap; its click calls
                // onRetry through a wrapping lambda.
                CustomButton(
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.subscription_plans_cta_retry),
                    true,
                    false,
                    onClick = { onRetry() }
                )
            }
        }
    }
}

/**
 * Scaffold content for the split tunneling settings: top bar with back button,
 * title and (unless all apps are tunneled) a search icon, followed by the app list.
 */
fun splitTunnelingContent(
    state: SplitTunnelingState,
    onAppClick: (Any?) -> Unit,
    primaryApps: ArrayList<*>,
    secondaryApps: ArrayList<*>,
    onBack: () -> Unit,
    onSearchClick: () -> Unit
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface, RectangleShape)
            .padding(innerPadding)
    ) {
        // Background is applied before padding(innerPadding), so the surface color fills the whole
        // scaffold area while the content itself stays inside the insets.
        Spacer(Modifier.height(16.dp))
        // The header row holds the back button on the left, the title in the middle, and either
        // the search icon or a same-sized spacer on the right.
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BackButton(Modifier, AppTheme.colors.iconTint, onBackClick = { onBack() })
            // weight(1f) gives the title all the width left over between the two end items, and
            // the text is centered within that space.
            Text(
                text = stringResource(R.string.split_tunneling_title),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
            // The search icon appears for every mode except ALL_APPS.
            if (state.mode != SplitTunnelingMode.ALL_APPS) {
                // Tapping the 24 dp icon calls onSearchClick without a ripple.
                Icon(
                    painter = painterResource(R.drawable.search),
                    contentDescription = stringResource(R.string.split_tunneling_search_hint),
                    modifier = Modifier.size(24.dp).noRippleClickable { onSearchClick() },
                    tint = AppTheme.colors.textPrimary
                )
            } else {
                // Keeps the title centered when the search icon is hidden
                Spacer(Modifier.size(24.dp))
            }
        }
        Spacer(Modifier.height(16.dp))
        // fillMaxSize lets the list take all the height left below the header, and its 24 dp side
        // padding lines the list up with the header row.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
            //LEFT-OUT// content = SplitTunnelingListContent(state, primaryApps, secondaryApps, onAppClick)
        ) {}
    }
}
