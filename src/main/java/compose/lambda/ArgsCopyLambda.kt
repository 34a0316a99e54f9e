/*
 * Passes the text, class name and every array entry to Text as varargs.
 */
package compose.lambda

import androidx.compose.runtime.Composable

@Composable
fun ArgsCopyLambda(textResVal: String, className: String, numbers: Array<Any?>) {
    Text(
        textResVal,
        className,
        *numbers
    )
}
