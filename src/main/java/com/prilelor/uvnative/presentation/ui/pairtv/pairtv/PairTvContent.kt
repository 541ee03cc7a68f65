/*
 * Lays out the pair-TV screen as a stateless composable: what it shows comes from state and the
 * two flags, and each user action leaves through onEvent, onClose or onRefreshCode. A top bar sits
 * above a weighted middle column holding the description, the scan button and the code field, and
 * the Continue button is pinned below that column. Code edits and submissions are sent as
 * PairTvEvent values, so the caller must pass the updated state back before the field shows the
 * change. A result toast is layered over the top of the whole screen, and its dismissal is
 * reported as an event.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.CustomButton

@Composable
internal fun PairTvContent(
    innerPadding: PaddingValues,
    state: PairTvScreenState,
    onEvent: (PairTvEvent) -> Unit,
    onClose: () -> Unit,
    isContinueEnabled: Boolean,
    isCodeVisible: Boolean,
    onRefreshCode: () -> Unit,
) {
    // consumeWindowInsets tells the inner imePadding that innerPadding already covers part of the
    // insets, so only the remaining keyboard height is added and the bottom button rises above the
    // keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .consumeWindowInsets(innerPadding)
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            pairTvTopBar(onBack = onClose)

            // weight(1f) gives this column all the height left after the top bar and the Continue
            // button, which keeps the button at the bottom of the screen.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 0.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.pair_tv_description),
                    style = AppTheme.appTypography.bodyMedium,
                    color = AppTheme.appColors.textSecondary
                )


                Spacer(modifier = Modifier.height(8.dp))
                // The button is enabled only while isCodeVisible is true, and a click calls
                // onRefreshCode directly instead of sending an event.
                scanQrButton(enabled = isCodeVisible, onClick = onRefreshCode)

                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = R.string.pair_tv_code_label),
                    style = AppTheme.appTypography.titleMedium,
                    color = AppTheme.appColors.textSecondary
                )
                Spacer(modifier = Modifier.height(8.dp))
                val manualCode = state.manualCode

                // The field keeps no text of its own. Edits go out as events and come back through
                // state.manualCode; Go on the keyboard submits the code as Continue does.
                pairCodeInput(manualCode, connected = isCodeVisible, onCodeChanged = {
                    onEvent(PairTvEvent.ManualCodeChanged(it))
                }, onSubmit = {
                    onEvent(PairTvEvent.ManualCodeSubmitted)
                }, hasInvalidCode = state.isCodeIncorrect)


            }
            // Enabled when exactly 8 characters are typed during the Scanning step, or whenever
            // isContinueEnabled is true.
            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, top = 12.dp, bottom = 20.dp),
                text = stringResource(id = R.string.pair_tv_manual_continue),
                enabled = (state.manualCode.length == 8 && state.step == PairTvStep.Scanning) || isContinueEnabled,
                onClick =  {
                    onEvent(PairTvEvent.ManualCodeSubmitted)
                }
            )
        }
        // It is declared after the Column, so the Box draws it on top at the top centre, over the
        // content rather than pushing the layout down.
        PairTvResultToast(
            state = state,
            onDismiss = { onEvent(PairTvEvent.Dismissed) },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(start = 24.dp, end = 24.dp, top = 8.dp, bottom = 0.dp)
        )
    }

}
