/*
 * Obtains the search fragment and the internal factory on each get and wraps them in
 * SearchV2ViewModelFactory. It then asks a ViewModelProvider over the fragment's ViewModelStore
 * for SearchRoomsViewModel under the default key. Repeated calls for the same fragment therefore
 * return the stored instance rather than a new one.
 */
package app.search2;

import androidx.lifecycle.ViewModelProvider;

import app.mapper.SwitchedFragmentProvider;
import app.search.ui.SearchRoomsViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ir.cyvimex.search_v2.SearchV2Fragment;

public final class SearchViewModelProvider implements Factory<SearchRoomsViewModel> {
  public final SwitchedFragmentProvider fragmentProvider;

  public final Provider viewModelFactory;

  public SearchViewModelProvider(SearchV2Holder holder, SwitchedFragmentProvider fragmentProvider,
      Provider viewModelFactory) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public SearchRoomsViewModel get() {
    var fragment = (SearchV2Fragment) fragmentProvider.get();
    var internalFactory = (SearchRoomsViewModel.Factory) viewModelFactory.get();
    // Fails fast if the factory provider yields null, before the wrapper factory is built.
    Intrinsics.checkNotNullParameter(internalFactory, "internalFactory");
    var searchV2ViewModelFactory = new SearchV2ViewModelFactory(fragment, internalFactory);
    // The default creation extras from the fragment are passed along so the factory can read them
    // when it creates the model.
    var provider = new ViewModelProvider(fragment.getViewModelStore(), searchV2ViewModelFactory, fragment.getDefaultViewModelCreationExtras());
    KClass<SearchRoomsViewModel> jKotlinClass = Reflection.getOrCreateKotlinClass(SearchRoomsViewModel.class);
    String qualifiedName = jKotlinClass.getQualifiedName();
    if (qualifiedName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // The key matches what ViewModelProvider.get(Class) would use, for example the prefix plus
    // app.search.ui.SearchRoomsViewModel, so a by-class lookup elsewhere shares this instance.
    return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, SearchRoomsViewModel.class);
  }
}
