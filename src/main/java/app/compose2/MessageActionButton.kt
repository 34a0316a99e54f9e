package app.compose2

import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Written (its callers name it beside [Button]): a message, with the action [buttonText] below it
 * that calls [clickListener] when both are given (the in/out list's empty and error states). Its last
 * parameter is no function, so that a call with a trailing content lambda still means the other
 * [Button].
 */
@Composable
fun Button(
    text: String,
    clickListener: (() -> Unit)? = null,
    buttonText: String? = null,
) = Button(text = text, content = {
    if (buttonText != null && clickListener != null) TextButton(onClick = clickListener) { Text(buttonText) }
})
