package app.roommanagement.di;

import ir.cyvimex.roommanagement.RoomManagementViewModel;

public final class RoomManagementFactoryProvider implements L6.c_2 {
    public final SavedStateHolder owner;
    public final L6.d_2 internalFactoryInstance;

    public RoomManagementFactoryProvider(SavedStateHolder savedStateHolder, L6.d_2 internalFactoryInstance) {
        this.owner = savedStateHolder;
        this.internalFactoryInstance = internalFactoryInstance;
    }

    @Override
    public final Object get() {
        // The internal factory is held in field a. Every get call wraps it and the holder in a new
        // RoomManagementViewModelFactory.
        RoomManagementViewModel.ViewModelFactory internalFactory = (RoomManagementViewModel.ViewModelFactory) this.internalFactoryInstance.a;
        SavedStateHolder savedStateHolder = this.owner;
        ig.k_2.f(internalFactory, "internalFactory");
        return new RoomManagementViewModelFactory(internalFactory, savedStateHolder);
    }
}
