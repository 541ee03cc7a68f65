/*
 * Draws coloured text segments as one tappable line and reports which segment was tapped. Each
 * segment's range is tagged with its index and carries its own text, and the latest text layout is
 * kept in state. A tap is turned into a character offset through that layout, and the first tagged
 * range there sends its text to onClick.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

@Composable
@JvmName("MultiColorText")
fun MultiColorText(
    segments: Array<Pair<String, Color>>,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle,
    onClick: (String) -> Unit
) {
    // In previews nothing is drawn at all.
    if (LocalInspectionMode.current) return

    // Rebuilt only when the array reference changes, since arrays compare by identity.
    val annotatedString = remember(segments) {
        buildAnnotatedString {
            for ((i, segment) in segments.withIndex()) {
                val text = segment.first
                // The tag is unique per index, and its item is the segment's text, which is what
                // onClick receives.
                pushStringAnnotation("TAG_$i", text)
                withStyle(
                    SpanStyle(
                        color = segment.second,
                        fontFamily = textStyle.fontFamily,
                        letterSpacing = TextUnit.Unspecified,
                        textDecoration = TextDecoration.None
                    )
                ) {
                    append(text)
                }
                pop()
            }
        }
    }

    // Stays null until the first layout, so any tap that arrives earlier is ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    val pressIndicator =
        modifier.pointerInput(segments, onClick) {
            detectTapGestures(
                onTap = { pos ->
                    val x = pos.x
                    val y = pos.y

                    if (layoutResult.value != null) {
                        // getOffsetForPosition returns the nearest character, so a tap past the
                        // end of a line still maps to a segment.
                        val position = layoutResult.value!!.getOffsetForPosition(Offset(x, y))
                        for (i in segments.indices) {
                            annotatedString.getStringAnnotations("TAG_$i", position, position).firstOrNull()?.let { annotation ->
                                if (annotation.item != null) {
                                    onClick(annotation.item)
                                    // Leaves the tap handler after the first match, so one tap
                                    // calls onClick at most once.
                                    return@detectTapGestures
                                }
                            }
                        }
                    }
                })
        }

    // FontWeight(500) and textAlign override whatever textStyle holds, and onTextLayout stores
    // each new layout for the tap handler.
    BasicText(
        annotatedString,
        modifier = pressIndicator,
        style = textStyle.copy(fontWeight = FontWeight(500), textAlign = textAlign),
        onTextLayout = { result -> layoutResult.value = result }
    )
}
