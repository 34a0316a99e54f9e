/*
 * Pairs row content with a RowScope; invoking the wrapper runs the content once with the stored
 * scope.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ScopeContentWrapper(
val content: @Composable (RowScope) -> Unit,
val scope: RowScope,
)

// Composition Function -------------------------------------------------------------------------
@Composable
operator fun ScopeContentWrapper.invoke()
{
    content(scope)
}
