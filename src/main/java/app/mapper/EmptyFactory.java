package app.mapper;

import app.inject.Factory;

/**
 * Needs no dependencies. Every call pairs a new view model with its own CollectState.
 */
public final class EmptyFactory implements Factory {
    @Override
    public final Object get() {
        CollectState collectState = new CollectState();
        return new RoomNameViewModel(collectState);
    }
}
