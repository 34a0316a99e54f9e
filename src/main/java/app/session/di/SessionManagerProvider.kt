package app.session.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.session.Session
import dagger.internal.Factory

/**
 * Gives the booking check's Session from owner's store (the fragment that holds the booking
 * check), so the calendar and the summary share one. factory (BookingCheckViewModelFactory)
 * builds it on the first call; later calls return the same instance.
 */
class SessionManagerProvider(
    private val owner: ViewModelStoreOwner,
    private val factory: ViewModelProvider.Factory,
) : Factory<Session> {
    override fun get(): Session = ViewModelProvider(owner, factory)[Session::class.java]
}
