package ir.cyvimex.search.di

import android.content.Context
import ir.cyvimex.search.SearchArg
import ir.cyvimex.search.viewmodel.SearchRepository
import javax.inject.Provider
import search.network.SearchService

/** Written (it stands nowhere): the older search's repository on its API, for the search's [args]. */
class SearchRepositoryFactory(
    private val api: Provider<SearchService>,
    @Suppress("UNUSED_PARAMETER") context: Provider<Context>,
    private val args: Provider<SearchArg>,
) : Provider<SearchRepository> {
    override fun get(): SearchRepository = SearchRepository(api.get(), args.get())
}
