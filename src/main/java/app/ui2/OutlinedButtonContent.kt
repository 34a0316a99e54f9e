/*
 * Supplies the content of a row-scoped button slot: one filled icon centered vertically in the
 * row, wrapped in the labelLarge text style.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal val OutlinedButtonContent: @Composable RowScope.() -> Unit = {
    ProvideTextStyle(MaterialTheme.typography.labelLarge) {
        // With a null contentDescription, accessibility services give the icon no label of its
        // own.
        Icon(
            imageVector = Icons.Filled.QuestionAnswer,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}
