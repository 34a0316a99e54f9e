/*
 * Memoizing provider. The first get calls the wrapped source once and returns the cached result on
 * every later call. It uses double-checked locking on volatile fields, so only the first calls
 * take the lock.
 */
package app.di.scope;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();

    public volatile Object value;
    public volatile ScopedProviderSource<T> provider;

    public static Provider of(ScopedProviderSource provider) {
        // A source that is already a ScopedProvider is returned without another wrapper.
        if ((Object) provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.value = UNINITIALIZED;
        scopedProvider.provider = provider;
        return scopedProvider;
    }

    @Override
    public final T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // The source may call back into get on this same instance, which the reentrant
                    // lock allows. A recursive call that cached a different result makes the outer
                    // call throw.
                    Object lastValue = value;
                    if (lastValue != UNINITIALIZED && lastValue != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + lastValue + " & " + result + ". This is likely due to a circular dependency.");
                    } else {
                        value = result;
                        // The source is dropped once the value is cached; it is never called
                        // again.
                        provider = null;
                    }
                }
            }
        }
        return (T) result;
    }
}
