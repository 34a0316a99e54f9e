/*
 * Renders SearchResultBody for the fragment inside a BoxWithConstraints container.
 */
package ir.cyvimex.search.result

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable

@Composable
internal fun SearchScaffoldContent(fragment: SearchResultFragment) {
    BoxWithConstraints { SearchResultBody(fragment) }
}
