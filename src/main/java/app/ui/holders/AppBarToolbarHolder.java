/*
 * Pairs an AppBarLayout with a Toolbar as a ViewBinding whose root is the stored AppBarLayout.
 */
package app.ui.holders;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

import ir.cyvimex.widget.toolbar.Toolbar;

public final class AppBarToolbarHolder implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;

    public AppBarToolbarHolder(AppBarLayout appBarLayout, Toolbar toolbar) {
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }

    /**
     * Narrowing the return type lets callers use the root as an AppBarLayout without casting.
     */
    @Override
    public AppBarLayout getRoot() {
        return appBarLayout;
    }
}
