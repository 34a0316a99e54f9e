package app.ui.holders;

import com.google.android.material.appbar.AppBarLayout;

import U2.a_2;

import ir.cyvimex.widget.toolbar.Toolbar;

/**
 * Pairs an app bar with its toolbar; both references are fixed at construction.
 */
public final class AppBarToolbarHolder implements a_2 {
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;

    public AppBarToolbarHolder(AppBarLayout appBarLayout, Toolbar toolbar) {
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }
}
