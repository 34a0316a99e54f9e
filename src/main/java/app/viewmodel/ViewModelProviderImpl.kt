/*
 * Returns the ViewModel stored under a key, reusing it when it is of the requested type; otherwise
 * it creates one through the factory and stores it under that key.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val extras: CreationExtras,
) {

    fun <T : ViewModel> getViewModel(clazz: KClass<T>, key: String): T {
        val viewModel: ViewModel? = store[key]
        // isInstance is false for a missing entry, and an entry of another type under the same key
        // gets replaced by the new instance.
        return if (clazz.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST") // null case is handled by isInstance check
            viewModel as T
        } else {
            val extras = MutableCreationExtras(extras)
            // Adds the store key to a copy of the extras so the factory can see which key it is
            // creating for.
            extras[ViewModelProvider.VIEW_MODEL_KEY] = key
            // Fall back to the older create overloads when the factory does not implement the newer ones.
            try {
                factory.create(clazz, extras = extras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(clazz.java, extras)
                } catch (e: AbstractMethodError) {
                    @Suppress("DEPRECATION")
                    factory.create(clazz.java)
                }
            }.also { store.put(key, it) }
        }
    }
}
