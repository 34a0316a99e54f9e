/*
 * Builds a Session per BookingCheckArgs from two providers stored in SessionDeps. The providers
 * are read again on every create call, so each session gets whatever they supply at that moment.
 */
package app.session;

import app.booking.viewmodel.BookingComponent;
import app.booking.viewmodel.UserInfoHolder;
import app.deeplink.BookingCheckArgs;
import app.network.UserInfoProvider;
import app.repository.BookingRepositoryAdapter;

public final class SessionFactory implements Session.Factory {

    public final SessionDeps deps;

    public SessionFactory(SessionDeps deps) {
        this.deps = deps;
    }

    /** The booking check fragments' form: the two providers as they make them. */
    public SessionFactory(dagger.internal.Provider providerA, dagger.internal.Provider providerB) {
        // Wraps the pair in a new SessionDeps, which the create path then reads from.
        this(new SessionDeps(providerA, providerB));
    }

    @Override
    public Session create(BookingCheckArgs example0) {
        // providerA must be a BookingComponent; its repositoryProvider supplies the repository
        // adapter.
        BookingRepositoryAdapter providerA =
                ((BookingComponent) deps.providerA).repositoryProvider.bookingRepository();

        // providerB must be a UserInfoHolder, or this cast throws ClassCastException.
        UserInfoProvider userInfo =
                ((UserInfoHolder) deps.providerB).get();

        return new Session(providerA, userInfo, example0);
    }
}
