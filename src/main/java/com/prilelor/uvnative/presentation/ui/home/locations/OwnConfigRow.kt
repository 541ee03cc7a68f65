/*
 * Builds two Compose rows for the locations screen's own-config list: a button row that forwards
 * taps to its callback, and a row that shows one OwnConfig and passes that config back on tap.
 * OwnConfigRow keeps no state of its own. Its outline, fill and selected-only content follow the
 * isSelected argument alone, so the caller must recompose it with a new value after onSelect
 * before anything changes. Both rows use the same 18dp rounded shape and the same inner padding.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfigType
import com.prilelor.uvnative.util.noRippleClickable

/**
 * "Add your own config" row; tapping it calls [onClick].
 */
@Composable
fun addOwnConfigButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Padding comes after the click modifier, so the padded margin around the text is also part of
    // the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.syraniaColors.surface,
                shape = RoundedCornerShape(18.dp),
            )
            .clip(RoundedCornerShape(18.dp))
            .noRippleClickable(onClick)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label uses the same accent color as a selected row's outline.
        Text(
            text = stringResource(R.string.byo_add_your_own_config),
            color = AppTheme.colors.accent,
            style = AppTheme.appTypography.titleMedium,
        )
    }
}

/**
 * Renders a single user-imported config.
 *
 * Layout (left → right):
 * 1. Selection-state-driven outline.
 * 2. Text column: name, then the address line, then the latency line
 *    when a delay is known.
 * 3. Type chip (VLESS / VMess / Trojan / Custom).
 * 4. Content shown while the row is selected.
 * 5. [trailingContent] slot on the right edge of the row.
 *
 * Tapping anywhere on the row triggers [onSelect].
 */
@Composable
fun OwnConfigRow(
    config: OwnConfig,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onSelect: (OwnConfig) -> Unit = {},
    trailingContent: (@Composable () -> Unit)? = null,
) {
    // A selected row has a transparent fill and a 2dp accent border. An unselected row has a
    // surface fill and a transparent border. Border drawing takes no layout space, so the row
    // keeps the same size in both states.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = if (isSelected) {
                    Color.Transparent
                } else {
                    AppTheme.syraniaColors.surface
                },
                shape = RoundedCornerShape(18.dp),
            )
            .border(
                2.dp,
                if (isSelected) {
                    AppTheme.colors.accent
                } else {
                    Color.Transparent
                },
                RoundedCornerShape(18.dp),
            )
            .clip(RoundedCornerShape(18.dp))
            .noRippleClickable { onSelect(config) }
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weighted children are measured after the others. The text column therefore gets only the
        // width left after the chip, the selected content and the trailing slot, so a long name
        // cannot push those items off the row.
        Column(
            modifier = Modifier.weight(1f, fill = true),
        ) {
            Text(
                text = config.name,
                color = AppTheme.colors.primaryText,
                style = AppTheme.appTypography.titleMedium,
            )
            Text(
                text = config.address,
                color = AppTheme.colors.secondaryText,
                style = AppTheme.appTypography.bodySmall,
            )
            // The latency line appears only when delayMillis is non-null. A delay of 0 is still
            // shown, formatted into byo_delay_ms.
            config.delayMillis?.let { delay ->
                Text(
                    text = stringResource(R.string.byo_delay_ms, delay),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.appTypography.bodySmall,
                )
            }
        }

        // Type chip (VLESS / VMess / Trojan / Custom).
        val typeRes = when (config.type) {
            // This when is an expression with no else branch. A new OwnConfigType value will not
            // compile until it is mapped to a label here.
            OwnConfigType.VLESS -> R.string.byo_config_type_vless
            OwnConfigType.VMESS -> R.string.byo_config_type_vmess
            OwnConfigType.TROJAN -> R.string.byo_config_type_trojan
            OwnConfigType.CUSTOM -> R.string.byo_config_type_custom
        }
        // The outer 6dp padding spaces the chip from its neighbours. The border is drawn inside
        // that padding, and the 8dp by 4dp padding sits inside the border.
        Text(
            text = stringResource(typeRes),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.appTypography.bodySmall,
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .border(
                    1.dp,
                    AppTheme.syraniaColors.outline,
                    RoundedCornerShape(12.dp),
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
        )

        // The content animates in and out when isSelected flips, rather than appearing instantly.
        AnimatedVisibility(
            visible = isSelected,
        ) {
            ownConfigRowContent()
        }

        // The slot is placed last, so it sits at the row's right edge. A null slot draws nothing.
        trailingContent?.invoke()
    }
}
