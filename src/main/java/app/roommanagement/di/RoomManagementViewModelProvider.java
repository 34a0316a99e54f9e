/*
 * Resolves the RoomManagementViewModel that screens in the room management graph share. It obtains
 * a factory from RoomManagementFactoryProvider, finds the graph's back stack entry through the
 * NavController of the holder's fragment, and asks that entry's ViewModelStore for the view model
 * under the default key. Any caller resolving through this class while the graph stays on the back
 * stack receives the same instance; the factory is only used when the store is still empty.
 */
package app.roommanagement.di;

import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import ir.cyvimex.roommanagement.R;
import ir.cyvimex.roommanagement.RoomManagementViewModel;

public final class RoomManagementViewModelProvider implements Factory<RoomManagementViewModel> {
    public final SavedStateHolder owner;
    public final RoomManagementFactoryProvider factoryProvider;

    public RoomManagementViewModelProvider(SavedStateHolder savedStateHolder, RoomManagementFactoryProvider roomManagementFactoryProvider) {
        this.owner = savedStateHolder;
        this.factoryProvider = roomManagementFactoryProvider;
    }

    @Override
    public final RoomManagementViewModel get() {
        // Taken before the store lookup, so a factory is built on every call even when the store
        // already holds the view model and the factory goes unused.
        ViewModelProvider.Factory viewModelFactory = (ViewModelProvider.Factory) this.factoryProvider.get();
        // The view model is scoped to the room management navigation graph's back stack entry
        NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this.owner.fragment).getBackStackEntry(R.id.room_management_nav_graph);
        ViewModelStore store = backStackEntry.getViewModelStore();
        // Extras come from the same entry as the store, so the factory receives the inputs of the
        // entry that will own the view model.
        CreationExtras extras = backStackEntry.getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, viewModelFactory, extras);
        KClass kClass = Reflection.getOrCreateKotlinClass(RoomManagementViewModel.class);
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Example key:
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:ir.cyvimex.roommanagement.RoomManagementViewModel".
        return (RoomManagementViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
    }
}
