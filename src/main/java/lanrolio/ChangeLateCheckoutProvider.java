package lanrolio;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.cyvimex.roommanagement.RoomManagementViewModel;

/**
 * Builds a new ChangeLateCheckoutViewModel on every get, over the room management view model that the
 * parent provider yields.
 */
public final class ChangeLateCheckoutProvider implements Factory {
    public final Provider parentViewModelProvider;

    public ChangeLateCheckoutProvider(Provider parentViewModelProvider) {
        this.parentViewModelProvider = parentViewModelProvider;
    }

    @Override
    public final Object get() {
        RoomManagementViewModel parentViewModel = (RoomManagementViewModel) parentViewModelProvider.get();
        return new ChangeLateCheckoutViewModel(parentViewModel);
    }
}
