/*
 * Adapts row-scoped content into a plain composable lambda that places it in a full-width row,
 * aligned to the start and top.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class FillBoxContent(
    private val content: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(1F),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // content runs with this Row as its receiver, so it can use RowScope modifiers such as
            // weight.
            content()
        }
    }
}
