package app.converter;

import L6.c_2;

import ir.cyvimex.remote.helper.date.DateJsonAdapter;

public final class DateJsonAdapterProvider implements c_2 {
    /**
     * Returns a new DateJsonAdapter on each call; nothing is cached here.
     */
    @Override
    public final Object get() {
        return new DateJsonAdapter();
    }

    /**
     * Shared instance; the provider holds no fields.
     */
    public static final class SingletonHolder {
        public static final DateJsonAdapterProvider INSTANCE = new DateJsonAdapterProvider();
    }
}
