/*
 * Invokes the stored content with its stored RowScope, as the last step under
 * OutlinedButtonIconContent's text style.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class OutlinedButtonIconBody(
    val content: @Composable (RowScope) -> Unit,
    val scope: RowScope)




@Composable
operator fun OutlinedButtonIconBody.invoke()
{
    content(scope)
}
