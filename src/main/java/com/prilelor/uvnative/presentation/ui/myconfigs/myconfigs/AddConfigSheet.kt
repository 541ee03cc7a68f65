/*
 * Builds the sheet for adding configurations: a title, three input sections (link import, text
 * import, and a subscription with name and URL), and two QR actions, all in one vertically
 * scrolling column. Each form keeps its typed text in local remembered state and hands it up only
 * when its button is pressed. The sheet turns that text into a MyConfigsEvent and then sends
 * OnAddSheetToggled(false). The screen state is read only for isImporting, which disables every
 * submit button and shows a spinner. Shared helpers give the fields and buttons one look.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.SyraniaBottomSheet

/**
 * Wraps the content in SyraniaBottomSheet. Dismissing sends OnAddSheetToggled(false), the same
 * event every form sends after submitting, so closing by dismissal and closing after a submit
 * reach the caller as one event.
 */
@Composable
fun AddConfigBottomSheet(
    state: State<MyConfigsScreenState>,
    onEvent: (MyConfigsEvent) -> Unit,
    onScanQr: () -> Unit,
    onPickQrImage: () -> Unit
) {
    SyraniaBottomSheet(
        onDismissRequest = { onEvent(MyConfigsEvent.OnAddSheetToggled(false)) }
    ) {
        AddConfigSheetContent(
            state = state,
            onEvent = onEvent,
            onScanQr = onScanQr,
            onPickQrImage = onPickQrImage
        )
    }
}

/**
 * QR scanning and image picking are not handled here: the two callbacks are passed straight to the
 * buttons, and unlike the forms they do not send a close event.
 */
@Composable
fun AddConfigSheetContent(
    state: State<MyConfigsScreenState>,
    onEvent: (MyConfigsEvent) -> Unit,
    onScanQr: () -> Unit,
    onPickQrImage: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading state.value during composition subscribes this composable to the State, so a change
    // in isImporting recomposes the sheet and reaches all three forms at once.
    val isImporting = state.value.isImporting
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 4.dp)
            ,
            text = stringResource(R.string.byo_add_sheet_title),
            color = AppTheme.syraniaColors.onSurface,
            style = AppTheme.appTypography.headlineSmall
        )

        // The import event is sent first and the close request right after in the same callback,
        // so the result of the import is not awaited here.
        DividedColumnSection(
            content = {
                ImportLinkForm(
                    isImporting = isImporting,
                    onImport = {
                        onEvent(MyConfigsEvent.OnImportUrl(it))
                        onEvent(MyConfigsEvent.OnAddSheetToggled(false))
                    }
                )
            },
        )

        // The text goes out exactly as typed, surrounding spaces included; blank text never
        // arrives because the button stays disabled for it.
        DividedColumnSection(
            content = {
                ImportTextForm(
                    isImporting = isImporting,
                    onImport = {
                        onEvent(MyConfigsEvent.OnImportText(it))
                        onEvent(MyConfigsEvent.OnAddSheetToggled(false))
                    }
                )
            }
        )

        // Name and URL are sent untrimmed, in that order, followed by the close request.
        DividedColumnSection(
            content = {
                SubscriptionForm(
                    isImporting = isImporting,
                    onSubmit = { name, url ->
                        onEvent(MyConfigsEvent.OnAddSubscription(name, url))
                        onEvent(MyConfigsEvent.OnAddSheetToggled(false))
                    }
                )
            }
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.byo_add_scan_qr_title),
                color = AppTheme.syraniaColors.onSurface,
                style = AppTheme.appTypography.titleMedium
            )
            Text(
                text = stringResource(R.string.byo_add_scan_qr_helper),
                color = AppTheme.colors.onSurfaceVariant,
                style = AppTheme.appTypography.bodySmall
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The selected flag is fixed, not tracked: scan is always filled with primary and
                // gallery with surfaceVariant, so it only sets which action stands out.
                QrOptionButton(
                    modifier = Modifier
                        .weight(1f),
                    iconRes = R.drawable.ic_byo_qr_scan,
                    text = stringResource(R.string.byo_add_scan_qr),
                    selected = true,
                    onClick = onScanQr
                )
                QrOptionButton(
                    modifier = Modifier
                        .weight(1f),
                    iconRes = R.drawable.ic_byo_gallery,
                    text = stringResource(R.string.byo_add_pick_qr_image),
                    selected = false,
                    onClick = onPickQrImage
                )
            }
        }

        // The spinner is the last child of the scrolling column and appears only while isImporting
        // is true.
        if (isImporting) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator(color = AppTheme.syraniaColors.primary)
            }
        }
    }
}

/**
 * Pads the content 20dp sideways and 18dp vertically with 10dp between children. The divider sits
 * outside that padding, so it spans the full width. Every section ends with a divider, including
 * the subscription section, which separates it from the QR block.
 */
@Composable
fun DividedColumnSection(
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        content()
    }
    HorizontalDivider(
        color = AppTheme.syraniaColors.outline
    )
}

