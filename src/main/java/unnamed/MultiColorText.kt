package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * [MultiColorText] for callers that want the index of the tapped piece instead of its text. A
 * null piece is skipped but keeps its index. fontStyle 1 draws italic, any other value upright.
 */
@Composable
fun multiColorText(
    texts: Array<out Pair<String, Color>?>,
    modifier: Modifier?,
    fontStyle: Int,
    style: TextStyle,
    onClick: (Int) -> Unit
) {
    MultiColorText(
        segments = texts.filterNotNull().toTypedArray(),
        modifier = modifier ?: Modifier,
        textAlign = TextAlign.Center,
        textStyle = style.copy(fontStyle = if (fontStyle == 1) FontStyle.Italic else FontStyle.Normal),
        onClick = { text -> onClick(texts.indexOfFirst { it?.first == text }) }
    )
}
