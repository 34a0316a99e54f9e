/*
 * Resets the shared house-type selection to an empty set whenever it is invoked.
 */
package app.housing.ui

import androidx.compose.runtime.MutableState

inline class ClearHouseTypesAction(private val selectedState: MutableState<Set<Long>>) : Function0<Unit> {
    override fun invoke() {
        selectedState.value = emptySet()
    }
}
