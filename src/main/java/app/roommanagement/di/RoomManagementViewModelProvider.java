package app.roommanagement.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import ir.cyvimex.roommanagement.R;
import ir.cyvimex.roommanagement.RoomManagementViewModel;

public final class RoomManagementViewModelProvider implements L6.c_2 {
    public final SavedStateHolder owner;
    public final RoomManagementFactoryProvider factoryProvider;

    public RoomManagementViewModelProvider(SavedStateHolder savedStateHolder, RoomManagementFactoryProvider roomManagementFactoryProvider) {
        this.owner = savedStateHolder;
        this.factoryProvider = roomManagementFactoryProvider;
    }

    @Override
    public final Object get() {
        // The factory is requested again on every get call, before the store is resolved.
        ViewModelProvider.Factory viewModelFactory = (ViewModelProvider.Factory) this.factoryProvider.get();
        // The view model is scoped to the room management navigation graph's back stack entry
        v2.m_2 backStackEntry = y2.c_2.a(this.owner.fragment).g(R.id.room_management_nav_graph);
        ViewModelStore store = backStackEntry.G();
        q2.d_2 extras = backStackEntry.s();
        // Lookups with the same key against this graph entry's store get the same instance. That
        // instance outlives any single fragment inside the graph.
        q2.f_2 viewModelProvider = new q2.f_2(store, viewModelFactory, extras);
        ig.e_2 kClass = ig.z_2.a(RoomManagementViewModel.class);
        String qualifiedName = kClass.d();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Example key:
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:ir.cyvimex.roommanagement.RoomManagementViewModel".
        return (RoomManagementViewModel) viewModelProvider.a(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }
}
