/*
 * Provides the HostingCalendarViewModel scoped to one navigation back stack entry of the held
 * fragment. get asks ViewModelFactoryProvider for a factory, which is new on each call, and passes
 * it with the FragmentHolder to obtainViewModel. That method builds a ViewModelProvider over the
 * entry's ViewModelStore and default creation extras. It then fetches the model under a key made
 * from the class's qualified name, so repeated calls for the same entry return the stored instance
 * rather than a new one.
 */
package app.lanberel.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ir.cyvimex.lanberel.HostingCalendarViewModel;

import androidx.navigation.NavBackStackEntry;

public final class ViewModelProviderFactory implements javax.inject.Provider {
    public final FragmentHolder host;
    public final ViewModelFactoryProvider factoryProvider;

    public ViewModelProviderFactory(FragmentHolder host, ViewModelFactoryProvider factoryProvider) {
        this.host = host;
        this.factoryProvider = factoryProvider;
    }

    // Resolves the view model from the store of the back stack entry with the given destination id.
    public static HostingCalendarViewModel obtainViewModel(
            FragmentHolder fragmentHolder,
            ViewModelProvider.Factory factory) {

        Intrinsics.checkNotNullParameter(factory, "factory");

        // getBackStackEntry looks up a fixed destination id; the Navigation library throws
        // IllegalArgumentException when that destination is not on the back stack.
        NavBackStackEntry navBackStackEntry = androidx.navigation.fragment.NavHostFragment.findNavController(fragmentHolder.fragment).getBackStackEntry(2131296534);

        ViewModelStore viewModelStore = navBackStackEntry.getViewModelStore();

        androidx.lifecycle.viewmodel.CreationExtras creationExtras = navBackStackEntry.getDefaultViewModelCreationExtras();

        ViewModelProvider viewModelProvider =
                new ViewModelProvider(viewModelStore, factory, creationExtras);

        kotlin.reflect.KClass modelClass = Reflection.getOrCreateKotlinClass(HostingCalendarViewModel.class);

        String canonicalName = modelClass.getQualifiedName();

        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // The key uses ViewModelProvider's default key format, so this lookup shares the instance
        // with any caller using get(Class) on the same store.
        HostingCalendarViewModel key_concept =
                viewModelProvider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName),
                        HostingCalendarViewModel.class);

        return key_concept;
    }


    @Override
    public final Object get() {
        ViewModelFactoryProvider provider = factoryProvider;
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) provider.get();

        return obtainViewModel(host, factory);
    }
}
