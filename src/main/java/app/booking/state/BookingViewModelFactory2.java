package app.booking.state;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import ir.cyvimex.booking.BookingViewModel;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.mapper.SwitchedHolderProvider;

import app.viewmodel.f_2;

public final class BookingViewModelFactory2 implements L6.c_2 {
    public final BookingState fragmentHolder;
    public final L6.d_2 provider;
    public final SwitchedHolderProvider storeOwner;

    public BookingViewModelFactory2(BookingState fragmentHolder, L6.d_2 provider, SwitchedHolderProvider storeOwner) {
        this.fragmentHolder = fragmentHolder;
        this.provider = provider;
        this.storeOwner = storeOwner;
    }

    // Resolves the booking view model from the owner's store under the default key.
    @Override
    public final Object get() {
        BookingViewModel.FlowFactory flowFactory = (BookingViewModel.FlowFactory) this.provider.a;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.storeOwner.get();
        BookingState fragmentHolder = this.fragmentHolder;
        BookingViewModelFactory factory = new BookingViewModelFactory(flowFactory, fragmentHolder);
        ViewModelStore store = owner.getViewModelStore();
        // Owners that offer no default creation extras get empty extras instead of failing.
        CreationExtras provider = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        f_2 _vm_ = new f_2(store, factory, provider);
        KClass<BookingViewModel> kclass = Reflection.getOrCreateKotlinClass(BookingViewModel.class);
        // The key copies ViewModelProvider's default key format, so a plain lookup of
        // BookingViewModel on the same store finds this same instance rather than creating
        // another.
        String canonicalName = kclass.getQualifiedName();
        if (canonicalName != null) {
            return (BookingViewModel) _vm_.a(kclass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        }
        // The qualified name is null only for local or anonymous classes, which have no stable
        // key.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
