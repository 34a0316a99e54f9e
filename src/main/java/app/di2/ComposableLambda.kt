/*
 * Draws one of three composables chosen by switchCase, casting content to whatever that case
 * expects.
 */
package app.di2

import app.di2.RateCommentComposables
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ComposableLambda(val switchCase: Int, val content: Any) {
    @Composable
    operator fun invoke(): Unit {
        // Cases 0 and 1 use content as a click callback and differ only in icon; any other value
        // reads content as a MutableState and calls its current composable.
        when (switchCase) {
            0 -> IconButton(onClick = { (content as () -> Unit)() }, content = RateCommentComposables.bottomBarIcon)
            1 -> IconButton(onClick = { (content as () -> Unit)() }, content = RateCommentComposables.topBarIcon)
            else -> (content as MutableState<@Composable () -> Unit>).value()
        }
    }
}
