/*
 * On construction, registers a SearchFilterStateSaver for the fragment's saved state under the
 * ActiveFilterProvider key.
 */
package app.search.filter

import androidx.fragment.app.Fragment

class ActiveFilterStateProvider(
    @JvmField val fragment: Fragment
) {
    init {
        fragment.savedStateRegistry.registerSavedStateProvider("ActiveFilterProvider", SearchFilterStateSaver(this))
    }
}
