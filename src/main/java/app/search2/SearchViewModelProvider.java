package app.search2;

import app.mapper.SwitchedFragmentProvider;
import app.search.ui.SearchRoomsViewModel;

import ig.k_2;
import ig.z_2;

import ir.cyvimex.search_v2.SearchV2Fragment;

public final class SearchViewModelProvider implements L6.c_2 {
  public final SwitchedFragmentProvider fragmentProvider;

  public final L6.d_2 viewModelFactory;

  public SearchViewModelProvider(SearchV2Holder holder, SwitchedFragmentProvider fragmentProvider,
      L6.d_2 viewModelFactory) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public Object get() {
    var fragment = (SearchV2Fragment) fragmentProvider.get();
    // The cast throws ClassCastException if the held value is not a SearchRoomsViewModel.Factory.
    var internalFactory = (SearchRoomsViewModel.Factory) viewModelFactory.a;
    k_2.f(internalFactory, "internalFactory");
    var searchV2ViewModelFactory = new SearchV2ViewModelFactory(fragment, internalFactory);
    var provider = new q2.f_2(fragment.G(), searchV2ViewModelFactory, fragment.s());
    var jKotlinClass = z_2.a(SearchRoomsViewModel.class);
    String qualifiedName = jKotlinClass.d();
    // Local and anonymous classes have no qualified name, so no key can be formed.
    if (qualifiedName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // Key example:
    // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.search.ui.SearchRoomsViewModel".
    return (SearchRoomsViewModel) provider.a(jKotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
  }
}
