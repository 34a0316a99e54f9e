/*
 * Pairs row content with its RowScope; TextButtonContent, which ButtonLayout uses, runs it under
 * the buttonSm style.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class TextContentWrapper(
val content: @Composable (RowScope) -> Unit,
val scope: RowScope,
)

// Composition Function -------------------------------------------------------------------------
@Composable
operator fun TextContentWrapper.invoke()
{
    content(scope)
}
