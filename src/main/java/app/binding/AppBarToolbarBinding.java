/*
 * Holds typed references to an app bar layout and its toolbar, with the app bar as root. bind
 * casts the given root, finds the toolbar by ID and fails at once when it is missing, so a
 * returned binding never holds a null toolbar.
 */
package app.binding;

import app.mapper.MiscUtils;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.R;
import ir.cyvimex.widget.toolbar.Toolbar;

public final class AppBarToolbarBinding implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return appBarLayout; }

    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;

    public AppBarToolbarBinding(AppBarLayout appBarLayout, Toolbar toolbar) {
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }

    public static AppBarToolbarBinding bind(View rootView) {
        // A root that is not an AppBarLayout fails here with a ClassCastException before the
        // toolbar lookup runs.
        AppBarLayout appBarLayout = (AppBarLayout) rootView;
        Toolbar toolbar = (Toolbar) MiscUtils.findChildViewById(rootView, R.id.toolbar);
        if (toolbar != null) {
            return new AppBarToolbarBinding(appBarLayout, toolbar);
        }
        // getResourceName gives the full resource name, so the message says which ID was absent.
        String resourceName = rootView.getResources().getResourceName(R.id.toolbar);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
