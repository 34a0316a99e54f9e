/*
 * Renders a button label as plain Material Text with no styling.
 */
package showcase

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ButtonContent(label: String) = Text(label)
