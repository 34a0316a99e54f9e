package injection

import app.session.Session
import app.session.di.SessionManagerProvider
import javax.inject.Provider
import session.BookingViewModelFactory

/** Gives the booking check's Session from the module's fragment, made by the factory on first use. */
class ViewModelLazyFactory(
    private val module: BookingCheckModule,
    private val factory: Provider<BookingViewModelFactory>,
) : Provider<Session> {
    override fun get(): Session = SessionManagerProvider(module.fragment, factory.get()).get()
}
