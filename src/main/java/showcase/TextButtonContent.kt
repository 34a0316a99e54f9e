/*
 * Two button-content helpers. One shows a label as plain Text. The other runs RowScope content
 * under MaterialTheme's button typography through ProvideTextStyle.
 */
package showcase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun TextButtonContent(label: String) = Text(label)

/**
 * Makes MaterialTheme.typography.button the text style for content.
 */
@Composable
internal fun RowScope.TextButtonStyledContent(
    content: @Composable RowScope.() -> Unit
) = ProvideTextStyle(MaterialTheme.typography.button) { content() }
