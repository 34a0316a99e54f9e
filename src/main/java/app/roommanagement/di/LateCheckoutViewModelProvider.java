/*
 * Supplies, by kind, either the ChangeLateCheckoutViewModel scoped to the fragment held by a
 * SavedStateHolder or a new AppConfigHolder. For kind 0 the fragment's ViewModelStore is asked
 * under the default key, and ProviderViewModelFactory, wrapping a ChangeLateCheckoutProvider,
 * builds the view model only when the store lacks one. Any other kind unwraps two InstanceFactory
 * values, an Application and an ErrorDetails, and passes them to AppConfigHolder. The casts of
 * owner and factory depend on kind, so a mismatched pairing fails with ClassCastException inside
 * get().
 */
package app.roommanagement.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.common.result.ErrorDetails;
import app.config.AppConfigHolder;

import lanrolio.ChangeLateCheckoutProvider;
import lanrolio.ChangeLateCheckoutViewModel;

public final class LateCheckoutViewModelProvider implements Factory {
    /**
     * 0 selects the view model branch; any other value selects the AppConfigHolder branch.
     */
    public final int kind;
    public final Object owner;
    public final Provider factory;

    public LateCheckoutViewModelProvider(Object owner, Provider factory, int kind) {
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
                    ChangeLateCheckoutProvider provider = (ChangeLateCheckoutProvider) this.factory;
                    // Building the factory costs little; it is only invoked if the store holds no
                    // view model under the key.
                    ProviderViewModelFactory viewModelFactory = new ProviderViewModelFactory(provider);
                    Fragment fragment = savedStateHolder.fragment;
                    ViewModelStore store = fragment.getViewModelStore();
                    CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                    ViewModelProvider viewModelProvider = new ViewModelProvider(store, viewModelFactory, extras);
                    KClass kClass = Reflection.getOrCreateKotlinClass(ChangeLateCheckoutViewModel.class);
                    String qualifiedName = kClass.getQualifiedName();
                    // A null qualified name, which Kotlin returns for local or anonymous classes,
                    // would leave no key to store the view model under.
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // The key is the prefix plus the qualified name, e.g.
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:lanrolio.ChangeLateCheckoutViewModel".
                    return (ChangeLateCheckoutViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
                }
            default:
                {
                    // InstanceFactory returns the instance it was created with, so both arguments
                    // are the same objects on every call, while the AppConfigHolder around them is
                    // new each time.
                    Application application = (Application) ((InstanceFactory) this.owner).get();
                    ErrorDetails errorDetails = (ErrorDetails) ((InstanceFactory) this.factory).get();
                    return new AppConfigHolder(application, errorDetails);
                }
        }
    }
}
