// Stand-in for the intro-showcase UI library (com.canopas.intro-showcase-view, not served): it composes the
// wrapped content in its scope; the highlight overlay of the real library is not drawn.
package com.canopas.lib.showcase

import androidx.compose.runtime.Composable

class IntroShowcaseScope

@Composable
fun IntroShowcase(
    showIntroShowCase: Boolean,
    onShowCaseCompleted: () -> Unit,
    state: Any?,
    dismissOnClickOutside: Boolean,
    content: @Composable IntroShowcaseScope.() -> Unit,
) {
    IntroShowcaseScope().content()
}
