package app.cityDistrict

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

// Resets the flag to false once the effect is launched.
@Composable
internal fun AreaFiltersCollapseEffect(collapsed: MutableState<Boolean>) {
    // Unit as the key runs this once when the effect enters composition; recomposition does not
    // reset it again.
    LaunchedEffect(Unit) {
        collapsed.value = false
    }
}
