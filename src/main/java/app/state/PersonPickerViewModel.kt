/*
 * Keeps the count in a mutable flow that the in-package actions overwrite. Outside code observes a
 * read-only view of that flow.
 */
package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PersonPickerViewModel : ViewModel() {

    internal val countState = MutableStateFlow(PersonPickerState())

    val countFlow = countState.asStateFlow()

    /**
     * Ignores modelClass and always builds a PersonPickerViewModel.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PersonPickerViewModel() as T
        }
    }
}
