/*
 * Gets the last-second list's view model from the fragment's store, building one through the given
 * factory only when the store has none.
 */
package app.common.lastsecond.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.lastsecond.LastSecondViewModel

/** Written (it stands nowhere): the list's view model, kept in [fragment]'s store. */
class LastSecondModule(private val fragment: Fragment) {
    fun provideViewModel(factory: LastSecondViewModel.Factory): LastSecondViewModel =
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // Every requested class gets a LastSecondViewModel, so the cast fits only because the
            // lookup below asks for that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create() as T
        })[LastSecondViewModel::class.java]
}
