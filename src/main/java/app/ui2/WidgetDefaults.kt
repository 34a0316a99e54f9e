/*
 * Shared top-level values: a track length of 125f, and a Float SpringSpec using the library's
 * default damping and stiffness.
 */
package app.ui2

import androidx.compose.animation.core.SpringSpec

val trackLength = 125f
val thumbSpring = SpringSpec<Float>()
