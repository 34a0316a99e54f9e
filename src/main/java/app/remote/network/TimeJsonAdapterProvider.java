package app.remote.network;

import dagger.internal.Factory;

import ir.cyvimex.remote.helper.TimeJsonAdapter;

public final class TimeJsonAdapterProvider implements Factory<Object> {
    /**
     * Returns a new TimeJsonAdapter on each call; nothing is cached here.
     */
    @Override
    public final Object get() {
        return new TimeJsonAdapter();
    }

    /**
     * Shared instance; the provider holds no fields.
     */
    public static final class InstanceHolder {
        public static final TimeJsonAdapterProvider INSTANCE = new TimeJsonAdapterProvider();
    }
}
