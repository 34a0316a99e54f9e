/*
 * Supplies the bundle that the saved-state registry stores for the fragment held by the
 * ActiveFilterStateProvider. Both supported screens save the same thing: the current value of
 * their search state's filter state view, under the key "ActiveFilter". Restoring code can
 * therefore read one key whichever screen saved it. A search result screen exposes that state
 * directly, while a filter sheet reaches it through its injected view model.
 */
package app.search.filter;

import kotlin.Pair;

import android.os.Bundle;

import androidx.fragment.app.Fragment;


import app.cityselect.SearchFilterViewModel;

import dagger.Lazy;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import kotlin.jvm.internal.Intrinsics;

import ir.cyvimex.search.filter.SearchFilterSheet;
import ir.cyvimex.search.result.SearchResultFragment;

public final class SearchFilterStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final ActiveFilterStateProvider owner;

    public SearchFilterStateSaver(ActiveFilterStateProvider activeFilterStateProvider) {
        this.owner = activeFilterStateProvider;
    }

    @Override // SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        Bundle bundle;
        Fragment fragment = this.owner.fragment;
        if (fragment instanceof SearchResultFragment) {
            bundle = BundleKt.bundleOf(new Pair("ActiveFilter", ((SearchResultFragment) fragment).getSearchState().getFilterStateView().getValue()));
        } else {
            // Any fragment other than these two makes saveState throw, so a new host screen needs
            // its own branch here.
            if (!(fragment instanceof SearchFilterSheet)) {
                throw new UnsupportedOperationException("Didn't implement saving state in " + this.owner.fragment);
            }
            Lazy<SearchFilterViewModel> viewModelLazy = ((SearchFilterSheet) fragment).viewModelLazy;
            // The lazy holder must be injected before the registry asks for state; otherwise this
            // throws instead of saving.
            if (viewModelLazy == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
                throw null;
            }
            SearchFilterViewModel searchFilterViewModel = viewModelLazy.get();
            Intrinsics.checkNotNullExpressionValue(searchFilterViewModel, "get(...)");
            bundle = BundleKt.bundleOf(new Pair("ActiveFilter", searchFilterViewModel.getSearchViewModel().getFilterStateView().getValue()));
        }
        return bundle;
    }
}
