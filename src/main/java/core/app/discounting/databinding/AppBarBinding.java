/*
 * Gives typed access to the discounting app bar and its toolbar; the app bar itself serves as the
 * root.
 */
package core.app.discounting.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import ir.cyvimex.app.R;
import ir.cyvimex.widget.toolbar.Toolbar;

/** View binding of res/layout/discounting_app_bar.xml (written: it stands nowhere). */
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

    public static AppBarBinding bind(View view) {
        // The cast requires the given view to be the AppBarLayout itself, and requireViewById
        // throws if no child has the toolbar id.
        return new AppBarBinding((AppBarLayout) view, view.requireViewById(R.id.toolbar));
    }
}
