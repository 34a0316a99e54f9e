/*
 * Holds the app bar and toolbar views of one layout so callers reach them as fields instead of
 * looking them up.
 */
package app.layout;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

import viewbinding.LayoutBinding;

public final class AppBarToolbarBinding implements LayoutBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    public AppBarToolbarBinding(AppBarLayout appBarLayout, Toolbar toolbar) {
        this.appBar = appBarLayout;
        this.toolbar = toolbar;
    }
}
