/*
 * Builds an ImagePreviewViewModel for a given id, each time taking a fresh CityHolder from the
 * component's viewModelProvider, which the casts require to be a ViewModelDProvider.
 */
package app.factory2;

import app.holders2.CityHolder;
import app.provider2.ViewModelDProvider;
import di.ProviderComponent;

public final class TrackerFactory implements ImagePreviewViewModel.Factory {

    public final ProviderComponent provider;

    public TrackerFactory(ProviderComponent provider) {
        this.provider = provider;
    }

    @Override
    public final ImagePreviewViewModel create(Long id) {
        CityHolder holder = (CityHolder) ((ViewModelDProvider) provider.viewModelProvider).get();
        return new ImagePreviewViewModel(holder, id);
    }
}
