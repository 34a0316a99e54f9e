/*
 * Holds an app bar, its toolbar and a nested ProfileBinding. The AppBarLayout is returned as the
 * root.
 */
package binding.layout;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final ProfileBinding profile;

    public ToolbarBinding(AppBarLayout appBarLayout, Toolbar toolbar, ProfileBinding profileBinding) {
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.profile = profileBinding;
    }

    @Override
    public View getRoot() {
        return appBarLayout;
    }
}
