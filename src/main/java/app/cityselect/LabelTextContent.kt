/*
 * Renders the given string as plain text, used as a title.
 */
package app.cityselect

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun LabelTextContent(query: String) {
    Text(text = query)
}
