/*
 * View binding whose only view is a toolbar, which it also returns as the root view.
 */
package app.view.binding;

import ir.cyvimex.widget.toolbar.Toolbar;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {

    public final Toolbar toolbar;

    public ToolbarBinding(Toolbar toolbar) {
        this.toolbar = toolbar;
    }


    @Override
    public View getRoot() {
        return toolbar;
    }
}
