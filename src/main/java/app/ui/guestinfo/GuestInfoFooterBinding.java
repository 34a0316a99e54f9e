/*
 * Finds the six views of the guest-info footer inside an inflated layout and keeps them as fields.
 * bind looks each child up by id in a fixed order and stops at the first one it cannot find. It
 * then throws a NullPointerException that names that id's resource. No root is stored, so getRoot
 * derives it from the first button.
 */
package app.ui.guestinfo;

import app.mapper.MiscUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ir.cyvimex.widget.OtgButton;

public final class GuestInfoFooterBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final OtgButton buttonFirst;

  @NonNull
  public final OtgButton buttonSecond;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView footerText;

  public GuestInfoFooterBinding(@NonNull OtgButton buttonFirst, @NonNull OtgButton buttonSecond,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText) {
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.imageIcon = imageIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @NonNull
  public static GuestInfoFooterBinding bind(@NonNull View view) {
    int id;
    // The labelled block lets every failed lookup jump straight to the error path. At that point
    // id still holds the id that failed. For example, if both buttons are found but the image is
    // not, id was last set for the image, and the message names the image's resource.
    missingId: {
      id = 2131296428;
      OtgButton buttonFirst = (OtgButton) MiscUtils.findChildViewById(view, 2131296428);
      if (buttonFirst == null) {
        break missingId;
      }

      id = 2131296434;
      OtgButton buttonSecond = (OtgButton) MiscUtils.findChildViewById(view, 2131296434);
      if (buttonSecond == null) {
        break missingId;
      }

      id = 2131296724;
      AppCompatImageView imageIcon = (AppCompatImageView) MiscUtils.findChildViewById(view, 2131296724);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131297148;
      AppCompatTextView titleText = (AppCompatTextView) MiscUtils.findChildViewById(view, 2131297148);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297149;
      AppCompatTextView subtitleText = (AppCompatTextView) MiscUtils.findChildViewById(view, 2131297149);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297248;
      AppCompatTextView footerText = (AppCompatTextView) MiscUtils.findChildViewById(view, 2131297248);
      if (footerText == null) {
        break missingId;
      }

      // The root view must be a LinearLayout.
      LinearLayout rootView = (LinearLayout) view;
      // All six lookups have succeeded by here, and the cast above throws ClassCastException if
      // the view is not a LinearLayout. The constructor receives only the children.
      return new GuestInfoFooterBinding(buttonFirst, buttonSecond, imageIcon,
          titleText, subtitleText, footerText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public android.view.View getRoot() {
    // Returns the first button's direct parent. This equals the view passed to bind only if that
    // button is a direct child of it; if the button is nested deeper, its inner container is
    // returned.
    return (android.view.View) buttonFirst.getParent();
  }
}
