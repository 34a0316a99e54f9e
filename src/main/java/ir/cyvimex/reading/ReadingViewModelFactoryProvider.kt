package ir.cyvimex.reading

import app.reading.args.ReadingFactory
import dagger.internal.Provider

/** The reading screen's view model factory, around the factory that builds its view model. */
class ReadingViewModelFactoryProvider(
    private val viewModelProvider: ReadingFactory,
) : Provider<ReadingViewModel.ReadingViewModelFactory> {
    override fun get() = ReadingViewModel.ReadingViewModelFactory(viewModelProvider)
}
