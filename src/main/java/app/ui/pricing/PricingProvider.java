package app.ui.pricing;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.repository2.RoomRepository;
import ir.cyvimex.roommanagement.RoomManagementViewModel;

/**
 * Builds a new PricingViewModel on every get, from the room repository and the room management
 * view model that the two providers yield.
 */
public final class PricingProvider implements Factory {
    public final Provider repositoryProvider;
    public final Provider parentViewModelProvider;

    public PricingProvider(Provider repositoryProvider, Provider parentViewModelProvider) {
        this.repositoryProvider = repositoryProvider;
        this.parentViewModelProvider = parentViewModelProvider;
    }

    @Override
    public final Object get() {
        RoomRepository repository = (RoomRepository) repositoryProvider.get();
        return new PricingViewModel(repository, (RoomManagementViewModel) parentViewModelProvider.get());
    }
}
