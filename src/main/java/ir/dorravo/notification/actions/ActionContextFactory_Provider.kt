/*
 * Lazily builds one ActionContextFactory on the first get(), from the Moshi wrapper and the
 * Context that their own providers supply, then returns that stored instance on every later call.
 */
package ir.dorravo.notification.actions

import ir.dorravo.notification.di.Context_Provider
import ir.dorravo.notification.di.MetrixMoshi_Provider
import actionkit.ActionContextFactory

object ActionContextFactory_Provider {
    private var instance: ActionContextFactory? = null
    fun get(): ActionContextFactory {
        if (instance == null) {
            instance = ActionContextFactory(
                MetrixMoshi_Provider.get(),
                Context_Provider.get(),
            )
        }
        return instance!!
    }
}
