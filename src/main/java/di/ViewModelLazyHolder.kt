package di

import androidx.fragment.app.Fragment
import app.booking.viewmodel.BookingCheckArgsHolder
import app.session.Session
import app.session.di.SessionManagerProvider
import ir.cyvimex.booking.check.BookingCheckFragment
import javax.inject.Provider
import session.BookingViewModelFactory

/**
 * Gives a booking check step (the args holder's fragment) the Session of the booking check that
 * holds it: the store of the nearest BookingCheckFragment above it, so the steps and the wrapper
 * share one; a step shown alone keeps its own.
 */
class ViewModelLazyHolder(
    private val args: BookingCheckArgsHolder,
    private val factory: Provider<BookingViewModelFactory>,
) : Provider<Session> {
    override fun get(): Session {
        var owner: Fragment? = args.source
        while (owner != null && owner !is BookingCheckFragment) owner = owner.parentFragment
        return SessionManagerProvider(owner ?: args.source, factory.get()).get()
    }
}
