package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import calendar.CalendarViewModel

/** The search's calendar dialog's view-model module: the fragment whose store keeps its view models. */
class ViewModelModule(val fragment: Fragment)

/** The factory of the view models that [providers] make, by their class. */
class ViewModelFactoryProvider(
    private val module: ViewModelModule,
    private val providers: javax.inject.Provider<out Map<Class<*>, javax.inject.Provider<*>>>,
) : javax.inject.Provider<ViewModelProvider.Factory> {
    override fun get(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val provider = providers.get()[modelClass] ?: throw IllegalArgumentException("Unknown view model $modelClass")
            return provider.get() as T
        }
    }
}

/** The calendar dialog's view model, kept in the dialog's store. */
class CalendarViewModelProvider(
    private val module: ViewModelModule,
    private val factory: ViewModelFactoryProvider,
) : javax.inject.Provider<CalendarViewModel> {
    override fun get(): CalendarViewModel = ViewModelProvider(module.fragment, factory.get())[CalendarViewModel::class.java]
}
