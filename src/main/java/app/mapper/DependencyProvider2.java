/*
 * Dagger factory that, on each get, builds an AddressTransactionHolder from the ImageUrlProvider
 * supplied by the IndexedServiceFactory and a newly created TransactionMapper.
 */
package app.mapper;

import dagger.internal.Factory;
import image.url.ImageUrlProvider;

public final class DependencyProvider2 implements Factory {
    public final IndexedServiceFactory service;

    public DependencyProvider2(final IndexedServiceFactory ref) {
        this.service = ref;
    }

    @Override
    public final Object get() {
        final IndexedServiceFactory dependency = this.service;
        return new AddressTransactionHolder((ImageUrlProvider) dependency.get(), new TransactionMapper());
    }
}
