package supplier

import injection.CoreComponent
import javax.inject.Provider

/** Written (it stands nowhere): a binding of the core component by its index: 5, the stored app settings. */
class ComponentSupplier(private val id: Int, private val component: CoreComponent) : Provider<Any> {
    override fun get(): Any = when (id) {
        5 -> component.appComponent.getLogger()
        else -> throw AssertionError(id)
    }
}
