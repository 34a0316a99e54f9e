/*
 * Creates ViewModels by finding the entry registered for the requested class and invoking its
 * initializer with the given extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

internal class InitializerViewModelFactory(
    @JvmField
    vararg val initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        val clazz = modelClass.kotlin
        // Matching uses exact class equality, so a subclass of a registered type finds no entry,
        // and no match throws IllegalArgumentException.
        val viewModel = initializers.firstOrNull { it.clazz == clazz }?.initializer?.invoke(extras)
        requireNotNull(viewModel) { "No initializer set for given class ${clazz.simpleName}" }
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