@Composable
fun ImportLinkForm(
    isImporting: Boolean,
    onImport: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Held with remember, so the text lasts only while this form stays in composition; submitting
    // does not clear it.
    var value by remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The field is multi-line with at least three lines, so a long link wraps instead of
        // scrolling sideways.
        TextField(
            value = value,
            onValueChange = { value = it },
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = AppTheme.syraniaColors.outline,
                    shape = RoundedCornerShape(16.dp)
                ),
            singleLine = false,
            minLines = 3,
            placeholder = { Text(stringResource(R.string.byo_add_import_link_hint)) },
            colors = configFieldColors(),
            shape = RoundedCornerShape(16.dp)
        )
        // isNotBlank decides the enabled state. For example, "   " keeps the button disabled,
        // while " a " enables it and is sent with its spaces. Any running import also disables it.
        AddConfigButton(
            modifier = Modifier,
            text = stringResource(R.string.byo_add_import),
            enabled = value.isNotBlank() && !isImporting,
            onClick = { onImport(value) }
        )
    }
}

/**
 * Same flow as the link form but with a single-line field. Its text is separate state, so typing
 * here does not affect the link form.
 */
@Composable
fun ImportTextForm(
    isImporting: Boolean,
    onImport: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    var value by remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        TextField(
            value = value,
            onValueChange = { value = it },
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = AppTheme.syraniaColors.outline,
                    shape = RoundedCornerShape(16.dp)
                ),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.byo_add_import_text_hint)) },
            colors = configFieldColors(),
            shape = RoundedCornerShape(16.dp)
        )
        AddConfigButton(
            modifier = Modifier,
            text = stringResource(R.string.byo_add_import),
            enabled = value.isNotBlank() && !isImporting,
            onClick = { onImport(value) }
        )
    }
}

@Composable
fun SubscriptionForm(
    isImporting: Boolean,
    onSubmit: (name: String, url: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The two values are independent remembered strings, read together only when the button is
    // pressed.
    var name by remember { mutableStateOf("") }
    var url by remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        TextField(
            value = name,
            onValueChange = { name = it },
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = AppTheme.syraniaColors.outline,
                    shape = RoundedCornerShape(16.dp)
                ),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.byo_add_subscription_name_hint)) },
            colors = configFieldColors(),
            shape = RoundedCornerShape(16.dp)
        )
        TextField(
            value = url,
            onValueChange = { url = it },
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = AppTheme.syraniaColors.outline,
                    shape = RoundedCornerShape(16.dp)
                ),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.byo_add_subscription_url_hint)) },
            colors = configFieldColors(),
            shape = RoundedCornerShape(16.dp)
        )
        // spacedBy(8.dp) also puts gaps around this spacer, so the URL field and the button end up
        // 8 + 2 + 8 = 18dp apart, against 8dp between the two fields.
        Spacer(modifier = Modifier.height(2.dp))
        // Both fields must be non-blank. For example, a name "Home" with an empty URL stays
        // disabled, and so does any pair while importing.
        AddConfigButton(
            modifier = Modifier,
            text = stringResource(R.string.byo_add_subscription),
            enabled = name.isNotBlank() && url.isNotBlank() && !isImporting,
            onClick = { onSubmit(name, url) }
        )
    }
}

/**
 * Both colours come from the selected flag alone: the circle background and icon tint switch
 * between the primary and surface pairs, while the label below always uses onSurface.
 */
@Composable
fun QrOptionButton(
    iconRes: Int,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = 6.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val background = if (selected) {
            AppTheme.syraniaColors.primary
        } else {
            AppTheme.syraniaColors.surfaceVariant
        }
        val content = if (selected) {
            AppTheme.syraniaColors.onPrimary
        } else {
            AppTheme.syraniaColors.onSurface
        }
        // size comes before background in the chain, so the circle fill covers exactly the 52dp
        // touch area.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(52.dp)
                .background(
                    color = background,
                    shape = CircleShape
                )
        ) {
            // The label text doubles as the icon's accessibility description, so the button is
            // announced with the same words shown under it.
            Icon(
                painter = painterResource(iconRes),
                tint = content,
                contentDescription = text
            )
        }
        Text(
            text = text,
            color = AppTheme.syraniaColors.onSurface,
            style = AppTheme.appTypography.labelLarge,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * One style for all three submit buttons: full width, 48dp high, 22dp corners. Disabled colours
 * come from AppTheme.colors rather than syraniaColors.
 */
@Composable
fun AddConfigButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(22.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.syraniaColors.primary,
            contentColor = AppTheme.syraniaColors.onPrimary,
            disabledContainerColor = AppTheme.colors.disabledContainer,
            disabledContentColor = AppTheme.colors.disabledContent
        ),
        onClick = onClick,
        content = {
            Text(text = text)
        }
    )
}

/**
 * Containers and indicator lines are transparent in every state, so the 1dp outline each field
 * draws with Modifier.border is its only visible frame. Text and cursor use onSurface whether
 * focused or not.
 */
@Composable
fun configFieldColors(): TextFieldColors =
    TextFieldDefaults.colors(
        focusedTextColor = AppTheme.syraniaColors.onSurface,
        unfocusedTextColor = AppTheme.syraniaColors.onSurface,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        cursorColor = AppTheme.syraniaColors.onSurface,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
