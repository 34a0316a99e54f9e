@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable

// Runs the row content with the shared row scope instance.
class ThemeContentWrapper(
    val content: @Composable() RowScope.() -> Unit
) {
    @Composable
    operator fun invoke()
    {
        // RowScopeInstance is internal to the layout library. The file-level suppression is what
        // lets this reference compile.
        this.content.invoke(RowScopeInstance)
    }
}
