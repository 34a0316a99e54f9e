/*
 * View binding for an app bar that holds a toolbar. bind() casts the given view and finds the
 * toolbar child by a fixed id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
    public final AppBarLayout rootView;
    public final Toolbar toolbar;

    public ToolbarBinding(AppBarLayout rootView,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View rootView) {
        // Throws ClassCastException when rootView is not an AppBarLayout.
        AppBarLayout appBarLayout = (AppBarLayout) rootView;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, 2131296357);
        // A missing toolbar fails at once, with the id's full resource name in the message,
        // instead of yielding a binding with a null field.
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(2131296357);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ToolbarBinding(appBarLayout, toolbar);
    }


    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
