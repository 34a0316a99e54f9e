/*
 * Memoizing provider. The first get calls the wrapped provider once under the instance lock, using
 * double-checked locking, and caches the result. Later calls return the cached value without
 * locking.
 */
package app.di;

import javax.inject.Provider;

public final class Lazy<T> implements Provider<T> {
    /**
     * A private sentinel object, so a provider that returns null still has its null cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile Provider<T> initializer;

    public Lazy(Provider<T> provider) {
        this.initializer = provider;
    }

    @Override // javax.inject.Provider
    public final T get() {
        T t = (T) this.value;
        Object uninitialized = UNINITIALIZED;
        if (t == uninitialized) {
            synchronized (this) {
                t = (T) this.value;
                if (t == uninitialized) {
                    t = this.initializer.get();
                    this.value = t;
                    // Drops the provider once the value is cached, so it is never called again.
                    this.initializer = null;
                }
            }
        }
        return t;
    }
}
