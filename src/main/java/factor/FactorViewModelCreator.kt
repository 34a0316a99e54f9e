package factor

import app.repository.BookingRepositoryAdapter
import javax.inject.Provider

/** The factor view model's repository, from the screen's [dependencyProvider] (kind 0). */
class FactorViewModelCreator(private val dependencyProvider: Provider<*>) : Provider<BookingRepositoryAdapter> {
    override fun get(): BookingRepositoryAdapter = dependencyProvider.get() as BookingRepositoryAdapter
}
