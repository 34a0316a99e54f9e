/*
 * Holds an app bar and its toolbar, and the AppBarLayout serves as the root view.
 */
package binding.refresh;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class AppBarBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;

    public AppBarBinding(AppBarLayout appBarLayout, Toolbar toolbar) {
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return appBarLayout;
    }
}
