package ir.cyvimex.search.di.module.provider

import android.content.Context
import app.di3.AppComponent
import javax.inject.Provider
import search.network.SearchService

/** Written (it stands nowhere): the older search's API, from the app component's Retrofit. */
class ApiProvider(private val appComponent: AppComponent) : Provider<SearchService> {
    override fun get(): SearchService = appComponent.getRetrofit().create(SearchService::class.java)
}

/** Written (it stands nowhere): the app's context, from the app component. */
class ContextProvider(private val appComponent: AppComponent) : Provider<Context> {
    override fun get(): Context = appComponent.getApplication()
}
