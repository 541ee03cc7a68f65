/*
 * Renders a pill-shaped search row with a leading search icon, a borderless text field and a clear
 * button. The caller owns the text: value is only displayed, and every edit goes out through
 * onValueChange, including clearing. The value switches the row between two looks. An empty field
 * gets a filled background and no outline. A non-empty field gets a transparent background and a
 * 1dp outline. The clear button appears and disappears with animation as value changes. An
 * optional FocusRequester lets the caller move focus into the field.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

@Composable
fun SyraniaSearchField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    requester: FocusRequester? = null
) {
    // For example, "" gives the inputBackground fill, while "a" gives Color.Transparent, so the
    // outline below becomes the only visible edge.
    val bg = if (value.isEmpty()) AppTheme.colors.inputBackground else Color.Transparent

    // The border is added only when there is text, so it is the opposite of the background rule
    // above. This way exactly one of fill or outline marks the field's bounds.
    val borderModifier = if (value.isEmpty()) {
        Modifier
    } else {
        // RoundedCornerShape(50) means 50 percent corners. On the 52dp-high row that gives a 26dp
        // radius and a full pill, matching the background shape.
        Modifier.border(
            1.dp,
            AppTheme.syraniaColors.outline,
            RoundedCornerShape(50)
        )
    }


        // The caller's modifier is applied first, then the size, then the background, and the
        // border last. Because of that order, the outline is drawn over the fill.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(
                    bg,
                    RoundedCornerShape(50)
                )
                .then(borderModifier),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(R.drawable.search),
                contentDescription = stringResource(R.string.split_tunneling_search_hint),
                modifier = Modifier.padding(start=12.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(AppTheme.colors.primaryText)
            )

            // The weight lets the field take all width between the icon and the clear button. The
            // focusRequester is attached only when one is passed, and a null requester adds
            // nothing. All container and indicator colors are transparent, so the Row's fill or
            // outline shows through, and the 12dp shape never becomes visible.
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .then(if (requester != null) Modifier.focusRequester(requester) else Modifier),
                placeholder = {
                    Text(placeholder)
                },
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = AppTheme.colors.primaryText,
                    unfocusedTextColor = AppTheme.colors.primaryText,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    cursorColor = AppTheme.colors.primaryText,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )

            // Clear button, shown only while there is text
            AnimatedVisibility(visible = value.isNotEmpty()) {
                // Clearing only reports an empty string. The text and this button go away only
                // after the caller passes the empty value back in.
                IconButton(onClick = { onValueChange("") }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            // This spacer sits outside AnimatedVisibility, so the 8dp end gap stays even when the
            // clear button is hidden. It keeps the trailing content off the rounded edge.
            Spacer(Modifier.width(8.dp))
        }
    }
