/*
 * Builds a no-argument action from a depth code: depth 0 toggles a tooltip's visibility, and any
 * other depth invokes the given function.
 */
package app.dictionary.ui

import ui.tooltip.TooltipState

internal fun ActionRunner(depth: Int, itself: Any): () -> Unit
{
    return when (depth) {

        0 -> { val taparat = itself as TooltipState
            {
                if (taparat.isVisible.value) {

                    taparat.dismiss()
                } else {
                    taparat.show() }
            } }

        else -> {{ (itself as (() -> Unit)).invoke() }}

    }
}
