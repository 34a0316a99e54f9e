package provider

import injection.CoreComponent
import javax.inject.Provider

/** Written (it stands nowhere): a binding of the core component by its index: 2, the host's room repository. */
class ComponentProvider(private val id: Int, private val component: CoreComponent) : Provider<Any> {
    override fun get(): Any = when (id) {
        2 -> component.appComponent.getSessionStore()
        else -> throw AssertionError(id)
    }
}
