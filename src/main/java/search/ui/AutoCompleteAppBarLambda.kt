/*
 * Wraps AutoCompleteAppBarContent with minimum interactive size enforcement turned off, so the
 * IconButton is not padded to Material's minimum touch target. The opt-in is required because that
 * composition local is experimental.
 */
package search.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AutoCompleteAppBarLambda(text: String, onClear: () -> Unit) {
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        AutoCompleteAppBarContent(text, onClear)
    }
}
