package app.theme

import D.B0_2
import androidx.compose.runtime.Composable

/**
 * Pairs content with its scope so it can later run with no arguments.
 */
class TextButtonBody(
    val content: @Composable (B0_2) -> Unit,
    val scope: B0_2)




@Composable
operator fun TextButtonBody.invoke()
{
    content(scope)

}
