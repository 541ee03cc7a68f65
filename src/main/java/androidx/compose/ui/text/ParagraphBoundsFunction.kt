package androidx.compose.ui.text

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Collects character bounds across paragraphs, shifting each paragraph's
 * boxes down by the heights of the paragraphs before it.
 */
class ParagraphBoundsFunction(
    @JvmField val range: Long,
    @JvmField val bounds: FloatArray,
    @JvmField val writeIndex: Ref.IntRef,
    @JvmField val yOffset: Ref.FloatRef
) : Function1<ParagraphInfo, Unit> {

    /**
     * yOffset only grows, so boxes land correctly only if paragraphs arrive in order from the top.
     * bounds needs four floats per character of the requested range, starting at writeIndex.
     */
    override fun invoke(info: ParagraphInfo) {
        val paraStart = info.b
        val paragraph = info.a
        val paraEnd = info.c
        
        // Clamp the requested range to this paragraph
        val start = if (paraStart > androidx.compose.ui.text.TextRange.f(range)) paraStart
        else androidx.compose.ui.text.TextRange.f(range)

        val end = if (paraEnd >= androidx.compose.ui.text.TextRange.e(range))
            androidx.compose.ui.text.TextRange.e(range)
        else paraEnd

        // Convert to local text range within this paragraph
        val localRange = androidx.compose.ui.text.TextRangeKt.a(
            info.d(start),
            info.d(end)
        )
        
        // Fill the bounds array for the local range, starting at the write index
        paragraph.d.a(
            bounds, 
            androidx.compose.ui.text.TextRange.f(localRange),
            androidx.compose.ui.text.TextRange.e(localRange),
            writeIndex.element
        )
        
        // Each character takes four floats: left, top, right, bottom. With writeIndex 8 and a
        // local length of 3, nextIndex is 20.
        val nextIndex = writeIndex.element + (androidx.compose.ui.text.TextRange.d(localRange) * 4)
        
        // Shift top and bottom of each box by the paragraph's vertical offset
        for (i in writeIndex.element until nextIndex step 4) {
            // Offsets +1 and +3 are top and bottom. Left and right stay unchanged.
            bounds[i + 1] += yOffset.element
            bounds[i + 3] += yOffset.element
        }
        writeIndex.element = nextIndex
        // The offset grows only after this paragraph's boxes are shifted, so they include only the
        // heights of earlier paragraphs.
        yOffset.element += paragraph.d()
    }
}
