/*
 * Wraps a text field's inner content in a 54dp-high pill with a themed background and a colored
 * border. While the code is empty it also shows a placeholder; the field's inner composable is
 * drawn after it in the same start-aligned box.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

class CodeFieldDecorator(
    private val borderColor: Color,
    private val code: String,
    private val textStyle: TextStyle,
) {
    @Composable
    operator fun invoke(inner: @Composable () -> Unit) {
        val shape = CircleShape
        val colors = AppTheme.syraniaColors
        // Background and border are applied before padding, so both the fill and the 2dp border
        // follow the circle shape at full size. The 16dp horizontal padding only insets the
        // content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .background(colors.hover, shape)
                .border(BorderStroke(2.dp, borderColor), shape)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            if (code.isEmpty()) {
                Text(
                    text = stringResource(R.string.pair_tv_code_placeholder),
                    style = textStyle,
                    color = colors.focus,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // The inner field is drawn after the placeholder, so it sits on top of it; typing into
            // the field makes the code non-empty and removes the placeholder.
            inner()
        }
    }
}
