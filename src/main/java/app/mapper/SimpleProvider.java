/*
 * Dagger factory returning a new DiscountMapperHolder over a fresh DiscountListMapper per call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class SimpleProvider implements Factory {
    @Override
    public final Object get() {
        return new DiscountMapperHolder(new DiscountListMapper());
    }
}
