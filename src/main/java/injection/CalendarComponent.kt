package injection

import androidx.fragment.app.DialogFragment
import app.di3.AppComponent

/** The search's calendar dialog's module: the dialog that its view models are kept for. */
class CalendarModule(val dialog: DialogFragment)

/**
 * The search's calendar dialog's graph over the app component: the app component's switching
 * provider makes its view models, and its settings give the calendar's look.
 */
class CalendarComponent(val module: CalendarModule, appComponent: AppComponent) {
    val componentImpl = Impl(appComponent)

    class Impl(val appComponent: AppComponent) {
        val searchComponent: AppComponent get() = appComponent
    }
}
