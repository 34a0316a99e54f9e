/*
 * Pairs row content with its RowScope so that ButtonContent can later run the content in that
 * scope.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ContentWrapper(
val content: @Composable (RowScope) -> Unit,
val scope: RowScope,
)

// Composition Function -------------------------------------------------------------------------
@Composable
operator fun ContentWrapper.invoke()
{
    content(scope)
}
