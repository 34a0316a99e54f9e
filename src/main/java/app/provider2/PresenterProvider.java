/*
 * Each get call casts the source's result to RemoteService and wraps it in a new
 * GetSearchPageConfigUseCase, so no use case is shared between calls.
 */
package app.provider2;

import dagger.internal.Factory;
import app.remote.RemoteService;

import app.usecase.GetSearchPageConfigUseCase;

public final class PresenterProvider implements Factory {
    public final Factory source; // app.roommanagement.di.InstantBookingViewModelProvider (1): the search repository

    public PresenterProvider(Factory source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new GetSearchPageConfigUseCase((RemoteService) source.get());
    }
}
