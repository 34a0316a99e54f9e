package app.state

import D0.z_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.function.g0_2

class PersonPickerViewModel : ViewModel() {

    internal val countState = g0_2.a(PersonPickerState())

    val countFlow = z_2.a(countState)

    class Factory : ViewModelProvider.Factory {
        // Returns a PersonPickerViewModel for any requested class; the cast assumes callers only
        // ask for this one.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PersonPickerViewModel() as T
        }
    }
}
