package app.di;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Gathers the values of a set of providers into one set the first time get is called, then returns
 * read-only views of that set. Double-checked locking on values makes collection run once, and
 * providers is cleared afterwards.
 */
public final class MultibindingProvider<T> implements Provider {
    public volatile Set<Provider<T>> providers;
    public volatile Set<T> values;

    public final synchronized void collectProviders() {
        // Reuses an existing values set if one is assigned, otherwise creates a concurrent set.
        // Equal values returned by different providers collapse into one entry.
        Set<T> set = this.values != null ? this.values : Collections.newSetFromMap(new ConcurrentHashMap());
        // providers must be set before the first get. It is nulled after collection, so a second
        // call would throw NullPointerException.
        Iterator<Provider<T>> it = this.providers.iterator();
        while (it.hasNext()) {
            set.add(it.next().get());
        }
        this.providers = null;
        // values is published only after it is filled, so an unlocked reader in get never sees a
        // partly built set.
        this.values = set;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        if (this.values == null) {
            synchronized (this) {
                if (this.values == null) {
                    // The set is concurrent and is assigned only after the providers are collected
                    // into it.
                    collectProviders();
                }
            }
        }
        // Each call wraps the same set in a new unmodifiable view.
        return Collections.unmodifiableSet(this.values);
    }

    public MultibindingProvider() {
        throw null;
    }

    public MultibindingProvider(int i) {}
}
