package app.di.viewmodel;

import app.cityselect.SearchFilterViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import ig.e_2;
import ig.k_2;
import ig.z_2;

import L6.c_2;

public final class ViewModelInstanceProvider implements c_2 {
    public final ProviderFactory factory;
    public final SearchFilterSheetHolder owner;

    public ViewModelInstanceProvider(SearchFilterSheetHolder owner, ProviderFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    @Override // L6.c_2
    public final Object get() {
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) this.factory.get();
        ViewModelStore viewModelStore = y2.c_2.a(this.owner.filterSheet)
                .g(2131296975).G();
        q2.a_2.a_3 creationExtras = q2.a_2.a_3.b;
        k_2.f(creationExtras, "defaultCreationExtras");
        q2.f_2 provider = new q2.f_2(viewModelStore, factory, creationExtras);
        e_2 modelClass = z_2.a(SearchFilterViewModel.class);
        // The name is null for local and anonymous classes, which cannot be keyed.
        String name = modelClass.d();
        if (name != null) {
            // This key matches the default key ViewModelProvider uses, so the instance is shared
            // with plain get(SearchFilterViewModel) calls on the same store.
            return (SearchFilterViewModel) provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
