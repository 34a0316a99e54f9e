/*
 * Dagger factory that, on each get, wraps the PaymentMapper obtained from the DateRoomsFactory in
 * a new PaymentMapperHolder.
 */
package app.mapper;

import dagger.internal.Factory;

public final class CalendarProvider implements Factory {
    public final DateRoomsFactory service;

    public CalendarProvider(final DateRoomsFactory ref) {
        this.service = ref;
    }

    @Override
    public final Object get() {
        return new PaymentMapperHolder((PaymentMapper) this.service.get());
    }
}
