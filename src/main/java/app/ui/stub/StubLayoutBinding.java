package app.ui.stub;

import app.mapper.MiscUtils;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds one FrameLayout and two ViewStubs. bind fills all three or throws.
 */
public final class StubLayoutBinding implements U2.a_2 {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewStub stubFirst;

  @NonNull
  public final ViewStub stubSecond;

  public StubLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull ViewStub stubFirst,
      @NonNull ViewStub stubSecond) {
    this.frameLayout = frameLayout;
    this.stubFirst = stubFirst;
    this.stubSecond = stubSecond;
  }

  @NonNull
  public static StubLayoutBinding bind(@NonNull View view) {
    // Tracks the id being looked up, so the message after the block names the first child that was
    // missing.
    int id;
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
      // Reached only with all three children found and a LinearLayout root. Any other root type
      // throws ClassCastException.
      return new StubLayoutBinding(frameLayout, stubFirst, stubSecond);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
