/*
 * Wraps an AppBarLayout root and its toolbar child as a view binding. bind casts the given root to
 * AppBarLayout, looks the toolbar up by R.id.toolbar and, when it is absent, throws
 * NullPointerException naming the missing resource.
 */
package app.binding3;

import app.mapper.MiscUtils;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import ir.cyvimex.R;

import ir.cyvimex.widget.toolbar.Toolbar;

public final class AppBarToolbarBinding implements androidx.viewbinding.ViewBinding {
  @Override public android.view.View getRoot() { return appBarLayout; }

  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  public AppBarToolbarBinding(AppBarLayout appBarLayout, Toolbar toolbar) {
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  public static AppBarToolbarBinding bind(View rootView) {
    int id;
    // Leaves the block when a required child view is missing.
    missingId: {
      // The root itself is the AppBarLayout, so any other root type fails here with
      // ClassCastException before the child lookup.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) MiscUtils.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarToolbarBinding(appBarLayout, toolbar);
    }
    // id still holds the id whose lookup failed, so getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
