/*
 * A full-size box with AnimatedFish centred; with propagateMinConstraints false, the box's minimum
 * size is not forced onto the fish.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val fillLambda: @Composable () -> Unit = {
    androidx.compose.foundation.layout.Box(
        Modifier.fillMaxSize(),
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        AnimatedFish(Modifier.align(androidx.compose.ui.Alignment.Center))
    }
}
