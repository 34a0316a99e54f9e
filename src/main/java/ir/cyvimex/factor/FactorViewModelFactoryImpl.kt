package ir.cyvimex.factor

import app.model.IdResult
import app.repository.BookingRepositoryAdapter
import javax.inject.Provider

/** FactorViewModel's assisted factory: the repository from [creator], the arguments from the screen. */
class FactorViewModelFactoryImpl(
    private val creator: Provider<BookingRepositoryAdapter>,
) : FactorViewModel.FactorViewModelFactory {
    override fun create(args: IdResult): FactorViewModel = FactorViewModel(creator.get(), args)
}
