/*
 * Supplies one of two objects depending on kind. With kind 0 it fetches or creates
 * InstantBookingViewModel in the ViewModelStore of the fragment held by a SavedStateHolder, and
 * the factory for it wraps the given InstantBookingProvider. Any other kind asks two indexed
 * factories for a search service and an image URL provider and wraps them in a new
 * SearchRepositoryImpl. Nothing is cached in this class: each get() builds a new factory and
 * ViewModelProvider, and only the fragment's store keeps the view model alive between calls.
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

import app.mapper.IndexedApiFactory;
import app.mapper.IndexedServiceFactory;
import search.network.SearchService;
import app.search.remote.SearchRepositoryImpl;
import image.url.ImageUrlProvider;

import zensavik.InstantBookingProvider;
import zensavik.InstantBookingViewModel;

/**
 * Kind 0 returns the InstantBookingViewModel for the holder's fragment, and other kinds build a search
 * repository. The casts of owner and factory depend on kind, so a wrong pairing throws
 * ClassCastException.
 */
public final class InstantBookingViewModelProvider implements Factory {
    /**
     * Picks the branch in get(): 0 means view model, and every other value, such as 1 or -1, takes
     * the repository branch.
     */
    public final int kind;
    /**
     * Typed as Object because its meaning follows kind: a SavedStateHolder for kind 0, an
     * IndexedApiFactory for the rest; factory likewise is an InstantBookingProvider or an
     * IndexedServiceFactory.
     */
    public final Object owner;
    public final Provider factory;

    public InstantBookingViewModelProvider(Object owner, Provider factory, int kind) {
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
                    InstantBookingProvider provider = (InstantBookingProvider) this.factory;
                    InstantBookingViewModelFactory viewModelFactory = new InstantBookingViewModelFactory(provider);
                    Fragment fragment = savedStateHolder.fragment;
                    ViewModelStore store = fragment.getViewModelStore();
                    CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                    // ViewModelProvider.get only calls viewModelFactory when the store has nothing
                    // under the key, so repeated calls during one fragment lifetime share one view
                    // model.
                    ViewModelProvider viewModelProvider = new ViewModelProvider(store, viewModelFactory, extras);
                    KClass kClass = Reflection.getOrCreateKotlinClass(InstantBookingViewModel.class);
                    String qualifiedName = kClass.getQualifiedName();
                    // Kotlin gives a null qualified name for local and anonymous classes, and
                    // without it no stable store key exists, so the lookup stops here.
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // Example key:
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:zensavik.InstantBookingViewModel".
                    return (InstantBookingViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kClass);
                }
            default:
                {
                    SearchService searchService = (SearchService) ((IndexedApiFactory) this.owner).get();
                    ImageUrlProvider imageUrlProvider = (ImageUrlProvider) ((IndexedServiceFactory) this.factory).get();
                    // A new repository on every call, built from whatever the two factories return
                    // on this call.
                    return new SearchRepositoryImpl(searchService, imageUrlProvider);
                }
        }
    }
}
