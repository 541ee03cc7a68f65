package com.prilelor.uvnative

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule

/** Waits (idling the main looper) until a node with [text] (substring, any case) is composed. */
fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 15_000) {
    waitUntil(timeoutMs) {
        onAllNodes(hasText(text, substring = true, ignoreCase = true), useUnmergedTree = true)
            .fetchSemanticsNodes().isNotEmpty()
    }
}
