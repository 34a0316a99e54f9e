/*
 * Icon button that empties the query when tapped and shows the close or search icon depending on
 * whether the query is empty.
 */
package app.cityselect

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun SearchFieldContent(query: MutableState<String>) {
    val action = remember { ClearQueryAction(query) }
    IconButton(
        onClick = action,
        content = { PlaceholderContent(query) }
    )
}
