package app.binding2;

import ir.cyvimex.widget.toolbar.Toolbar;

/**
 * Keeps the toolbar reference so it can be passed as a ViewBinding.
 */
public final class ToolbarHolder implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return toolbar; }

    public final Toolbar toolbar;

    public ToolbarHolder(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
