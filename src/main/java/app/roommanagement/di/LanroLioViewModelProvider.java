package app.roommanagement.di;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.common.result.ErrorDetails;
import app.config.AppConfigHolder;

import lanrolio.ChangeLanroLioProvider;
import lanrolio.ChangeLanroLioViewModel;

/**
 * Kind 0 returns the ChangeLanroLioViewModel for the holder's fragment, and any other kind
 * builds an AppConfigHolder. owner and factory are cast by kind, so a mismatched pairing throws
 * ClassCastException.
 */
public final class LanroLioViewModelProvider implements L6.c_2 {
    public final int kind;
    public final Object owner;
    public final L6.c_2 factory;

    public LanroLioViewModelProvider(Object owner, L6.c_2 factory, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    SavedStateHolder savedStateHolder = (SavedStateHolder) this.owner;
                    ChangeLanroLioProvider provider = (ChangeLanroLioProvider) this.factory;
                    ChangeLanroLioViewModelFactory viewModelFactory = new ChangeLanroLioViewModelFactory(provider);
                    Fragment fragment = savedStateHolder.fragment;
                    // The view model uses the fragment's own ViewModelStore, so it lives as long
                    // as that fragment does.
                    ViewModelStore store = fragment.getViewModelStore();
                    q2.d_2 extras = fragment.getDefaultViewModelCreationExtras();
                    q2.f_2 viewModelProvider = new q2.f_2(store, viewModelFactory, extras);
                    ig.e_2 kClass = ig.z_2.a(ChangeLanroLioViewModel.class);
                    String qualifiedName = kClass.d();
                    // A null qualified name means a local or anonymous class, which has no stable
                    // key.
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // The key is the prefix plus the qualified name, e.g.
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:lanrolio.ChangeLanroLioViewModel".
                    return (ChangeLanroLioViewModel) viewModelProvider.a(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
            default:
                {
                    Application application = (Application) ((L6.d_2) this.owner).a;
                    ErrorDetails errorDetails = (ErrorDetails) ((L6.d_2) this.factory).a;
                    return new AppConfigHolder(application, errorDetails);
                }
        }
    }
}
