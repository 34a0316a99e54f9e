/*
 * Supplies one of three objects depending on kind. Kind 0 fetches or creates PricingViewModel in
 * the ViewModelStore of the SavedStateHolder's fragment through PricingViewModelFactory. Kind 1
 * builds a new NewRoomRegistrationRepositoryImpl from a room registration API and an image URL
 * provider taken from two indexed factories. Any other value fetches or creates CalendarViewModel
 * in the store of the BookingCheckArgsHolder's source fragment through SimpleViewModelFactory. The
 * casts applied to owner and factory change with kind, so a mismatched pairing throws
 * ClassCastException when get() runs.
 */
package app.roommanagement.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.internal.Factory;
import dagger.internal.Provider;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.booking.check.CalendarViewModel;
import app.booking.viewmodel.BookingCheckArgsHolder;
import app.booking.viewmodel.SimpleViewModelFactory;
import app.mapper.IndexedRepositoryProvider;
import app.mapper.IndexedApiFactory;
import app.mapper.IndexedServiceFactory;
import app.bradador.api.RoomRegistrationApi;
import Ga.NewRoomRegistrationRepositoryImpl;
import app.ui.pricing.PricingProvider;
import app.ui.pricing.PricingViewModel;
import image.url.ImageUrlProvider;

public final class ViewModelSwitchingProvider implements Factory {
    /**
     * 0 gives the pricing view model, 1 the registration repository, and any other value, such as
     * 2 or -1, the calendar view model.
     */
    public final int kind;
    /**
     * A SavedStateHolder for kind 0, an IndexedApiFactory for kind 1, a BookingCheckArgsHolder
     * otherwise.
     */
    public final Object owner;
    /**
     * A PricingProvider for kind 0, an IndexedServiceFactory for kind 1, an
     * IndexedRepositoryProvider otherwise.
     */
    public final Provider factory;

    public ViewModelSwitchingProvider(Object owner, Provider factory, int kind) {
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
                    PricingProvider provider = (PricingProvider) this.factory;
                    // The provider itself goes into the factory without calling get(); the factory
                    // runs only if the store has no PricingViewModel under the key.
                    PricingViewModelFactory viewModelFactory = new PricingViewModelFactory(provider);
                    Fragment fragment = savedStateHolder.fragment;
                    ViewModelStore store = fragment.getViewModelStore();
                    CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                    ViewModelProvider viewModelProvider = new ViewModelProvider(store, viewModelFactory, extras);
                    KClass kClass = Reflection.getOrCreateKotlinClass(PricingViewModel.class);
                    String qualifiedName = kClass.getQualifiedName();
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // Key example:
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.ui.pricing.PricingViewModel";
                    // later lookups for the same class in this fragment's store return the stored
                    // instance.
                    return (PricingViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
                }
            case 1:
                {
                    RoomRegistrationApi roomRegistrationApi = (RoomRegistrationApi) ((IndexedApiFactory) this.owner).get();
                    ImageUrlProvider imageUrlProvider = (ImageUrlProvider) ((IndexedServiceFactory) this.factory).get();
                    // The repository is new on every call, unlike the view model branches, whose
                    // instances the store keeps.
                    return new NewRoomRegistrationRepositoryImpl(roomRegistrationApi, imageUrlProvider);
                }
            default:
                {
                    BookingCheckArgsHolder argsHolder = (BookingCheckArgsHolder) this.owner;
                    IndexedRepositoryProvider provider = (IndexedRepositoryProvider) this.factory;
                    SimpleViewModelFactory viewModelFactory = new SimpleViewModelFactory(provider);
                    // The fragment comes from the holder's source field, so the calendar view
                    // model lives in that fragment's store.
                    Fragment fragment = argsHolder.source;
                    ViewModelStore store = fragment.getViewModelStore();
                    CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                    ViewModelProvider viewModelProvider = new ViewModelProvider(store, viewModelFactory, extras);
                    KClass kClass = Reflection.getOrCreateKotlinClass(CalendarViewModel.class);
                    String qualifiedName = kClass.getQualifiedName();
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // Key example:
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.booking.check.CalendarViewModel".
                    return (CalendarViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
                }
        }
    }
}
