/*
 * Passes a text value and class name straight through to Text.
 */
package compose.lambda

import androidx.compose.runtime.Composable

@Composable
fun TextLambda(textVal: String, className: String) {
    Text(
        textVal,
        className
    )
}
