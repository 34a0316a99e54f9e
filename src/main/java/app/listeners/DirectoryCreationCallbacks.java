/*
 * One target field serves three callbacks, each casting it to a different type. The callbacks
 * reload the first page of a FavoriteListFragment's view model, store a value into an ObjectRef,
 * or create a File's directories. An instance supports only the callback that matches the target
 * it was built with.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import internal.Intrinsics;
import internal.ObjectRef;

import io.sentry.T_2;
import io.sentry.p1_2;

import ir.cyvimex.favorite.FavoriteListFragment;
import ir.cyvimex.favorite.FavoriteListViewModel;

import java.io.File;

public final class DirectoryCreationCallbacks implements SwipeRefreshLayout.f_2, io.sentry.util.runtime.a_2.a_3, p1_2 {
    public final Object target;

    public DirectoryCreationCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void a() {
        FavoriteListViewModel viewModel = ((FavoriteListFragment) this.target).viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        // Page 0 is requested. A view model that is not yet set throws instead of loading.
        viewModel.loadPage(0);
    }

    @Override
    public final void c(T_2 it) {
        Intrinsics.checkParameterNotNull(it, "it");
        ((ObjectRef) this.target).element = it.j();
    }

    @Override
    public final Object run() {
        // mkdirs returns false both on failure and when the directory already exists. That boolean
        // is boxed and returned.
        return Boolean.valueOf(((File) this.target).mkdirs());
    }
}
