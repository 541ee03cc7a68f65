/*
 * Shows a settings screen where the user picks the app language from a fixed list and applies it.
 * The stored language id is read once through getMmkvString and copied into a mutable state that
 * the list content receives. The update button is enabled only while that state differs from the
 * stored id. Confirming runs the language confirm action and then sets the locale for logs, while
 * the back button only pops the navigation stack. LanguageOptionItem draws one row with a
 * selection border and an end indicator.
 */
package com.prilelor.uvnative.presentation.ui.settings.language

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.syrania.library.network.storage.NewStorageService
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import com.prilelor.uvnative.util.BackButton
import io.soltarel.analytics.events.ChangeLanguage
import io.soltarel.analytics.events.SyraniaScreen

/**
 * Keeps the pending choice apart from the stored id until the update button is pressed;
 * onLanguageSelected defaults to a no-op.
 */
@Composable
fun LanguageSelectionScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    onLanguageSelected: (String) -> Unit = {}, // Callback when language is applied
) {
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.LANGUAGE_SELECTION))

    // Read here so the helper can be passed into the click lambda, where composition locals cannot
    // be read.
    val analyticsHelper = LocalAnalyticsHelper.current

   val context = LocalContext.current
    val isInPreview = LocalInspectionMode.current // Check if in Compose Preview

    // Retrieve storage and language details with preview checks
   val storageService =
        remember { if (!isInPreview) NewStorageService(context) else null }

   // Remembered without keys, so storage is read once each time the screen enters composition; the
   // preview value "english" matches no option id below.
   val selectedLanguage =
        remember {
            if (!isInPreview)
                // The "en" default covers a missing key, and the elvis covers a null service or a
                // null result, so this value is never null.
                storageService?.getMmkvString("selected_language",  "en") ?: "en"
            else "english"
        }
  // The ids are the values compared with the stored language; the titles are fixed strings, not
  // string resources.
  val languages = remember {
        listOf(
            LanguageOption(
                id = "en",
                title = "English",
                iconRes = R.drawable.en2,
            ),
            LanguageOption(
                id = "ar",
                title = "العربيه / Arabic",
                iconRes = R.drawable.sa,
            ),

            )
    }

   // Starts equal to the stored id, so the button starts disabled; with "en" stored, a change to
   // "ar" enables it.
   val selectedLanguageId =
        remember { mutableStateOf(selectedLanguage) } // Track user selection

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = 24.dp)
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Leaves without saving, so any pending choice is dropped with the remembered
                // state.
                BackButton(
                    Modifier.align(Alignment.CenterStart),
                    AppTheme.colors.background,
                ) {
                    navController.popBackStack()
                }


                // Centered over the full bar width while the back button is pinned to the start.
                Text(
                    text = stringResource(R.string.common_general_text_language),
                    color = AppTheme.colors.onSurface,
                    style = AppTheme.typography.titleLarge,
                    textAlign = TextAlign.Center,
                )


            }
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                contentAlignment = Alignment.TopStart,

                ) {

                // LanguageConfirmAction(...) yields a callable that is invoked at once, and only
                // after it returns is the log locale set from the same id; isLoading stays false.
                SecondaryCustomButton(
                    text = stringResource(R.string.common_general_cta_update),
                    onClick = {
                        // LanguageConfirmAction saves, tracks, calls back and restarts MainActivity.
                        LanguageConfirmAction(context, selectedLanguageId, storageService, analyticsHelper, selectedLanguage, onLanguageSelected)()
                        NebulaTunnelController.setLocaleForLogs(context, selectedLanguageId.value)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = selectedLanguageId.value != selectedLanguage, // Update button only active if different
                    isLoading = false,
                    backgroundColor = AppTheme.colors.primary,
                    contentColor = AppTheme.colors.onPrimary,
                )
            }
        },
        containerColor = AppTheme.colors.surfaceContainer
    ) { padding ->
        LanguageListContent(
            paddingValues = padding,
            languages = languages,
            selectedLanguage = selectedLanguageId
        )
    }
}

/**
 * Tapping anywhere in the row calls onSelect; the row keeps no state of its own.
 */
@Composable
internal fun LanguageOptionItem(
    option: LanguageOption,
    isSelected: Boolean,
    onSelect: () -> Unit,
) {

    // The 1.5dp border only turns transparent when unselected, so selection changes no sizes; clip
    // precedes clickable so the ripple stays inside the corners, and the padding after it is
    // tappable too.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    AppTheme.colors.background,
                    shape = RoundedCornerShape(16.dp)
                )
                .border(
                    width = 1.5.dp,
                    color =
                        if (isSelected) AppTheme.colors.primary else Color.Transparent,
                            shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable { onSelect() }
                .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Language Icon
        Box(
            modifier = Modifier.size(28.dp).background(
                color = AppTheme.colors.surface,
                shape = CircleShape
            ),
            contentAlignment = Alignment.Center,
        ) {
            // A 20dp icon in the 28dp circle leaves a 4dp surface-colored ring.
            Image(
                painter = painterResource(id = option.iconRes),
                contentDescription = option.title,
                modifier =
                    Modifier.size(20.dp)
                        .clip(CircleShape),
                contentScale = ContentScale.Fit,
            )
        }

        Spacer(modifier = Modifier.width(16.dp))



        // Title
        Text(
            text = option.title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.bodyLarge,

            )

        // Selection Indicator
        if (isSelected) {
            // Tinted with the surface container color to stand out on the primary-filled circle.
            Image(
                painter = painterResource(id = R.drawable.tik),
                contentDescription = "selected",
                modifier = Modifier.size(24.dp).background(
                    color = AppTheme.colors.primary,
                    shape = CircleShape
                ),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(AppTheme.colors.surfaceContainer)
            )
        } else {
            // An outlined ring of the same 24dp size keeps the row layout identical in both
            // states.
            Box(
                Modifier.size(24.dp).border(
                    1.5.dp,
                    AppTheme.colors.outline,
                    CircleShape
                )
            )
        }


    }
}
