/*
 * Builds a new RoomManagementViewModelFactory on each get() by taking a
 * RoomManagementViewModel.Factory from the injected provider and pairing it with the
 * SavedStateHolder. RoomManagementViewModelProvider calls this to obtain the factory it hands to
 * its ViewModelProvider.
 */
package app.roommanagement.di;

import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.roommanagement.RoomManagementViewModel;

public final class RoomManagementFactoryProvider implements Factory<RoomManagementViewModelFactory> {
    public final SavedStateHolder owner;
    public final Provider internalFactoryInstance;

    public RoomManagementFactoryProvider(SavedStateHolder savedStateHolder, Provider internalFactoryInstance) {
        this.owner = savedStateHolder;
        this.internalFactoryInstance = internalFactoryInstance;
    }

    @Override
    public final RoomManagementViewModelFactory get() {
        // The provider is asked on every get(), so each factory built here wraps whatever instance
        // it returns at that moment.
        RoomManagementViewModel.Factory internalFactory = (RoomManagementViewModel.Factory) this.internalFactoryInstance.get();
        SavedStateHolder savedStateHolder = this.owner;
        // A null from the provider throws here, naming internalFactory, before any factory is
        // built.
        Intrinsics.checkNotNullParameter(internalFactory, "internalFactory");
        return new RoomManagementViewModelFactory(internalFactory, savedStateHolder);
    }
}
