/*
 * Groups an app bar with its toolbar and tab row, with the app bar as root. The constructor only
 * stores the three views and checks none of them, so null arguments surface only when a view is
 * used.
 */
package ui.binding2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

public final class TabsToolbarBinding implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return appBar; }
    public final AppBarLayout appBar;

    public final Toolbar toolbar;

    public final TabLayout tabs;

    public TabsToolbarBinding(AppBarLayout appBarLayout, Toolbar toolbar, TabLayout tabLayout) {
        this.appBar = appBarLayout;
        this.toolbar = toolbar;
        this.tabs = tabLayout;
    }
}
