/*
 * Builds a developer settings screen in Compose. It shows a release label, a Logcat button, an
 * on/off ad mode selector, a base URL editor with three preset chips, a Done button and the xray
 * library version. One remembered URL state is shared by the text field, the chips and the Done
 * action: typing or tapping a chip changes it, and the Done action is given the state holder
 * itself along with onModeChange. The ad mode choice is handed to AdModeSelector, which keeps its
 * own selection state and forwards events through onEvent.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.components.SupportAction
import com.prilelor.uvnative.presentation.ui.home.home.HomeActionInvoker
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.StateChangeAction
import com.prilelor.uvnative.util.noRippleClickable
import io.soltarel.SoltaRelComponents.SoltaRelComponents

/**
 * currentAdMode only seeds the selector's first selection, and onEvent is passed straight through
 * to it. This function calls neither onEvent nor onModeChange directly; onModeChange reaches only
 * the Done action.
 */
@Composable
fun DevDashboard(
    modifier: Modifier,
    currentBaseUrl: String,
    onModeChange: (String) -> Unit,
    onEvent: (String) -> Unit,
    currentAdMode: DevAdMode
){
    // Remembered without a key, so currentBaseUrl is only the starting value. A different
    // currentBaseUrl passed in later does not replace what the user has typed or picked.
    val urlState = remember { mutableStateOf(currentBaseUrl) }
    // urlText is a delegate over urlState, so writes from the field or a chip update the same
    // value held by the object given to the Done action.
    var urlText by urlState
    Column (
        modifier
            .background(AppTheme.colors.background, RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "production Release",
            modifier = Modifier
                .background(AppTheme.colors.surface, RoundedCornerShape(8.dp))
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            color = AppTheme.colors.onPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(8.dp))

        val context = LocalContext.current
        // Keyed on context, so the action object survives recompositions and is rebuilt only when
        // the composition's Context changes.
        val logcatAction = remember(context) {
            SupportAction(
                context,
                1
            )
        }
        // The block ends in Unit, so whatever invoke returns is discarded.
        CustomButton(Modifier, "Logcat", true, false, onClick = { logcatAction.invoke(); Unit })

        Spacer(Modifier.height(16.dp))

        Text(
            text = "Advertisement",
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.labelLarge
        )

        Spacer(Modifier.height(8.dp))

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,

        ) {

            AdModeSelector(
                currentAdMode,
                Modifier.fillMaxWidth(),
                onEvent = onEvent
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Base URL",
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.labelLarge
        )

        Spacer(Modifier.height(8.dp))

        // Container and indicator colors are transparent in every state, so only the text and
        // cursor show against the column's background.
        TextField(
            value = urlText,
            onValueChange = { urlText = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Base URL") },
            shape = RoundedCornerShape(12.dp),
            colors = TextFieldDefaults.colors(
                focusedTextColor = AppTheme.colors.textPrimary,
                unfocusedTextColor = AppTheme.colors.textPrimary,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,
                cursorColor = AppTheme.colors.textPrimary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
            )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A chip is highlighted only while urlText equals its preset exactly, trailing slash
            // included. Typing the same host without the final slash leaves all three chips
            // unhighlighted. Here the click modifier comes before padding, so the whole pill,
            // including its 18 by 8 dp inset, responds to taps.
            Text(
                text = "Dev",
                modifier = Modifier
                    .background(
                        if (urlText == "https://client-dev.api-one.example/") AppTheme.colors.primary else AppTheme.colors.background,
                        RoundedCornerShape(24.dp)
                    )
                    .noRippleClickable { urlText = "https://client-dev.api-one.example/" }
                    .padding(horizontal = 18.dp, vertical = 8.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.labelLarge
            )
            Spacer(Modifier.width(16.dp))
            // Padding comes before noRippleClickable here, so the click modifier covers only the
            // area inside the 18 by 8 dp inset, not the whole pill as with Dev.
            Text(
                text = "Stage",
                modifier = Modifier
                    .background(
                        if (urlText == "https://client.api-one.example/") AppTheme.colors.primary else AppTheme.colors.background,
                        RoundedCornerShape(24.dp)
                    )
                    .padding(horizontal = 18.dp, vertical = 8.dp)
                    .noRippleClickable { urlText = "https://client.api-one.example/" },
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.labelLarge
            )
            Spacer(Modifier.width(16.dp))
            Text(
                text = "Production",
                modifier = Modifier
                    .background(
                        if (urlText == "https://client.api-two.example/") AppTheme.colors.primary else AppTheme.colors.background,
                        RoundedCornerShape(24.dp)
                    )
                    .padding(horizontal = 18.dp, vertical = 8.dp)
                    .noRippleClickable { urlText = "https://client.api-two.example/" },
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.labelLarge
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        CustomButton(
            Modifier.fillMaxWidth(),
            "Done",
            true,
            false,
            backgroundColor = AppTheme.colors.primary,
            contentColor = AppTheme.colors.onPrimary,
            onClick = remember(onModeChange) {
                // Keyed only on onModeChange. urlState needs no key because its remembered holder
                // stays the same object for this composable's lifetime. Passing the holder rather
                // than urlText lets the action reach whatever value the holder has at click time,
                // not the value captured at composition.
                StateChangeAction(4, urlState, onModeChange)
            }.let { doneAction -> { doneAction.invoke(); Unit } }
        )

        Spacer(Modifier.height(16.dp))
        // Called on every recomposition of this column; the result is not remembered.
        val xrayVersion = SoltaRelComponents.xrayVersion()

        Text(
            text = "xray version: $xrayVersion",
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Renders the two ad mode options as a radio-style row. Each tap is routed through an action
 * object that receives the option label, onEvent and the selection setter.
 */
@Composable
fun AdModeSelector(
    mode: DevAdMode,
    modifier: Modifier,
    onEvent: (String) -> Unit
) {
    // Order matters. Index 0 is Disable and index 1 is Enable, matched to DevAdMode by ordinal on
    // the next line.
    var modeText = listOf("Disable", "Enable")
    // Destructuring yields the current label and its setter. For example, ordinal 1 starts with
    // Enable selected. The state is remembered without a key, so a different mode passed in after
    // first composition does not move the selection.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(modeText[mode.ordinal]) }
    Row(
        modifier = modifier.selectableGroup(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // selectableGroup on the row plus Role.RadioButton on each item gives accessibility
        // services single-choice radio semantics.
        modeText.forEach { text ->

            val modifier = Modifier
                .height(56.dp)
                .selectable(
                    selected = (text == selectedOption),
                    onClick = remember(text, onEvent, onOptionSelected) {
                        // Keyed on the label, callback and setter, so each option keeps its own
                        // action object across recompositions. The setter is passed only to this
                        // action, so in this code a tap is the only way the selection can change.
                        HomeActionInvoker(text, onEvent, onOptionSelected, 5)
                    }.let { action -> { action.invoke(); Unit } },
                    role = Role.RadioButton
                )
                .padding(horizontal = 16.dp)

            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The selected option draws the tik icon, tinted with the background color, over a
                // primary-filled circle. The other option draws an empty circle with a 1.5 dp
                // outline. Both are 24 dp, so switching the selection does not shift the labels.
                if (text == selectedOption) {
                    Image(
                        painter = painterResource(id = R.drawable.tik),
                        contentDescription = "selected",
                        modifier = Modifier
                            .size(24.dp)
                            .background(
                                color = AppTheme.colors.primary,
                                shape = CircleShape
                            ),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(AppTheme.colors.background)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .border(1.5.dp, AppTheme.colors.outline, CircleShape)
                    )
                }
                // The label sits 2 dp from the indicator. The surrounding 56 dp row height and 16
                // dp horizontal padding set the tap target.
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 2.dp),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyLarge
                )
            }
        }
    }
}
