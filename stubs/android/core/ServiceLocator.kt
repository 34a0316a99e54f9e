// Stand-in for the attribution SDK's service locator (`core.ServiceLocator`, also imported as
// `locator.ServiceLocator`), which no registry serves here: components registered by their class.
package core

object ServiceLocator {
    private val components = mutableMapOf<Class<*>, Any>()

    fun <T : Any> register(type: Class<T>, component: T) {
        synchronized(components) { components[type] = component }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: Class<T>): T? = synchronized(components) { components[type] as T? }
}
