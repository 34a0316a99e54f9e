/*
 * Provider subtype that ScopedProvider.of accepts as the source whose result it caches.
 */
package app.di.scope;

import javax.inject.Provider;

public interface ScopedProviderSource<T> extends Provider<T> {
}
