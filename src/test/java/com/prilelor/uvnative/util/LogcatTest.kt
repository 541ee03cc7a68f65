/*
 * Drives the viewer through the compose rule: it loads the dummy line, then types into the one
 * text field and counts matching nodes after each query.
 */
package com.prilelor.uvnative.util

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.prilelor.uvnative.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The logcat viewer (the manifest's LogcatActivity) lists its lines and filters them as the user types.
@RunWith(RobolectricTestRunner::class)
class LogcatTest {
    @get:Rule
    val compose = createAndroidComposeRule<LogcatActivity>()

    /**
     * Counts nodes whose text contains the given text, searching the unmerged tree so that text
     * inside a merged row is still found as its own node.
     */
    private fun shown(text: String) =
        compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().size

    @Test
    fun listsLinesAndFiltersThem() {
        compose.onNodeWithText("Dummy").performClick()
        compose.waitForText("This is dummy log Testing")
        val field = compose.onNode(hasSetTextAction())
        // Typed in a different case: the line still showing below proves the filter ignores case.
        field.performTextInput("DUMMY log")
        // Lets the list recompose with the filter before the count is taken.
        compose.waitForIdle()
        assertEquals(1, shown("This is dummy log Testing"))
        assertEquals(0, shown("Error fetching logs"))
        // Replaces rather than appends, so the query is only "no such line", which no line
        // contains.
        field.performTextReplacement("no such line")
        compose.waitForIdle()
        assertEquals(0, shown("This is dummy log Testing"))
    }
}
