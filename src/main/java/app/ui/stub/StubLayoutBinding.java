/*
 * Finds a FrameLayout and two ViewStubs inside an inflated layout and keeps them together with the
 * root. bind looks each child up by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.ui.stub;

import app.mapper.MiscUtils;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StubLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewStub stubFirst;

  @NonNull
  public final ViewStub stubSecond;

  public StubLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout, @NonNull ViewStub stubFirst,
      @NonNull ViewStub stubSecond) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.stubFirst = stubFirst;
    this.stubSecond = stubSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubLayoutBinding bind(@NonNull View view) {
    int id;
    // Each break leaves id set to the lookup that failed, so getResourceName reports exactly that
    // view. For example, a missing second stub is reported after both earlier lookups succeeded.
    missingId: {
      id = 2131296326;
      FrameLayout frameLayout = (FrameLayout) MiscUtils.findChildViewById(view, 2131296326);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131296354;
      ViewStub stubFirst = (ViewStub) MiscUtils.findChildViewById(view, 2131296354);
      if (stubFirst == null) {
        break missingId;
      }

      id = 2131296384;
      ViewStub stubSecond = (ViewStub) MiscUtils.findChildViewById(view, 2131296384);
      if (stubSecond == null) {
        break missingId;
      }

      // The root view must be a LinearLayout.
      LinearLayout rootView = (LinearLayout) view;
      // The view passed in is stored as the root, so getRoot returns it directly and does not need
      // to look at any child.
      return new StubLayoutBinding(rootView, frameLayout, stubFirst, stubSecond);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
