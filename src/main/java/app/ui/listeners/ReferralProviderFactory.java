/*
 * Supplies one of two objects when get is called, chosen by the index given at construction. Index
 * 0 builds a ReferralViewModel from a listing repository, and any other index builds an
 * AddressTransactionPairHolder from an image URL provider and a new TransactionMapper. Each call
 * to get builds a new instance. The provider is cast to a different type in each branch, so it
 * must match the index.
 */
package app.ui.listeners;

import image.url.ImageUrlProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ir.cyvimex.referral.ReferralViewModel;
import app.menu.ProviderGetter;
import app.repository2.ListingRepository2;
import app.mapper.AddressTransactionPairHolder;
import app.mapper.IndexedServiceFactory;
import app.mapper.TransactionMapper;

public final class ReferralProviderFactory implements Factory {
    public final int index;
    public final Provider provider;

    public ReferralProviderFactory(Provider provider, int i) {
        this.index = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return new ReferralViewModel((ListingRepository2) ((ProviderGetter) provider).get());
            default:
                ImageUrlProvider imageUrlProvider = (ImageUrlProvider) ((IndexedServiceFactory) this.provider).get();
                return new AddressTransactionPairHolder(imageUrlProvider, new TransactionMapper());
        }
    }
}
