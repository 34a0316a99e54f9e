/*
 * A functional interface that computes one Float from a Density and two Floats, so it can be given
 * as a lambda.
 */
package app.ui2

import androidx.compose.ui.unit.Density

internal fun interface SizeCalculator {
  fun calculate(
    density: Density,
    first: Float,
    second: Float
  ): Float
}
