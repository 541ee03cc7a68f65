package com.prilelor.uvnative

import android.app.Activity
import android.app.Service
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.VpnService
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.prilelor.uvnative.presentation.openRoute
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test (surefire's name patterns leave it out): the README's start command. It starts the app from
 * MyApplication and MainActivity under Robolectric against the stand-in backend and does a user's part: it reads
 * actions, one per line, from the file named by the system property `capture.script` (default: wait 8000, then
 * shot window.png) - `tap TEXT`, `type TEXT` (into the focused or first text field), `back`, `open ROUTE` (the app's
 * deep link exampleapp://app/ROUTE, as a link opens it), `wait MS`,
 * `shot FILE` (a PNG of the window, under `capture.dir`, default `target/capture`) - and prints the texts on the
 * screen after each one (also written to `window.txt`). A wait lets that much real time pass too, for the app's
 * network and service threads. After each action and each step of a wait it does Android's part: the VPN consent is
 * answered as allowed, and the services the app asked to start are started.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class AppWindowCapture {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun capture() {
        val dir = File(System.getProperty("capture.dir", "target/capture")).apply { mkdirs() }
        val script = System.getProperty("capture.script")?.let { File(it).readLines() } ?: listOf("wait 8000", "shot window.png")
        for (line in script.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val argument = line.substringAfter(' ', "")
            when (line.substringBefore(' ')) {
                "tap" -> {
                    // What shows TEXT, as a text or a description: a control that takes the tap first.
                    val label = hasText(argument).or(hasContentDescription(argument))
                    val controls = compose.onAllNodes(label.and(hasClickAction()))
                    (if (controls.fetchSemanticsNodes().isNotEmpty()) controls else compose.onAllNodes(label, useUnmergedTree = true))
                        .onFirst().performClick()
                }
                "type" -> compose.onAllNodes(isFocused().or(hasSetTextAction())).onFirst().performTextInput(argument)
                "back" -> compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                "open" -> compose.openRoute(argument)
                "wait" -> repeat((argument.toLong() / 100).toInt()) {
                    compose.mainClock.advanceTimeBy(100)
                    Thread.sleep(100)
                    actAsAndroid()
                }
                "shot" -> {
                    val view = compose.activity.window.decorView
                    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    File(dir, argument).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                else -> error("unknown action: $line")
            }
            compose.waitForIdle()
            actAsAndroid()
            val texts = screenTexts()
            println("> $line\n" + texts.joinToString("\n") { "  $it" })
            File(dir, "window.txt").writeText(texts.joinToString("\n"))
        }
    }

    private var startId = 0

    private fun actAsAndroid() {
        val activity = compose.activity
        shadowOf(activity).peekNextStartedActivityForResult()?.takeIf { it.intent.filterEquals(VpnService.prepare(activity)) }?.let {
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        }
        generateSequence { shadowOf(activity.application).nextStartedService }.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val service = Class.forName(intent.component!!.className) as Class<out Service>
            Robolectric.buildService(service, intent).create().startCommand(0, ++startId)
        }
        compose.waitForIdle()
    }

    private fun screenTexts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        return out
    }
}
