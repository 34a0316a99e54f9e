/*
 * Pairs row content with its RowScope; OutlinedButtonContent invokes it inside the buttonSm text
 * style it provides.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class OutlinedContentWrapper(
val content: @Composable (RowScope) -> Unit,
val scope: RowScope,
)

// Composition Function -------------------------------------------------------------------------
@Composable
operator fun OutlinedContentWrapper.invoke()
{
    content(scope)
}
