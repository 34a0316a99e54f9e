/*
 * Collects initializers keyed by ViewModel class, then turns them into an
 * InitializerViewModelFactory; build is internal to the module.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class InitializerViewModelFactoryBuilder {
    @JvmField
    val initializers = mutableMapOf<KClass<*>, InitializerEntry<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (extras: CreationExtras) -> T
    ) {
        // Each class may be registered only once; a second addInitializer for it throws
        // IllegalArgumentException rather than replacing the first.
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.simpleName}."
        }
        initializers[clazz] = InitializerEntry(clazz, initializer)
    }

    internal fun build(): InitializerViewModelFactory {
        return InitializerViewModelFactory(*initializers.values.toTypedArray())
    }
}
