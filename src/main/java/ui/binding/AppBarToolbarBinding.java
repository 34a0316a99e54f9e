/*
 * View binding for a layout whose root is an AppBarLayout holding a Toolbar; bind finds the
 * toolbar under the given root view.
 */
package ui.binding;

import app.mapper.MiscUtils;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

public final class AppBarToolbarBinding implements androidx.viewbinding.ViewBinding {
    @Override public android.view.View getRoot() { return rootView; }
  public final AppBarLayout rootView;

  public final Toolbar toolbar;

  public AppBarToolbarBinding(AppBarLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  public static AppBarToolbarBinding bind(View rootView) {
    // A root that is not an AppBarLayout throws ClassCastException.
    AppBarLayout root = (AppBarLayout) rootView;
    int id;
    // The labeled block lets a failed lookup break out to the error path with id still set, so the
    // message names the missing view.
    missingId: {
      // view id of the toolbar
      id = 2131296357;
      Toolbar toolbar = (Toolbar) MiscUtils.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarToolbarBinding(root, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
