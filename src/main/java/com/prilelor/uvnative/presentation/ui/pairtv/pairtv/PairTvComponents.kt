/*
 * Composable building blocks for the TV pairing screen: a pairing-code entry field, a bottom sheet
 * for approving or denying a device, a top bar, a QR-scan button and a styled toast. pairCodeInput
 * creates the interaction source and derives the border colour from focus, emptiness and validity.
 * It then hands both to pairCodeField, which passes them into its decoration box. None of these
 * functions hold pairing state of their own; the code, connection flag and sheet flags come from
 * the caller, and each user action is reported back through the callbacks.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.LocalDarkTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.SyraniaBottomSheet
import com.prilelor.uvnative.util.BackButton

/**
 * Edits go straight to onCodeChanged with no filtering, so the caller decides what text is kept.
 * The field accepts input only while connected is true. The keyboard options only ask the IME for
 * uppercase ASCII without autocorrect; the value itself is not uppercased here. Pressing the IME
 * Go action calls onSubmit.
 */
@Composable
fun pairCodeField(
    code: String,
    connected: Boolean,
    textBorder: Color,
    interaction: MutableInteractionSource,
    onCodeChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // Text direction is set from the layout direction. The field text gets a copy of this style
    // with the pressed colour, while the decorator receives the style without that colour.
    val textStyle = AppTheme.typography.display.copy(
        textDirection = if (LocalLayoutDirection.current == LayoutDirection.Rtl) TextDirection.Rtl else TextDirection.Ltr,
    )
    // The decorator is built from the same border colour, code and style, and the composable it
    // returns is invoked with the inner text field.
    BasicTextField(
        value = code,
        onValueChange = onCodeChanged,
        modifier = Modifier.fillMaxWidth(),
        enabled = connected,
        singleLine = true,
        textStyle = textStyle.copy(
            color = AppTheme.syraniaColors.pressed,
        ),
        decorationBox = { inner ->
            CodeFieldDecorator(
                borderColor = textBorder,
                code = code,
                textStyle = textStyle,
            )(inner)
        },
        visualTransformation = UserCodeVisualTransformation,
        interactionSource = interaction,
        cursorBrush = SolidColor(AppTheme.syraniaColors.pressed),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Go,
        ),
        keyboardActions = KeyboardActions(
            onGo = { onSubmit() }
        )
    )
}

/**
 * hasInvalidCode defaults to false, so callers that never validate never see the red border or the
 * error caption.
 */
@Composable
fun pairCodeInput(
    code: String,
    connected: Boolean,
    onCodeChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    hasInvalidCode: Boolean = false,
) {
    // remember keeps one interaction source across recompositions. A fresh source on each pass
    // would lose the focus state that both the border and the field depend on.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The first match wins. An invalid code is outlined even when empty, an empty unfocused field
    // gets the muted colour, and everything else gets pressed. For example, code "" while focused
    // gives pressed, "AB" while unfocused gives pressed, and "" with hasInvalidCode gives outline.
    val textBorder = when {
        hasInvalidCode -> AppTheme.syraniaColors.outline
        code.isEmpty() && isFocused.not() -> AppTheme.syraniaColors.surfaceContainer
        else -> AppTheme.syraniaColors.pressed
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        pairCodeField(
            code = code,
            connected = connected,
            textBorder = textBorder,
            interaction = interactionSource,
            onCodeChanged = onCodeChanged,
            onSubmit = onSubmit,
        )

        // The caption appears only while the code is flagged invalid and is indented 24dp to sit
        // inside the field's visual bounds.
        if (hasInvalidCode) {
            Text(
                stringResource(R.string.pair_tv_incorrect_code),
                Modifier.padding(horizontal = 24.dp),
                color = AppTheme.syraniaColors.outline,
                style = AppTheme.typography.caption,
            )
        }
    }
}

//region Confirm device sheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun approveDeviceSheet(
    deviceName: String,
    hasLinkedPc: Boolean,
    isApproving: Boolean,
    onApprove: () -> Unit,
    onDeny: () -> Unit,
) {
    // The sheet state is remembered, so its confirmValueChange lambda is captured once. Reading
    // through rememberUpdatedState lets that lambda see the current hasLinkedPc instead of the
    // value from the first composition.
    val approveInitiated by rememberUpdatedState(!hasLinkedPc)

    // A move to PartiallyExpanded is always accepted, but Expanded or Hidden is refused while
    // hasLinkedPc is true. This means the sheet cannot be swiped away or fully opened in that
    // state. Any dismiss request is treated as a denial.
    SyraniaBottomSheet(
        onDismissRequest = onDeny,
        sheetState = rememberModalBottomSheetState(
            confirmValueChange = { value ->
                value == SheetValue.PartiallyExpanded || approveInitiated
            }
        ),
        sheetContent = {
            ConfirmDecisionContent(
                deviceName = deviceName,
                isProcessing = hasLinkedPc,
                isApproving = isApproving,
                onDeny = onDeny,
                onApprove = onApprove,
            )()
        }
    )
}

//endregion

//region Top bar

