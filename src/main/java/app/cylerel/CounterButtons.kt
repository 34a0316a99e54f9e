package app.cylerel

import androidx.compose.runtime.Composable

/**
 * A counter's two buttons: [increment] (+) and [decrement] (-), each disabled when its bound is
 * reached ([canIncrement], [canDecrement]); the tree's own counter buttons, `cylerel.counterButtons`, draw them.
 */
@Composable
fun counterButtons(
    increment: () -> Unit,
    decrement: () -> Unit,
    canIncrement: Boolean,
    canDecrement: Boolean,
) = cylerel.counterButtons(
    incrementEnabled = canIncrement,
    onIncrementClick = increment,
    decrementEnabled = canDecrement,
    onDecrementClick = decrement,
)
