package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.height for Java callers, which can't name the Dp-taking function. */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
