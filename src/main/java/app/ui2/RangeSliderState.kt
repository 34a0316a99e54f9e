/*
 * Bundles start and end interaction sources and raw offset states with a nullable current offset,
 * so composables share them; @Stable lets Compose treat the holder as stable.
 */
package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable

@Stable
class RangeSliderState(
    val startInteractionSource: MutableInteractionSource,
    val endInteractionSource: MutableInteractionSource,
    val rawOffsetStart: MutableState<Float>,
    val rawOffsetEnd: MutableState<Float>,
    val currentOffset: MutableState<Float>?,
)
