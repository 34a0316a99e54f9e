package ir.cyvimex.bindings;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.widget.toolbar.Toolbar;

import U2.a_2;

/**
 * Holds an AppBarLayout and a Toolbar, both final and set once at construction.
 */
public class AppBarToolbarBinding implements a_2 {
  public final AppBarLayout appBarLayout;
  public final Toolbar toolbar;

  public AppBarToolbarBinding(AppBarLayout appBarLayout, Toolbar toolbar) {
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }
}
