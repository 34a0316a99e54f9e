/*
 * Factory that builds a new RateAndCommentViewModel on each create call, drawing a repository,
 * user info and an image helper from the bundle's providers and passing both Long ids through
 * unchanged.
 */
package app.di2;

import app.network.UserInfoProvider;
import app.repository2.ListingRepository2;
import imagecropper.ImageHelper;

public final class ProviderFactory implements RateAndCommentViewModel.Factory {
    public final ProviderBundle holder;

    public ProviderFactory(ProviderBundle providerBundle) {
        this.holder = providerBundle;
    }

    @Override // app.di2.RateAndCommentViewModel.Factory
    public final RateAndCommentViewModel create(Long l, Long l2) {
        ProviderBundle providerBundle = this.holder;
        // Each provider is asked at creation time; a provider yielding another type fails here
        // with ClassCastException.
        return new RateAndCommentViewModel((ListingRepository2) providerBundle.bindingProvider.get(), (UserInfoProvider) providerBundle.sessionProvider.get(), l, l2, (ImageHelper) providerBundle.clockProvider.get());
    }
}
