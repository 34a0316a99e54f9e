/*
 * View binding that holds an AppBarLayout and a Toolbar passed in by the caller, with the app bar
 * layout serving as the root view.
 */
package binding;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class AppBarBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    public AppBarBinding(AppBarLayout appBar, Toolbar toolbar) {
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return appBar;
    }
}
