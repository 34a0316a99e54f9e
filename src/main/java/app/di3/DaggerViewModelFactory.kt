/*
 * Adapts a no-argument lambda into a ViewModelProvider.Factory that returns its view model
 * unchecked for any requested class.
 */
package app.di3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class DaggerViewModelFactory(
    private val provider: () -> ViewModel,
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
        provider.invoke() as VM
}
