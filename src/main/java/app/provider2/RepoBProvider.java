/*
 * Each get call pulls a BookingRepository from repoSource and wraps it in a new FifthHolder.
 * RepoAProvider does the same but builds a FourthHolder.
 */
package app.provider2;

import app.holder4.FifthHolder;
import app.repository2.BookingRepository;
import app.theme2.ProviderComponent;

public final class RepoBProvider implements L6.c_2 {
    public final ProviderComponent.BookingRepositoryProvider repoSource;

    public RepoBProvider(ProviderComponent.BookingRepositoryProvider repoSource) {
        this.repoSource = repoSource;
    }

    @Override
    public Object get() {
        BookingRepository repo = (BookingRepository) repoSource.get();
        return new FifthHolder(repo);
    }
}
