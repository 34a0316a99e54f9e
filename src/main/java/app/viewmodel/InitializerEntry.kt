/*
 * Pairs a ViewModel class with the lambda that builds an instance of it from CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class InitializerEntry<T : ViewModel>(
    @JvmField
    val clazz: KClass<T>,
    @JvmField
    val initializer: (extras: CreationExtras) -> T
)
