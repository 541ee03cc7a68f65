package unnamed

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle

/**
 * One line of text built from coloured pieces, drawn in array order. A tap reports the index of
 * the piece under it; a tap outside every piece reports nothing. fontStyle 1 draws italic, any
 * other value upright. A null piece is skipped but keeps its index.
 */
@Suppress("DEPRECATION")
@Composable
fun multiColorText(
    texts: Array<out Pair<String, Color>?>,
    modifier: Modifier?,
    fontStyle: Int,
    style: TextStyle,
    onClick: (Int) -> Unit
) {
    val annotated = buildAnnotatedString {
        texts.forEachIndexed { index, piece ->
            if (piece != null) {
                pushStringAnnotation(tag = "piece", annotation = index.toString())
                withStyle(SpanStyle(color = piece.second, fontStyle = if (fontStyle == 1) FontStyle.Italic else FontStyle.Normal)) {
                    append(piece.first)
                }
                pop()
            }
        }
    }
    ClickableText(
        text = annotated,
        modifier = modifier ?: Modifier,
        style = style,
        onClick = { offset ->
            annotated.getStringAnnotations(tag = "piece", start = offset, end = offset)
                .firstOrNull()?.let { onClick(it.item.toInt()) }
        }
    )
}
