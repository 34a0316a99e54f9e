/*
 * Renders the clear-query button with Material minimum touch-target enforcement turned off, so the
 * button is not enlarged to the 48dp minimum interactive size.
 */
package app.cityselect

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchFieldWrapper(query: MutableState<String>) {
    val action = LocalMinimumInteractiveComponentEnforcement provides false
    CompositionLocalProvider(action) {
        SearchFieldContent(query)
    }
}
