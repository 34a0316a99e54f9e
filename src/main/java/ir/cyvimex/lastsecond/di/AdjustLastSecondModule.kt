/*
 * The view model is asked for through a ViewModelProvider keyed on the fragment. The instance is
 * kept in that fragment's store, and factory.create runs only when none is stored yet.
 */
package ir.cyvimex.lastsecond.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ir.cyvimex.lastsecond.AdjustLastSecondRepository
import ir.cyvimex.lastsecond.adjust.AdjustLastSecondViewModel

/** Written (it stands nowhere): the adjust-last-second screen's repository and view model, kept in [fragment]'s store. */
class AdjustLastSecondModule(private val fragment: Fragment) {
    /**
     * Returns the repository unchanged.
     */
    fun bindRepository(repository: AdjustLastSecondRepository): AdjustLastSecondRepository = repository

    fun provideViewModel(factory: AdjustLastSecondViewModel.Factory): AdjustLastSecondViewModel =
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // The cast holds because this provider is only asked for AdjustLastSecondViewModel
            // below.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create() as T
        })[AdjustLastSecondViewModel::class.java]
}