@Composable
fun pairTvTopBar(onBack: () -> Unit) {
    // The bar is 48dp tall with 24dp side padding. The title takes all space left between the back
    // button and the trailing spacer.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 8.dp, end = 24.dp)
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        BackButton(backgroundColor = AppTheme.syraniaColors.link, onBackClick = onBack)
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            text = stringResource(R.string.pair_tv_title),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            color = AppTheme.syraniaColors.pressed,
            style = AppTheme.typography.title,
        )
        // The fixed spacer on the trailing side offsets the back button on the leading side, so
        // the centre-aligned title is not pushed toward the end.
        Spacer(Modifier.width(48.dp))
    }
}

//endregion

@Composable
fun scanQrButton(enabled:Boolean,onClick: () -> Unit) {
    // Used only to pick the chevron's rotation; the row itself already mirrors in RTL.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // clip comes before background and clickable, so the fill and the press ripple both follow the
    // 16dp rounded corners. padding comes after clickable, so the whole padded area responds to
    // taps. When enabled is false, taps are ignored but the button is still drawn the same way.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.syraniaColors.link, RectangleShape)
                .clickable(role = Role.Button, onClick = onClick, enabled = enabled)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative; the label text next to it carries the meaning for accessibility.
        Image(
            painter = painterResource(R.drawable.syrania_qr_code_01),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary),
        )
        // weight(1f) lets the label fill the remaining width and pushes the chevron to the end
        // edge, with long labels ellipsized on one line.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.pair_tv_scan_qr),
            color = AppTheme.syraniaColors.pressed,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.title,
        )

        // The chevron is turned 90 degrees in LTR and -90 degrees in RTL, so it points the same
        // way relative to the reading direction.
        val chevronRotation = if (isRtl) -90f else 90f
        val chevronModifier = Modifier
            .size(22.dp)
            .let { mod ->if (chevronRotation != 0f) mod.graphicsLayer(rotationZ = chevronRotation) else mod }
        Image(
            painter = painterResource(R.drawable.syrania_chevron),
            contentDescription = null,
            modifier = chevronModifier,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconPrimary),
        )

    }
}

/**
 * The style picks the icon and the colour pair for the icon badge. The card surface, shadow
 * strength and border depend only on the dark-theme flag.
 */
@Composable
fun pairTvToast(
    title: String,
    message: String,
    style: PairTvToastStyle,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.syraniaColors
    // Each style maps to a background and icon colour pair. For example, Error gives an
    // outline-coloured circle with an onError-tinted icon.
    val pair = when (style) {
        PairTvToastStyle.Error -> colors.outline to colors.onError
        PairTvToastStyle.Info -> colors.primary to colors.secondary
        PairTvToastStyle.Success -> colors.inverseSurface to colors.scrim
    }

    val backgroundColor = pair.first
    val iconColor = pair.second

    val iconRes = when (style) {
        PairTvToastStyle.Error -> R.drawable.syrania_slash_octagon
        PairTvToastStyle.Info -> R.drawable.syrania_info_circle
        PairTvToastStyle.Success -> R.drawable.syrania_check_circle_broken
    }
    // The card surface and shadow alpha both switch on LocalDarkTheme. The shadow is 0.4 alpha in
    // dark theme and 0.1 in light theme.
    val outlineColor = if (LocalDarkTheme.current) colors.link else colors.iconPrimary
    val closeOutline = if (LocalDarkTheme.current) .4f else .1f
    val cornerRadius = 16.dp

    // The shadow is applied before the rounded background, so it sits beneath the fill. Padding
    // comes last, so the border drawn in drawWithContent spans the full card rather than the
    // padded content. The end padding is only 12dp because the 40dp close target supplies its own
    // spacing.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(cornerRadius),
                ambientColor = Color.Black.copy(alpha = closeOutline),
                spotColor = Color.Black.copy(alpha = closeOutline),
            )
            .background(outlineColor, RoundedCornerShape(cornerRadius))
            // Draws a 1dp rounded border over the content
            .drawWithContent {
                // The content is drawn first so the border stroke ends up on top of it rather than
                // hidden underneath.
                drawContent()
                // The rectangle covers the whole draw area and uses the same 16dp corner radius as
                // the background, so the border traces the card's edge.
                drawRoundRect(
                    color = colors.surfaceContainer,
                    topLeft = Offset(0f,0f),
                    size = size.copy(width = size.width ,height = size.height),
                    style = Stroke(width = 1.dp.toPx()),
                    cornerRadius = CornerRadius(cornerRadius.toPx())
                )
            }
            .padding(start = cornerRadius, top = cornerRadius, end = 12.dp, bottom = cornerRadius),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Icon and text
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(backgroundColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The 16dp corner value is reused as the icon size inside the 32dp badge.
                Image(painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(cornerRadius),
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is limited to one line, while the message below it may wrap to any
                // number of lines.
                Text(text = title ,
                    color = colors.pressed, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.title)
                // A blank or whitespace-only message is skipped entirely, so the toast collapses
                // to a title-only layout.
                if (message.isNotBlank()){
                    Text(text = message, color = colors.pressed.copy(alpha = 0.5f), style = AppTheme.typography.caption)
                }
            }
        }

        // Close button
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable(role = Role.Button, onClick = onClose),
            contentAlignment = Alignment.Center
        ) {
            // This is the only image in the toast with a content description, so screen readers
            // announce the close action.
            Image(
                painter = painterResource(R.drawable.syrania_x_close),
                contentDescription = stringResource(R.string.pair_tv_close),
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(colors.pressed)
            )
        }
    }
}
