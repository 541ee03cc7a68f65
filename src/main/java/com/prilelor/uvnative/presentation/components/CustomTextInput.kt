/*
 * Draws a single-line outlined text field with fully rounded ends and theme styling, inside a
 * full-width column that uses the theme background. The caller owns the text state. Each edit is
 * written into the caller's MutableState first, then passed to onTextChanged, so the field and the
 * caller read the same value without a second copy. Error styling, placeholder, supporting text,
 * keyboard type and alignment all come from parameters. Colours default to AppTheme values, and a
 * caller can replace the whole set.
 */
package com.prilelor.uvnative.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R

/**
 * The colors default is built during composition, so it reads AppTheme from the surrounding theme
 * at the call site. Passing colors replaces the whole set; no single default is merged back in.
 * Because the field shows textValue.value, a write to that state from anywhere else also appears
 * in the field on the next recomposition.
 */
@Composable
@JvmName("CustomTextInput")
fun CustomTextInput(
    modifier: Modifier = Modifier,
    textValue: MutableState<String>,
    onTextChanged: (String) -> Unit,
    isError: Boolean,
    placeHolderText: String,
    supportingText: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    textAlign: TextAlign = TextAlign.Unspecified,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        unfocusedTextColor = AppTheme.colors.textSecondary,
        focusedTextColor = AppTheme.colors.textPrimary,
        unfocusedBorderColor = AppTheme.syraniaColors.border,
        focusedBorderColor = AppTheme.colors.textPrimary,
        focusedContainerColor = AppTheme.syraniaColors.background,
        unfocusedContainerColor = AppTheme.syraniaColors.background,
        cursorColor = AppTheme.colors.textPrimary,
        focusedLabelColor = Color.Transparent,
        errorSupportingTextColor = AppTheme.syraniaColors.error,
        errorTextColor = AppTheme.colors.textPrimary,
        errorBorderColor = AppTheme.syraniaColors.error,
    )
) {
    // Kept across recompositions by remember, and set from the field's focus callback below.
    val isFocus = remember {
        mutableStateOf(false)
    }
    // The caller's modifier applies to this column, not to the field. The rectangular background
    // fills the area outside the rounded field's corners with the theme background.
    Column(
        modifier = modifier
            .background(
                AppTheme.syraniaColors.background,
                RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth takes the column's full width. The 64dp corner radius is clamped to half
        // the field's height, so a normal single-line field gets semicircular ends. The
        // supporting-text slot is always supplied, so a supporting line is always laid out below
        // the field.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 0.dp)
                .onFocusChanged {
                    isFocus.value = it.isFocused
                },
            value = textValue.value,
            onValueChange = {
                textValue.value = it
                onTextChanged.invoke(it)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType
            ),
            shape = RoundedCornerShape(64.dp),
            singleLine = true,
            placeholder = {
                Text(text = placeHolderText)
            },
            supportingText = {
                Text(text = supportingText)
            },
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.inter)),
                textAlign = textAlign,
                lineHeight = 20.sp,
            ),
            isError = isError,
            colors = colors
        )
    }

}
