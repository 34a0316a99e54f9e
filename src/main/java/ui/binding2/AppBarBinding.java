/*
 * Binds an app bar layout to the toolbar inside it. bind requires the given view to be the
 * AppBarLayout itself and finds the toolbar among its children by a fixed resource id.
 */
package ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

public final class AppBarBinding implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return appBar; }
    public AppBarBinding(AppBarLayout appBar, Toolbar toolbar) {
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public final AppBarLayout appBar;

    public final Toolbar toolbar;

    /**
     * Casting the root throws ClassCastException when the view is not an AppBarLayout; a missing
     * toolbar instead throws NullPointerException naming the resource.
     */
    public static AppBarBinding bind(View view) {
        int id = 2131296357;

        AppBarLayout layout = (AppBarLayout) view;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null)
            {
            String resourceName = view.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new AppBarBinding(layout, toolbar);
    }
}
