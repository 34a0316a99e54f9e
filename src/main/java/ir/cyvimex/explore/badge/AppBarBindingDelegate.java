/*
 * Lazily builds and caches the app-bar view binding for the room-price dialog as a Kotlin
 * read-only property delegate. Each read first looks for a binding stored as a tag on the
 * fragment's root view. On a miss it wraps the dialog's app-bar view and its toolbar child in a
 * new binding and stores it under the same key, so later reads reuse it. The fragment's view must
 * exist at read time, since requireView throws otherwise.
 */
package ir.cyvimex.explore.badge;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import core.app.dialog.BaseBottomSheetDialog;
import core.app.explore.databinding.ExploreRoomPriceAppbarBinding;

import ir.cyvimex.app.R;
import ir.cyvimex.widget.toolbar.Toolbar;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class AppBarBindingDelegate implements ReadOnlyProperty {
  public final Fragment fragment;
  public final RoomPriceDialog dialog;

  @Override public Object getValue(final Object o, final KProperty property) {
    Object obj;
    // The binding is cached as a tag on the fragment's view, keyed by the property name.
    obj = fragment.requireView().getTag(property.getName().hashCode());
    // A missing tag, or a tag of another type under the same key, counts as a cache miss and
    // triggers a rebuild.
    if (!(obj instanceof ExploreRoomPriceAppbarBinding)) {
          obj = null;
      }
    ExploreRoomPriceAppbarBinding binding = (ExploreRoomPriceAppbarBinding) obj;
    if (binding == null) {
        BaseBottomSheetDialog bottomSheetDialog = this.dialog;
        KProperty<Object>[] delegatedProperties = RoomPriceDialog.properties;
      View view = bottomSheetDialog.getAppBarView();
        // The cast requires getAppBarView to return an AppBarLayout; the same layout fills both
        // the root and the app-bar slots of the binding.
        AppBarLayout rootView = (AppBarLayout) view;

          Toolbar appToolbar = (Toolbar) view.findViewById(R.id.app_toolbar);
          if (appToolbar == null) {
              // A layout without the toolbar fails at once, naming the missing resource, instead
              // of producing a binding with a null field.
              throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.app_toolbar)));
          } else {
              binding = new ExploreRoomPriceAppbarBinding(rootView, rootView, appToolbar);
              fragment.requireView().setTag(property.getName().hashCode(), binding);
          }
      }

      return binding;
  }

  public AppBarBindingDelegate(final Fragment fragment, final RoomPriceDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }
}
