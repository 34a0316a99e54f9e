/*
 * View binding that pairs a Toolbar with a TabLayout; the toolbar is returned as the root, and the
 * tab layout is only held as a field.
 */
package binding;

import com.google.android.material.tabs.TabLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class ToolbarTabsBinding implements ViewBinding {
    public final Toolbar toolbar;
    public final TabLayout tabLayout;

    public ToolbarTabsBinding(Toolbar toolbar, TabLayout tabLayout) {
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return toolbar;
    }
}
