/*
 * Dagger factory that returns a new RoomStatusHolder with its own BookingStatusMapper on each
 * call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ListFactory implements Factory {
    @Override
    public final Object get() {
        return new RoomStatusHolder(new BookingStatusMapper());
    }
}
