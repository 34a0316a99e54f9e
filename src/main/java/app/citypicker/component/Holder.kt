package app.citypicker.component

import app.di3.AppComponent
import app.repository2.AccountRepository
import dagger.internal.Provider

/**
 * The city picker's part of the graph: gives the account repository of the app component, which
 * answers the provinces and their cities.
 */
class Holder(@JvmField val parent: AppComponent) : Provider<AccountRepository> {
    override fun get(): AccountRepository = parent.getPreferences()
}
