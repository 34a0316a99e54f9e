/*
 * Holds an AppBarLayout and its Toolbar as a ViewBinding, with the app bar as the root view.
 */
package ui.binding3;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

public final class AppBarToolbarHolder implements ViewBinding {
    @Override public android.view.View getRoot() { return appBarLayout; }

    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;

    public AppBarToolbarHolder(AppBarLayout appBarLayout, Toolbar toolbar) {
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }
}
