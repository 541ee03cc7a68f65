/*
 * Renders one protocol as a clickable card whose look comes from the Protocol's flags. isCheck
 * switches between a filled card and an outlined one with a check icon. isComingSoon dims the
 * texts and adds a badge. needPremium shows the recommended badge on unselected cards. A click
 * passes the whole Protocol back through onClick and leaves any state change to the caller.
 */
package com.prilelor.uvnative.presentation.ui.settings.protocols

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.protocol.Protocol
import com.prilelor.uvnative.util.noRippleClickable

/**
 * The default onClick does nothing, so the card does not react to taps unless a handler is given.
 */
@Composable
fun ProtocolItem(
    modifier: Modifier = Modifier,
    protocol: Protocol,
    onClick: (Protocol) -> Unit = {},
) {
    val colors = AppTheme.getAppColors()
    val typography = AppTheme.typography

    // Background, border and clip share one shape, so all three follow the same 18 dp corners.
    val shape = RoundedCornerShape(18.dp)

    // A selected card is transparent with an accent border, and an unselected card is filled with
    // a transparent border. Because the 2 dp border is always drawn, the card size stays the same
    // when selection changes.
    val backgroundColor = if (protocol.isCheck) {
        Color.Transparent
    } else {
        colors.cardBackground
    }

    val borderColor = if (protocol.isCheck) {
        colors.accent
    } else {
        Color.Transparent
    }

    // The 0.38 alpha is applied only to the name and description texts, so the coming soon badge
    // stays fully opaque.
    val alpha = if (protocol.isComingSoon) {
        0.38f
    } else {
        1f
    }

    // Clip follows background and border, and clickable comes before padding, so the tap area
    // covers the whole card including its 16 dp padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = backgroundColor, shape = shape)
            .border(width = 2.dp, color = borderColor, shape = shape)
            .clip(shape)
            .noRippleClickable {
                onClick(protocol)
            }
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this text column all the width left after the icon and badge.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier.alpha(alpha),
                        text = protocol.name,
                        color = colors.textPrimary,
                        style = typography.titleStyle,
                    )
                    if (protocol.isComingSoon) {
                        // The weighted spacer pushes the coming soon badge to the far end of the
                        // title row.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            modifier = Modifier
                                .background(
                                    color = colors.badgeBackground,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .alpha(1f)
                                .padding(
                                    horizontal = 8.dp,
                                    vertical = 4.dp
                                ),
                            text = stringResource(R.string.coming_soon_protocol),
                            color = colors.accent,
                            style = typography.labelStyle,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(alpha),
                    text = protocol.description,
                    color = colors.textSecondary,
                    style = typography.bodyStyle,
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The icon and the recommended badge never show together: the icon needs isCheck, and
            // the badge needs both !isCheck and needPremium.
            AnimatedVisibility(
                visible = protocol.isCheck,
                content = selectedIconLambda,
            )
            AnimatedVisibility(
                visible = !protocol.isCheck && protocol.needPremium,
                content = recommendedBadgeLambda,
            )
        }
    }
}
