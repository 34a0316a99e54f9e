package app.provider2;

import app.roommanagement.di.ZensavikViewModelProvider;
import app.remote.RemoteService;

import usecase.GetSearchPageConfigUseCase;

public final class PresenterProvider implements L6.c_2 {
    public final ZensavikViewModelProvider source;

    public PresenterProvider(ZensavikViewModelProvider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        // Builds a new use case per call around whatever RemoteService the source returns.
        return new GetSearchPageConfigUseCase((RemoteService) source.get());
    }
}
