package app.di;

import javax.inject.Provider;

/**
 * Provider whose get returns null on every call.
 */
public final class NullProvider implements Provider {
    @Override // javax.inject.Provider
    public final Object get() {
        return null;
    }
}
