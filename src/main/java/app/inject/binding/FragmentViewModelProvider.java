/*
 * Same lookup as the activity-ticket provider, but for HostingsViewModel: each get obtains a
 * ViewModelProvider.Factory from the injected provider and fetches the model from the held
 * fragment's ViewModelStore under its default class key. Calls for one fragment therefore share a
 * single stored HostingsViewModel.
 */
package app.inject.binding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.hosting.HostingsViewModel;
import app.inject.Factory;
import app.inject.Provider;
import ig.e_2;
import ig.k_2;
import ig.z_2;
import app.viewmodel.d_2;
import app.viewmodel.f_2;

public final class FragmentViewModelProvider implements Factory {
    public final Provider factory;
    public final FragmentHolder owner;

    public FragmentViewModelProvider(FragmentHolder fragmentHolder, Provider factory) {
        this.owner = fragmentHolder;
        this.factory = factory;
    }

    @Override // app.inject.Provider
    public final Object get() {
        FragmentHolder fragmentHolder = this.owner;
        Object obj = this.factory.get();
        k_2.e(obj, "get(...)");
        // Fails with ClassCastException if the injected provider yields something other than a
        // ViewModelProvider.Factory.
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) obj;
        Fragment fragment = fragmentHolder.fragment;
        // G() and s() serve as the store and default creation extras, as their assigned types
        // show.
        ViewModelStore store = fragment.G();
        d_2 defaultExtras = fragment.s();
        f_2 vmp = new f_2(store, factory, defaultExtras);
        e_2 modelClass = z_2.a(HostingsViewModel.class);
        String qualifiedName = modelClass.d();
        // Without a qualified name no key can be built, so this throws before touching the store.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key as the default ViewModelProvider lookup, so the instance is shared with it.
        return (HostingsViewModel) vmp.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }
}
