/*
 * Supplies the SearchFilterViewModel scoped to one navigation back-stack entry. It takes the
 * view-model factory from ProviderFactory, finds the NavController of the owner's filter sheet,
 * and asks that entry's ViewModelStore for the model.
 */
package app.di.viewmodel;

import app.cityselect.SearchFilterViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.NavHostFragment;

import dagger.internal.Factory;

public final class ViewModelInstanceProvider implements Factory<SearchFilterViewModel> {
    public final ProviderFactory factory;
    public final SearchFilterSheetHolder owner;

    public ViewModelInstanceProvider(SearchFilterSheetHolder owner, ProviderFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    @Override // dagger.internal.Factory
    public final SearchFilterViewModel get() {
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) this.factory.get();
        // Because the store of a fixed back-stack entry is used instead of the sheet's own store,
        // every caller on that entry gets the same instance. Navigation throws if that destination
        // is not on the back stack.
        ViewModelStore viewModelStore = NavHostFragment.findNavController(this.owner.filterSheet)
                .getBackStackEntry(2131296975).getViewModelStore();
        CreationExtras.Empty creationExtras = CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(creationExtras, "defaultCreationExtras");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass<SearchFilterViewModel> modelClass = Reflection.getOrCreateKotlinClass(SearchFilterViewModel.class);
        String name = modelClass.getQualifiedName();
        if (name != null) {
            // The key follows ViewModelProvider's default-key format, so a lookup by class alone
            // on the same store finds this same instance.
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, modelClass);
        }
        // Reached only when Kotlin reports no qualified name for the class, as it does for local
        // and anonymous classes.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
