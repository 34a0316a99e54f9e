/*
 * Supplies the booking view model through a Dagger Factory. Each get() builds a
 * BookingViewModelFactory from the injected BookingViewModel.Factory and the BookingState holder,
 * then asks a ViewModelProvider over the owner's ViewModelStore for the instance. The store keeps
 * view models by key, so repeated calls against the same owner return the stored instance, and the
 * factory runs only when the key is absent.
 */
package app.booking.state;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import ir.cyvimex.booking.BookingViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.mapper.SwitchedHolderProvider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class BookingViewModelFactory2 implements Factory {
    public final BookingState fragmentHolder;
    public final InstanceFactory provider;
    public final SwitchedHolderProvider storeOwner;

    public BookingViewModelFactory2(BookingState fragmentHolder, InstanceFactory provider, SwitchedHolderProvider storeOwner) {
        this.fragmentHolder = fragmentHolder;
        this.provider = provider;
        this.storeOwner = storeOwner;
    }

    // Resolves the booking view model from the owner's store under the default key.
    @Override
    public final Object get() {
        BookingViewModel.Factory flowFactory = (BookingViewModel.Factory) this.provider.get();
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.storeOwner.get();
        BookingState fragmentHolder = this.fragmentHolder;
        BookingViewModelFactory factory = new BookingViewModelFactory(flowFactory, fragmentHolder);
        ViewModelStore store = owner.getViewModelStore();
        // Owners that supply default creation extras pass them on to the provider, while other
        // owners get empty extras.
        CreationExtras provider = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, factory, provider);
        KClass<BookingViewModel> kclass = Reflection.getOrCreateKotlinClass(BookingViewModel.class);
        String canonicalName = kclass.getQualifiedName();
        if (canonicalName != null) {
            // The key has the same form that ViewModelProvider builds for its default get(Class),
            // so this instance shares a store slot with any plain lookup of BookingViewModel on
            // the same owner.
            return viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), BookingViewModel.class);
        }
        // qualifiedName is null only for local or anonymous classes, which cannot be keyed this
        // way.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
