package app.lanberel.di;

import androidx.lifecycle.V_2;
import androidx.lifecycle.W_2;

import ig.k_2;
import ig.z_2;

import ir.cyvimex.lanberel.LanbeRelViewModel;

import v2.m_2;

public final class ViewModelProviderFactory implements L6.c_2 {
    public final FragmentHolder host;
    public final ViewModelFactoryProvider factoryProvider;

    public ViewModelProviderFactory(FragmentHolder host, ViewModelFactoryProvider factoryProvider) {
        this.host = host;
        this.factoryProvider = factoryProvider;
    }

    // Resolves the view model from the store of the back stack entry with the given destination id.
    public static LanbeRelViewModel obtainViewModel(
            FragmentHolder fragmentHolder,
            V_2.b_2 factory) {

        k_2.f(factory, "factory");

        // Store and extras come from the same back stack entry, so the view model is tied to that
        // entry rather than to the fragment.
        m_2 navBackStackEntry = y2.c_2.a(fragmentHolder.fragment).g(2131296534);

        W_2 viewModelStore = navBackStackEntry.G();

        q2.d_2 creationExtras = navBackStackEntry.s();

        q2.f_2 viewModelProvider =
                new q2.f_2(viewModelStore, factory, creationExtras);

        ig.e_2 modelClass = z_2.a(LanbeRelViewModel.class);

        String canonicalName = modelClass.d();

        // A null name throws here, after the store has been read but before any key is built.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // The key is the fixed prefix plus the class name, so every lookup for this class in this
        // store uses the same entry.
        LanbeRelViewModel key_concept =
                (LanbeRelViewModel) viewModelProvider.a(
                        modelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));

        return key_concept;
    }


    @Override
    public final Object get() {
        // A new factory is taken from the provider on each get().
        ViewModelFactoryProvider provider = factoryProvider;
        V_2.b_2 factory = (V_2.b_2) provider.get();

        return obtainViewModel(host, factory);
    }
}
