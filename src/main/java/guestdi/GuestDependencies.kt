package guestdi

import app.di.factory.FactoryProviders
import app.shared2.CountProvider

/**
 * What the guest tab host takes from the app's DI.
 */
object GuestDependencies {
    /**
     * The app-scope set of [CountProvider] bindings, the one set that the host tab host reads too
     * ([FactoryProviders.createNavGraphIds]).
     */
    @JvmStatic
    fun navGraphIds(): Set<CountProvider> = FactoryProviders.createNavGraphIds()
}
