/*
 * Dagger factory that returns a new PassengerMapperHolder over a new PassengerMapper on each call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class PassengerMapperHolderFactory implements Factory {
    @Override
    public final Object get() {
        return new PassengerMapperHolder(new PassengerMapper());
    }
}
