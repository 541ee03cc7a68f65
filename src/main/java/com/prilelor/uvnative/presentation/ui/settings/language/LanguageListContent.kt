/*
 * Lays out the language options as a vertical list inside the screen padding and highlights the
 * one whose id matches the shared selectedLanguage state. Tapping an item writes to that same
 * state through a SelectLanguageAction, so the highlight follows the choice on the next
 * recomposition.
 */
package com.prilelor.uvnative.presentation.ui.settings.language

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LanguageListContent(
    languages: List<LanguageOption>,
    selectedLanguage: MutableState<String>,
    paddingValues: PaddingValues
) {

    Column(
        Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp),
    ) {

        Spacer(Modifier.height(24.dp))

        languages.forEach { language ->
            val selected = selectedLanguage.value == language.id
            // The action is remembered per language, so recomposition does not rebuild it; the
            // wrapping lambda calls invoke and discards its result to fit the () -> Unit that
            // onSelect expects.
            LanguageOptionItem(
                option = language,
                isSelected = selected,
                onSelect = remember(language) { SelectLanguageAction(language, selectedLanguage) }.let { action -> { action.invoke(); Unit } }
            )
            Spacer(Modifier.height(12.dp))
        }
    }
}
