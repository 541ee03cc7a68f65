/*
 * Shows the user's own configs and subscriptions, and lets them import more by scanning a QR code,
 * picking a QR image or using the add sheet. MyConfigsRoute connects the view model's state and
 * onEvent to MyConfigsScreen. Every user action becomes a MyConfigsEvent sent back through
 * onEvent, and the screen redraws from the new state. The screen shows either an empty state or a
 * lazy list of loose configs followed by subscription groups, each of which can expand to show its
 * configs or open a QR dialog. Activity-result launchers send scanned text or picked image bytes
 * back as import events, and the import result appears in a dialog that closes itself after three
 * seconds.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig
import com.prilelor.uvnative.data.entity.ownconfig.OwnSubscription
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.ui.myconfigs.MyConfigsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun MyConfigsRoute(
    viewModel: MyConfigsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onAddConfig: () -> Unit,
) {
    // The State object is passed through, not its value, so the screen reads the value itself and
    // recomposes whenever the view model updates it.
    MyConfigsScreen(
        state = viewModel.uiState,
        onEvent = viewModel::onEvent,
        onBack = onBack,
        onAddConfig = onAddConfig,
    )
}

@Composable
fun MyConfigsScreen(
    state: State<MyConfigsScreenState>,
    onEvent: (MyConfigsEvent) -> Unit,
    onBack: () -> Unit = {},
    onAddConfig: () -> Unit = {},
) {
    // Reading the value here subscribes the whole screen to state changes; the snapshot is then
    // used for every branch below.
    val uiState = state.value
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // ScanContract returns null contents when the user backs out of the scanner, so a cancelled
    // scan sends no event; any scanned text goes to the same import path as typed text.
    val scanLauncher = rememberLauncherForActivityResult(ScanContract()) { result ->
        result.contents?.let { onEvent(MyConfigsEvent.OnImportText(it)) }
    }
    // The camera scanner starts only after the permission result comes back granted, with the beep
    // off and rotation allowed; a denial only shows a short toast and opens nothing.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) scanLauncher.launch(ScanOptions().setBeepEnabled(false).setOrientationLocked(false))
        else Toast.makeText(context, R.string.byo_camera_permission_denied, Toast.LENGTH_SHORT).show()
    }
    // A null uri means the picker was closed without a choice, and nothing happens.
    val mediaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let {
            // The launch runs in the composition's scope, so leaving the screen cancels a read
            // that has not finished.
            scope.launch {
                // The image is read on the IO dispatcher because it may be large or remote. The
                // event is then sent from the caller's context once the bytes are ready.
                val picked = withContext(Dispatchers.IO) {
                    try {
                        // openInputStream can return null, which yields null bytes, and use closes
                        // the stream even if the read throws.
                        context.contentResolver.openInputStream(it)?.use { stream -> stream.readBytes() }
                    } catch (e: Exception) {
                        // A failed read is logged as non-fatal and becomes null, so the user gets
                        // no import event and no error dialog for it.
                        CrashLogger.recordNonFatal(e, CrashEventType.UNEXPECTED_EXCEPTION)
                        null
                    }
                }
                // Raw image bytes are handed over as they are; decoding the QR code from them is
                // left to whoever handles OnQrImagePicked.
                picked?.let { bytes -> onEvent(MyConfigsEvent.OnQrImagePicked(bytes)) }
            }
        }
    }

    // Keyed on both result fields: when a new result arrives, the effect restarts and so does the
    // timer. When the user dismisses the dialog early, the keys become null and false, and the
    // pending delay is cancelled rather than sending a second dismiss.
    LaunchedEffect(uiState.importSummary, uiState.importError) {
        val summary = uiState.importSummary
        if (summary != null || uiState.importError) {
            // Example: after a summary arrives, the dialog stays for 3000 ms and then dismisses
            // itself unless the keys change first.
            delay(3000)
            onEvent(MyConfigsEvent.OnDismissImportSummary)
        }
    }

    // The add sheet opens from the empty state's button, or from the button under a non-empty list.
    Scaffold(
        containerColor = AppTheme.colors.background,
        bottomBar = {
            if (uiState.isFeatureEnabled && !uiState.isEmpty) {
                // Shown only when the feature is on and the list is not empty. The empty state
                // draws its own button, so at most one add button is on screen at a time.
                CustomButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 20.dp, bottom = 28.dp),
                    text = stringResource(R.string.byo_add_config),
                    enabled = true,
                    onClick = { onEvent(MyConfigsEvent.OnAddSheetToggled(true)) },
                )
            }
        },
    ) { padding ->
        if (uiState.isEmpty) {
            // The Scaffold's padding is applied to each branch so that content does not sit under
            // the bottom button.
            EmptyState(showButton = uiState.isFeatureEnabled, onAddClick = { onEvent(MyConfigsEvent.OnAddSheetToggled(true)) }, modifier = Modifier.padding(padding))
        } else {
            Box(Modifier.padding(padding)) {
                ConfigsListContent(
                    state = uiState,
                    onEvent = onEvent,
                    onAddConfig = onAddConfig,
                )
            }
        }
    }

    // The import's result: how many configs were added or skipped, or that it failed.
    if (uiState.importSummary != null || uiState.importError) {
        // The dialog gets only onEvent and looks up its state itself through hiltViewModel.
        InfoDialog(onEvent = onEvent)
    }

    // The sheet receives the State object rather than a snapshot, so it can follow state changes
    // while it stays open.
    if (uiState.showAddSheet) {
        AddConfigBottomSheet(
            state = state,
            onEvent = onEvent,
            onScanQr = { permissionLauncher.launch(Manifest.permission.CAMERA) },
            onPickQrImage = { mediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
        )
    }

}

@Composable
fun EmptyState(showButton: Boolean, onAddClick: () -> Unit, modifier: Modifier = Modifier) {
    // The outer column fills the screen so that the weighted inner column takes all the height
    // above the optional button, which stays pinned at the bottom.
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            LinkShieldIcon()
            Spacer(Modifier.height(22.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.byo_empty_title),
                    color = AppTheme.colors.text,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headlineSmall,
                )
                // The body text is capped at 260 dp so that long copy wraps into a narrow centred
                // block instead of spanning wide screens.
                Text(
                    text = stringResource(R.string.byo_empty_body),
                    modifier = Modifier.widthIn(max = 260.dp),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodySmall,
                )
            }
        }
        if(showButton) {
            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, bottom = 28.dp),
                text = stringResource(R.string.byo_add_config),
                enabled = true,
                onClick = onAddClick,
            )
        }

    }
}

@Composable
fun LinkShieldIcon(modifier: Modifier = Modifier) {
    // A 112 dp square holds the shield circle, with a smaller link badge drawn over its bottom-end
    // corner.
    Box(
        modifier = Modifier.size(112.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(112.dp)
                .background(AppTheme.colors.surface, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_byo_shield_check),
                contentDescription = null,
                modifier = Modifier.size(52.dp),
                tint = AppTheme.colors.primary,
            )
        }
        // The 44 dp badge is aligned to the bottom end and then pushed 6 dp right and 2 dp down,
        // so it hangs slightly past the circle's edge. The shadow comes before size in the chain,
        // and the border outlines it against the surface.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 6.dp, y = 2.dp)
                .shadow(4.dp, CircleShape)
                .size(44.dp)
                .background(AppTheme.colors.background, CircleShape)
                .border(1.dp, AppTheme.colors.border, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_byo_link_badge),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppTheme.colors.textSecondary,
            )
        }
    }
}

@Composable
fun InfoDialog(onEvent: (MyConfigsEvent) -> Unit) {
    // The screen's own view model (the route's), whose state holds the import's result.
    val state = hiltViewModel<MyConfigsViewModel>().uiState.value
    // All three ways out of the dialog (tapping outside, OK and Cancel) send the same dismiss
    // event, which clears the result and hides the dialog.
    AlertDialog(
        onDismissRequest = { onEvent(MyConfigsEvent.OnDismissImportSummary) },
        confirmButton = {
            TextButton(onClick = { onEvent(MyConfigsEvent.OnDismissImportSummary) }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { onEvent(MyConfigsEvent.OnDismissImportSummary) }) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        text = { ImportStatus(state) },
    )
}

@Composable
private fun ConfigsListContent(
    state: MyConfigsScreenState,
    onEvent: (MyConfigsEvent) -> Unit,
    onAddConfig: () -> Unit,
) {
    // Holds the subscription whose QR dialog is open. It is local UI state, so it survives
    // recomposition but not leaving the screen, and null means no dialog.
    var selectedSubscription by remember { mutableStateOf<OwnSubscription?>(null) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
    ) {
        // Loose configs come first, then subscription groups, in one LazyColumn. Keys must be
        // unique across the whole list, so a config guid must never equal a subscription id.
        items(state.localConfigs, key = { it.guid }) { config ->
            Column {
                // A config is in testingGuids while its delay is being measured; that flag drives
                // the card's "testing" label.
                val isTestingConfig = state.testingGuids.contains(config.guid)
                // Selecting a config first sends the selection to the view model and then calls
                // the route's onAddConfig callback, so the selection is recorded before the caller
                // reacts.
                ConfigItem(
                    config = config,
                    enabled = isTestingConfig,
                    onSelect = {
                        onEvent(MyConfigsEvent.OnSelectConfig(it))
                        onAddConfig()
                    },
                    onTest = { onEvent(MyConfigsEvent.OnTestConfig(config.guid)) },
                    onDelete = { onEvent(MyConfigsEvent.OnDeleteConfig(config.guid)) },
                )
                Spacer(Modifier.height(8.dp))
            }
        }
        // Only the group whose id matches expandedSubscriptionId is expanded, and tapping a header
        // sends a toggle for that id.
        items(state.subscriptionGroups, key = { it.subscription.id }) { group ->
            SubscriptionGroupCard(
                group = group,
                expanded = state.expandedSubscriptionId == group.subscription.id,
                selectedIds = state.testingGuids,
                onEvent = onEvent,
                onConfigSelected = onAddConfig,
                onShowQr = { selectedSubscription = group.subscription },
            )
            Spacer(Modifier.height(8.dp))
        }
    }

    // The dialog sits outside the LazyColumn, so it does not depend on the group's row still being
    // composed after scrolling.
    selectedSubscription?.let { subscription ->
        QrCodeDialog(subscription = subscription, onDismiss = { selectedSubscription = null })
    }
}

@Composable
private fun ImportStatus(state: MyConfigsScreenState) {
    // A summary takes precedence over the error flag; the early return keeps the error text from
    // also showing when both are set.
    state.importSummary?.let { summary ->
        Text(
            stringResource(
                R.string.byo_import_summary,
                summary.added,
                summary.skippedUnsupported + summary.skippedInvalid + summary.skippedDuplicate,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = AppTheme.colors.text,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.labelLarge,
        )
        return
    }
    if (state.importError) {
        Text(
            stringResource(R.string.byo_import_failed),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = AppTheme.colors.error,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.labelLarge,
        )
    }
}

@Composable
fun SubscriptionGroupCard(
    group: SubscriptionGroup,
    expanded: Boolean,
    selectedIds: Set<String>,
    onEvent: (MyConfigsEvent) -> Unit,
    onConfigSelected: () -> Unit,
    onShowQr: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.card),
        ) {
            // The whole header row toggles expansion, while the QR and refresh buttons handle
            // their own taps instead.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { onEvent(MyConfigsEvent.OnSubscriptionExpandToggled(group.subscription.id)) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(R.drawable.ic_link), null, tint = AppTheme.colors.primary)
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(group.subscription.name, fontWeight = FontWeight.Bold, color = AppTheme.colors.text)
                    Text(group.subscription.url, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppTheme.colors.textSecondary)
                    // The count is the number of configs currently held in the group, not a figure
                    // taken from the subscription itself.
                    Text(
                        stringResource(R.string.byo_configs_count, group.configs.size),
                        style = MaterialTheme.typography.labelSmall,
                        color = AppTheme.colors.textMuted,
                    )
                }
                IconButton(onClick = onShowQr) {
                    Icon(painterResource(R.drawable.ic_qr), null)
                }
                // Refresh sends only the subscription id; the new configs or error arrive later
                // through the group's state.
                IconButton(onClick = { onEvent(MyConfigsEvent.OnRefreshSubscription(group.subscription.id)) }) {
                    Icon(painterResource(R.drawable.bg_refresh), null)
                }
            }
        }
        // The configs are composed only while the group is expanded, and appear and disappear with
        // the default animation.
        AnimatedVisibility(expanded) {
            GroupConfigs(group, selectedIds, onEvent, onConfigSelected)
        }
    }
}

@Composable
private fun GroupConfigs(
    group: SubscriptionGroup,
    selectedIds: Set<String>,
    onEvent: (MyConfigsEvent) -> Unit,
    onConfigSelected: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // A group error is shown above its configs, and any configs the group still holds are
        // listed below it.
        group.error?.let { error ->
            Text(
                error,
                modifier = Modifier.padding(bottom = 8.dp),
                color = AppTheme.colors.error,
                style = AppTheme.typography.labelLarge,
            )
        }
        // A plain forEach inside one lazy item, so a group's configs are all composed together
        // whenever it is expanded.
        group.configs.forEach { config ->
            val isTesting = selectedIds.contains(config.guid)
            ConfigItem(
                config = config,
                enabled = isTesting,
                onSelect = {
                    onEvent(MyConfigsEvent.OnSelectConfig(it))
                    onConfigSelected()
                },
                onTest = { onEvent(MyConfigsEvent.OnTestConfig(config.guid)) },
                onDelete = { onEvent(MyConfigsEvent.OnDeleteConfig(config.guid)) },
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
private fun QrCodeDialog(subscription: OwnSubscription, onDismiss: () -> Unit) {
    // The bitmap is rebuilt only when the URL changes, not on every recomposition of the dialog.
    val bitmap = remember(subscription.url) {
        try {
            val size = 800
            // UTF-8 is set so that non-ASCII characters in the URL are encoded correctly in the QR
            // payload.
            val hints = HashMap<EncodeHintType, Any?>(1)
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            val bitMatrix = QRCodeWriter().encode(subscription.url, BarcodeFormat.QR_CODE, size, size, hints)
            // The pixel array is row-major: index = y * size + x. For example, index 801 with size
            // 800 gives x = 1 and y = 1. Set modules become black and the rest white.
            val pixels = IntArray(size * size) { index ->
                val x = index % size
                val y = index / size
                if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
                // Offset 0 and stride 800 write the array row by row over the whole 800 by 800
                // bitmap.
                setPixels(pixels, 0, size, 0, 0, size, size)
            }
        } catch (e: Exception) {
            CrashLogger.recordNonFatal(e, CrashEventType.UNEXPECTED_EXCEPTION)
            e.printStackTrace()
            null
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.ok))
            }
        },
        title = { Text(subscription.name) },
        text = {
            bitmap?.let {
                Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxWidth())
            }
        },
    )
}

@Composable
private fun ConfigItem(
    config: OwnConfig,
    enabled : Boolean,
    onSelect: (OwnConfig) -> Unit,
    onTest: () -> Unit,
    onDelete: () -> Unit,
) {
    // On an end-to-start swipe the config is deleted through the callback. Returning false keeps
    // the box from settling in the dismissed position, so the row springs back, and it disappears
    // only when the state no longer lists it.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = {
            if (it == SwipeToDismissBoxValue.EndToStart) onDelete()
            it != SwipeToDismissBoxValue.EndToStart
        }
    )
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {},
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
    ) {
        MyConfigCard(
            config = config,
            enabled = enabled,
            onPrimaryClick = { onSelect(config) },
            onSecondaryClick = onTest,
        )
    }
}

/**
 * One config row: name and protocol, tapped to select it. The trailing slot shows "testing" while
 * the config is being measured ([enabled]), else its last delay, else a test button; the delay
 * label and the button both run [onSecondaryClick].
 */
@Composable
private fun MyConfigCard(
    config: OwnConfig,
    enabled: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onPrimaryClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.card),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(config.name, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.Bold, color = AppTheme.colors.text)
                Text(config.type.name, style = AppTheme.typography.labelSmall, color = AppTheme.colors.textSecondary)
            }
            // Copying into a local val lets the null check below smart-cast it for the delay text.
            val delayMillis = config.delayMillis
            // The order of the checks matters: while a test is running, "testing" hides any
            // previous delay. The refresh button appears only when the config has never been
            // measured.
            if (enabled) {
                Text(
                    stringResource(R.string.byo_testing),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.label,
                )
            } else if (delayMillis != null) {
                Text(
                    stringResource(R.string.byo_delay_ms, delayMillis),
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .clickable(onClick = onSecondaryClick),
                    style = AppTheme.typography.labelSmall,
                    color = AppTheme.colors.primary,
                )
            } else {
                IconButton(onClick = onSecondaryClick) {
                    Icon(painterResource(R.drawable.bg_refresh), null)
                }
            }
        }
    }
}
