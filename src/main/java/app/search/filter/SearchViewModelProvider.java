package app.search.filter;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import ig.Intrinsics;

import ir.cyvimex.R;

import search.result.SearchResultViewModel;

import L6.Factory;

/**
 * Resolves the SearchResultViewModel from a shared store instead of the fragment's own. Callers
 * using the same store and key get the same instance.
 */
public final class SearchViewModelProvider implements Factory {
    public final SearchViewModelFactory factory;
    public final ActiveFilterStateProvider owner;

    public SearchViewModelProvider(ActiveFilterStateProvider activeFilterStateProvider, SearchViewModelFactory searchViewModelFactory) {
        this.owner = activeFilterStateProvider;
        this.factory = searchViewModelFactory;
    }

    @Override // L6.Factory
    public SearchResultViewModel get() {
        ViewModelProvider.Factory viewModelFactory = (ViewModelProvider.Factory) this.factory.get();
        // The view model is scoped to the main navigation graph's back stack entry
        ViewModelStore viewModelStore = y2.c_2.a(this.owner.fragment).g(R.id.main_nav_host).G();
        q2.a_2.a_3 defaultCreationExtras = q2.a_2.a_3.b;
        Intrinsics.f(defaultCreationExtras, "defaultCreationExtras");
        q2.f_2 provider = new q2.f_2(viewModelStore, viewModelFactory, defaultCreationExtras);
        // The key is the default ViewModelProvider prefix plus the class's qualified name, so it
        // matches lookups made with the default key.
        ig.e_2 modelClass = ig.z_2.a(SearchResultViewModel.class);
        String qualifiedName = modelClass.d();
        // A class with no qualified name cannot form that key, so it is rejected.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return (SearchResultViewModel) provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }
}
