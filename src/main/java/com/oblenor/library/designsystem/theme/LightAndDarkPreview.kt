/*
 * Multipreview annotation: putting it on a composable renders it twice, with night mode on and
 * off, each with a background drawn behind it.
 */
package com.oblenor.library.designsystem.theme

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
annotation class LightAndDarkPreview
