package app.hosting.mapper;

import app.mapper.DiscountListMapper;
import app.mapper.DiscountMapperHolder;

import dagger.internal.Factory;

/**
 * Builds a new DiscountMapperHolder with its own DiscountListMapper on every call.
 */
public final class DefaultProvider implements Factory<Object> {
    @Override
    public Object get() {
        return new DiscountMapperHolder(new DiscountListMapper());
    }
}
