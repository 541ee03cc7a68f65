/*
 * Shows a filterable, colour-coded dump of selected logcat tags on a Compose screen hosted by
 * LogcatActivity. LogScreen loads lines with fetchLogcat on the IO dispatcher once on entering
 * composition and again on Reset. It keeps the full list in log and the visible subset in
 * filterLog. Typing in the field recomputes filterLog from log, while Copy and Share act on the
 * full list. Each visible line is drawn by renderLogLine, which picks a tint from the log level
 * and copies the line on tap.
 */
package com.prilelor.uvnative.util

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogcatActivity : ComponentActivity() {

    /**
     * LogScreen keeps its state with remember, not saved state, so recreating the activity reloads
     * the log and clears the filter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LogScreen()
        }
    }
}

/**
 * The level is found by the " X/" marker that the time format puts before each tag. The checks run
 * in the order E, W, I, D, so a line holding both " E/" and " W/" is red.
 */
@Composable
fun renderLogLine(log: String, context: Context) {
    val clipboardManager: ClipboardManager = LocalClipboardManager.current

    // Determine color based on log level
    val logColor = when {
        " E/" in log -> Color.Red
        " W/" in log -> Color.Yellow
        " I/" in log -> Color.Green
        " D/" in log -> Color.Cyan
        else -> Color.LightGray
    }

    // The tint is drawn at 30% alpha behind white text. Because padding comes before clickable,
    // taps register only inside the padded area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(logColor.copy(alpha = 0.3f))
            .padding(8.dp)
            .clickable() {
                clipboardManager.setText(AnnotatedString(log))
                AppToast.show(
                    context, "Log copied to clipboard",
                    shortDuration = true
                )
            },
        contentAlignment = Alignment.CenterStart
    ) {
        Text(text = log, color = Color.White)
    }
}

@Composable
fun LogScreen() {
    // The context is used for copying, for sharing and for the toast in each row.
    val context = LocalContext.current
    // log holds every fetched line, quary is the filter field's text, and filterLog is what the
    // list shows. filterLog is separate state and does not follow log by itself, so every change
    // to log also reassigns it.
    var log by remember { mutableStateOf(listOf<String>()) }
    var quary by remember { mutableStateOf(TextFieldValue("")) }
    var filterLog by remember { mutableStateOf(log) }

    // This scope is tied to the composition, so a running Reset is cancelled when the screen
    // leaves it.
    val scope = rememberCoroutineScope()

    // The dump is read off the main thread, so the screen keeps drawing while logcat runs.
    LaunchedEffect(Unit) {
        // Runs once per entry into composition. The dump is read on IO, then both lists are set
        // back on the main thread. filterLog gets the whole list whatever the field currently
        // holds.
        log = withContext(Dispatchers.IO) { fetchLogcat() }
        filterLog = log
    }

    Column(
        modifier = Modifier
            .background(Color.DarkGray)
            .fillMaxSize()
            .padding(16.dp)
    ) {
        OutlinedTextField(
            value = quary,
            onValueChange = {
                quary = it
                filterLog = if (it.text.isEmpty()) {
                    log
                } else {
                    log.filter { line -> line.contains(it.text, ignoreCase = true) }
                }

            },
            enabled = true,
            textStyle = TextStyle(color = Color.White),
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Filter logs") },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                focusedContainerColor = Color.DarkGray,
                unfocusedContainerColor = Color.DarkGray,
                cursorColor = Color.White,
                focusedIndicatorColor = Color.White,
                unfocusedIndicatorColor = Color.Gray,
                focusedLabelColor = Color.White,
                unfocusedLabelColor = Color.Gray
            )
        )


        Spacer(modifier = Modifier.height(10.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Appends one fixed line to log and resets filterLog to the full list, so any filtered
            // view is replaced.
            Button(onClick = {
                log += "This is dummy log Testing"
                filterLog = log
            }) { Text("Dummy") }
            // Copies the full log, not the filtered view, joined with newlines, through the
            // platform clipboard service, with ContentValues.TAG as the clip label.
            Button(
                onClick = {
                    //copy to clip board
                    val text = log.joinToString(prefix = "", separator = "\n", postfix = "")
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(ContentValues.TAG, text))
                }) { Text("Copy") }

            // Sends the full log as plain text through a system chooser started from this context.
            Button(
                onClick = {
                    //shared
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        val text = log.joinToString(
                            prefix = "",
                            separator = "\n",
                            postfix = ""
                        )
                        putExtra(Intent.EXTRA_TEXT, text)
                        type = "text/plain"
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(
                        Intent.createChooser(
                            shareIntent, "Share logs via"
                        )
                    )
                }) { Text("Share") }
            // Re-reads logcat in the composition scope. The filter text stays in the field, but
            // the list shows every line.
            Button(
                onClick = {
                    scope.launch {
                        log = withContext(Dispatchers.IO) { fetchLogcat() }
                        filterLog = log
                    }
                }) { Text("Reset") }
        }



        Spacer(modifier = Modifier.height(10.dp))

        // weight(1f) gives the list the height left after the field and buttons. With
        // reverseLayout, index 0, the oldest line of the dump, sits at the bottom and later lines
        // stack upward.
        LazyColumn(modifier = Modifier.weight(1f), reverseLayout = true) {
            // The item parameter shadows the log state inside this block, so each row receives
            // only its own line.
            items(filterLog) { log ->
                renderLogLine(log, context)
            }
        }
    }
}


/**
 * Fetches Logcat output and returns as a List of Strings
 */
fun fetchLogcat(): List<String> = try {
    // -d dumps the current buffer and exits instead of streaming. -v time prefixes each line with
    // date and time plus the level/tag marker that renderLogLine reads. Each Tag:priority pair
    // lets that tag through at the given level, and *:S silences all other tags.
    val process = Runtime.getRuntime().exec(
        arrayOf(
            "logcat", "-d", "-v", "time",

            // Core VPN / service logs
            "VForegroundServiceLogs:I",
            "VForegroundServiceLogs:V",

            // Go tag
            "GoLog:V",

            // Tun2Socks
            "tun2socks:V",

            // App classes
            "com.soltarel:V",

            // Crashes
            "AndroidRuntime:V",

            // System errors
            "System.err:V",

            // Silence everything else
            "*:S"
        )
    )

    // useLines reads stdout until the process closes it, then closes the reader. toList is needed
    // because the sequence is valid only inside the block.
    process.inputStream.bufferedReader().useLines {
        it.toList()
    }
} catch (e: IOException) {
    // Only IOException is caught, for example when the process cannot be started. The message
    // becomes a single line, so the screen still has something to show.
    listOf("Error fetching logs: ${e.message}")
}
