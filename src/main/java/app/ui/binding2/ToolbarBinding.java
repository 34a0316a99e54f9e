/*
 * Groups an app bar and its toolbar as a view binding, with the app bar as its root.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

public final class ToolbarBinding implements ViewBinding {

	public final AppBarLayout appBar;
	public final Toolbar toolbar;

	public ToolbarBinding(AppBarLayout appBar, Toolbar toolbar) {
		this.appBar = appBar;
		this.toolbar = toolbar;
	}

	@Override
	public AppBarLayout getRoot() {
		return appBar;
	}
}
