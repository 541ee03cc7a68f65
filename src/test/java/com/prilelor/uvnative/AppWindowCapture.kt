package com.prilelor.uvnative

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test (surefire's name patterns leave it out): the README's start command. It starts the app from
 * MyApplication and MainActivity under Robolectric against the stand-in backend, waits [waitMs] (system
 * property `capture.waitMs`, default 8000) and saves the window as `window.png` and its texts as
 * `window.txt` in the directory named by `capture.dir` (default `target/capture`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppWindowCapture {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun capture() {
        val waitMs = System.getProperty("capture.waitMs", "8000").toLong()
        compose.mainClock.advanceTimeBy(waitMs)
        compose.waitForIdle()
        val dir = File(System.getProperty("capture.dir", "target/capture")).apply { mkdirs() }
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        File(dir, "window.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val out = mutableListOf<String>()
        fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        val texts = out
        File(dir, "window.txt").writeText(texts.joinToString("\n"))
        println("Saved ${File(dir, "window.png").absolutePath} and window.txt (${texts.size} texts)")
    }
}
