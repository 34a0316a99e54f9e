package app.di.factory

import app.di3.AppComponent
import app.shared2.CountProvider
import dagger.internal.Preconditions
import dagger.internal.Provider
import G8.ResIdProviderOne
import G9.ResIdProviderTwo
import app.booking.state.BookingFlowTheme
import app.citypicker.di2.CityPickerLayoutContributor
import app.cyvetia.HostingDetailTitleContributor
import app.di.bindings.AppThemeProvider
import app.di.contribution.ContributedLayoutProvider
import app.di.layouts.HomeLayoutProvider
import app.di.provider.LayoutIdProvider
import app.roommanagement.di.ThemeOverlayContribution
import app.search2.SearchV2FragmentBinding
import app.theme2.ThemeResIdProvider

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
     * The app-scope set of [CountProvider] bindings (the Anvil multibinding, written out), which the
     * host and guest tab hosts both read: the navigation graphs from which each tab host builds its
     * graph (each tab's own, the search, room management and booking request graphs). The set's
     * other contributions name layouts, drawables, a string, an array and an id, which a tab host,
     * inflating every entry as a graph, cannot take.
     */
    @JvmStatic
    fun createNavGraphIds(): Set<CountProvider> = setOf(
        BookingFlowTheme, ThemeResIdProvider, ResIdProviderOne, AppThemeProvider, ResIdProviderTwo,
        ContributedLayoutProvider, HostingDetailTitleContributor, CityPickerLayoutContributor, LayoutIdProvider,
        ThemeOverlayContribution, SearchV2FragmentBinding(), HomeLayoutProvider,
    )
}
