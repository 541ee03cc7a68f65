/*
 * Draws the settings header card for users without premium: a cropped background image with square
 * top and rounded bottom corners, under a centered column of headline, subtitle and upgrade
 * button. The card keeps no state of its own, and its only action, a button tap, goes back to the
 * caller through onPremiumClick.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

@Composable
fun FreemiumCard(
    modifier: Modifier = Modifier,
    onPremiumClick: () -> Unit
) {
    // The caller's modifier comes first, then full width and a 162.dp height. The transparent
    // background shape paints nothing itself, so the visible rounding comes from clipping the
    // image below.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(162.dp)
            .background(
                Color.Transparent,
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 12.dp,
                    bottomStart = 12.dp
                )
            )
    ) {
        // zIndex 1 keeps the image under the column at zIndex 2. Clipping with the same
        // bottom-rounded shape as the box gives the card its corners, and Crop fills the full card
        // area without stretching the picture.
        Image(
            modifier = Modifier
                .zIndex(1f)
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 12.dp,
                        bottomStart = 12.dp
                    )
                ),
            painter = painterResource(R.drawable.profile_fremium_bg),
            contentDescription = "backGround Image about sky and stars",
            contentScale = ContentScale.Crop
        )
        // The column fills the card and is centered both ways, so the headline, subtitle and
        // button sit in the middle of the image, separated by fixed 8.dp and 12.dp gaps.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(2f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.go_premium_go_unlimited),
                color = AppTheme.colors.textHighlight,
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.unlock_full_protection),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The lambda calls onPremiumClick on each tap. Its colors come from the app theme's
            // button tokens, not the Material defaults.
            Button(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),


                onClick = { onPremiumClick() }, colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors.buttonBackground,
                    contentColor = AppTheme.colors.buttonContent
                )
            ) {
                Text(text = stringResource(R.string.settings_screen_header_freemium_upgrade_button))
            }
        }
    }
}
