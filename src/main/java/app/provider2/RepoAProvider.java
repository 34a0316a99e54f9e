/*
 * Each get call pulls a BookingRepository from repoSource and wraps it in a new FourthHolder.
 * RepoBProvider does the same but builds a FifthHolder.
 */
package app.provider2;

import app.holder4.FourthHolder;
import app.repository2.BookingRepository;
import app.theme2.ProviderComponent;

public final class RepoAProvider implements L6.c_2 {
    public final ProviderComponent.BookingRepositoryProvider repoSource;

    public RepoAProvider(ProviderComponent.BookingRepositoryProvider repoSource) {
        this.repoSource = repoSource;
    }

    @Override
    public Object get() {
        BookingRepository booking = (BookingRepository) repoSource.get();
        return new FourthHolder(booking);
    }
}
