/*
 * Renders one full-width section: an around-location toggle that fills the width, is fed the
 * section and filter state and reports checked changes, followed by fixed vertical space.
 */
package app.map.cluster

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.housing.ui.ResultFilterState
import search.result.SearchResultState

internal object FullWidthSectionLambda {
    @Composable
    operator fun invoke(
        section: SearchResultState,
        style: ResultFilterState,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        AroundLocationToggle(
            Modifier.fillMaxWidth(),
            section,
            style,
            onCheckedChange
        )
        // Added on every call, so this gap always follows the toggle in the parent layout.
        Spacer(Modifier.height(12.dp))
    }
}
