/*
 * Dagger factory whose get pairs a newly made RoomStateMapper with the ImageUrlProvider from the
 * IndexedServiceFactory inside a new RoomStateImageHolder.
 */
package app.mapper;

import dagger.internal.Factory;
import image.url.ImageUrlProvider;

public final class DependencyProvider implements Factory {
    public final IndexedServiceFactory service;

    public DependencyProvider(final IndexedServiceFactory ref) {
        this.service = ref;
    }

    @Override
    public final Object get() {
        return new RoomStateImageHolder(new RoomStateMapper(), (ImageUrlProvider) this.service.get());
    }
}
