package app.di.factory

import app.di3.AppComponent
import app.shared2.CountProvider
import dagger.internal.Preconditions
import dagger.internal.Provider
import hostdi.AccountGraphProvider
import hostdi.DashboardGraphProvider
import hostdi.RegistrationGraphProvider
import hostdi.RoomListGraphProvider
import hostdi.WalletGraphProvider

/**
 * What the host tab host (ir.cyvimex.host.HostFragment) takes from the app's DI: the providers of
 * the room list's view model (FactoryDeps' three) and the set of its tab graphs.
 */
object FactoryProviders {
    /** The room repository (the host's rooms). */
    class ProviderA(private val component: AppComponent) : Provider<Any> {
        override fun get(): Any = Preconditions.checkNotNullFromComponent(component.getSessionStore())
    }

    /** The session store (the app's settings). */
    class ProviderB(private val component: AppComponent) : Provider<Any> {
        override fun get(): Any = Preconditions.checkNotNullFromComponent(component.getLogger())
    }

    /** The account repository (the host's essential data). */
    class ProviderC(private val component: AppComponent) : Provider<Any> {
        override fun get(): Any = Preconditions.checkNotNullFromComponent(component.getPreferences())
    }

    /**
     * The app-scope set of [CountProvider] bindings that the host reads (the Anvil multibinding,
     * written out): the navigation graphs from which each tab host builds its graph, one a tab.
     */
    @JvmStatic
    fun createNavGraphIds(): Set<CountProvider> = setOf(
        RoomListGraphProvider, RegistrationGraphProvider, DashboardGraphProvider, AccountGraphProvider, WalletGraphProvider,
    )
}
