/*
 * Returns the SearchResultViewModel kept in the view model store of the main navigation graph's
 * back stack entry, so each get call from a fragment in that graph yields the same instance until
 * the entry is popped. NavHostFragment.findNavController throws when the owner's fragment is not
 * hosted by navigation, and getBackStackEntry throws when the main graph is not on the back stack.
 */
package app.search.filter;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ir.cyvimex.app.R;

import search.result.SearchResultViewModel;

import dagger.internal.Factory;

public final class SearchViewModelProvider implements Factory<SearchResultViewModel> {
    public final SearchViewModelFactory factory;
    public final ActiveFilterStateProvider owner;

    public SearchViewModelProvider(ActiveFilterStateProvider activeFilterStateProvider, SearchViewModelFactory searchViewModelFactory) {
        this.owner = activeFilterStateProvider;
        this.factory = searchViewModelFactory;
    }

    @Override // dagger.internal.Factory
    public SearchResultViewModel get() {
        // A fresh factory is built on every call, yet ViewModelProvider only uses it when the
        // store holds nothing under the key below.
        ViewModelProvider.Factory viewModelFactory = (ViewModelProvider.Factory) this.factory.get();
        // The view model is scoped to the main navigation graph's back stack entry
        ViewModelStore viewModelStore = NavHostFragment.findNavController(this.owner.fragment).getBackStackEntry(R.id.navigation_main_nav_host).getViewModelStore();
        CreationExtras defaultCreationExtras = CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, viewModelFactory, defaultCreationExtras);
        KClass<SearchResultViewModel> modelClass = Reflection.getOrCreateKotlinClass(SearchResultViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Using the same "DefaultKey:" prefix as ViewModelProvider's class-only get means an
        // instance fetched elsewhere that way is found here too.
        return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), SearchResultViewModel.class);
    }
}
