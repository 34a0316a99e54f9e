package injectutil

import javax.inject.Provider

/** The view model providers of a screen's graph, by view model class, as a provider of that map. */
class ProviderMapFactory(private val providers: Map<Class<*>, Provider<*>>) : Provider<Map<Class<*>, Provider<*>>> {
    override fun get(): Map<Class<*>, Provider<*>> = providers
}
