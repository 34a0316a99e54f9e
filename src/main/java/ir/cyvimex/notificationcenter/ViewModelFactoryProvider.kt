package ir.cyvimex.notificationcenter

import app.mapper.IndexedDataFactory
import dagger.internal.Provider

/** The notification center's view model factory, around the data factory that builds its view model. */
class ViewModelFactoryProvider(
    private val dataFactory: IndexedDataFactory,
) : Provider<NotificationCenterViewModel.ViewModelFactory> {
    override fun get() = NotificationCenterViewModel.ViewModelFactory(dataFactory)
}
