/*
 * Shows a typed code with a dash after its fourth character. Codes of four or fewer characters are
 * left unchanged, with an identity offset mapping.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

object UserCodeVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        if (raw.length <= 4) return TransformedText(text, OffsetMapping.Identity)
        // Shows a dash after the fourth character of the code
        val out = raw.take(4) + "-" + raw.drop(4)
        val mapping = object : OffsetMapping {
            // Offsets past the fourth character shift by one to skip the dash. For "ABCDEF" shown
            // as "ABCD-EF", original offset 5 maps to 6, and transformed offset 5 maps back to 4.
            override fun originalToTransformed(offset: Int) = if (offset <= 4) offset else offset + 1
            override fun transformedToOriginal(offset: Int) = if (offset <= 4) offset else offset - 1
        }
        return TransformedText(AnnotatedString(out), mapping)
    }
}
