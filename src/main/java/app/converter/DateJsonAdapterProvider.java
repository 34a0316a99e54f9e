/*
 * Dagger factory whose get() builds a new DateJsonAdapter on each call; SingletonHolder.INSTANCE
 * gives callers one shared factory.
 */
package app.converter;

import dagger.internal.Factory;

import ir.cyvimex.remote.helper.date.DateJsonAdapter;

public final class DateJsonAdapterProvider implements Factory<Object> {
    @Override
    public final Object get() {
        return new DateJsonAdapter();
    }

    public static final class SingletonHolder {
        public static final DateJsonAdapterProvider INSTANCE = new DateJsonAdapterProvider();
    }
}
