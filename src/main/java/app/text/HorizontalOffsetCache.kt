/*
 * Remembers the last primary horizontal offset computed for a layout, so a repeated query for the
 * same offset and edge kind skips recomputation. getOffset builds a key from the offset, from
 * whether the trailing or leading edge is asked for, and from whether the offset sits on its
 * line's start or end. It asks layoutState only on a miss.
 */
package app.text

import app.textlayout.LineLookup

internal class HorizontalOffsetCache(val layoutState: LayoutState) {
    /**
     * -1 matches no key built from a non-negative offset, since such keys are offset*4 plus 0 to
     * 3.
     */
    var cachedKey = -1
    var cachedValue = 0f

    fun getOffset(offset: Int, isCursorHere: Boolean, primary: Boolean, trailing: Boolean): Float {
        // The line-boundary check runs only when isCursorHere is true; otherwise the offset counts
        // as not at a boundary.
        val atCursor = if (isCursorHere) {
            val line = LineLookup.lineOf(layoutState.layout, offset, isCursorHere)
            val lineStart = layoutState.layout.getLineStart(line)
            val lineEnd = layoutState.lineEnd(line)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }
        // Offset 7 on the trailing edge at a line boundary gives 7*4+0 = 28. The same offset on
        // the leading edge away from a boundary gives 7*4+3 = 31.
        val cursorOpt = if (trailing) {
            if (atCursor) 0 else 1
        } else {
            if (atCursor) 2 else 3
        }
        // The key packs the offset together with the edge kind and the line-boundary flag.
        val here = offset * 4 + cursorOpt

        if (cachedKey == here) return cachedValue

        val offsetValue = if (trailing) {
            layoutState.trailingEdge(offset, isCursorHere)
        } else {
            layoutState.leadingEdge(offset, isCursorHere)
        }

        // Only primary lookups update the cache; other results are returned but not stored. A hit
        // returns the stored value whatever primary is.
        if (primary) {
            cachedKey = here
            cachedValue = offsetValue
        }

        return offsetValue
    }
}
