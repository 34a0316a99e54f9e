/*
 * Dagger factory that builds a BookingDiscountHolder from new DiscountListMapper and
 * CancellationMethodMapper instances on every get.
 */
package app.mapper;

import dagger.internal.Factory;

public final class SimpleProvider2 implements Factory {
    @Override
    public final Object get() {
        return new BookingDiscountHolder(new DiscountListMapper(), new CancellationMethodMapper());
    }
}
