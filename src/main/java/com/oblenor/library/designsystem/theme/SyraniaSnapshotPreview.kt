/*
 * Multipreview annotation: putting it on a composable renders it twice, as previews named Light
 * Theme and Dark Theme, with night mode off and on.
 */
package com.oblenor.library.designsystem.theme

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@Preview(name = "Light Theme", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Theme", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class SyraniaSnapshotPreview
