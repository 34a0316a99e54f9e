/*
 * Holds the six views of the alert dialog layout under a LinearLayout root. inflate creates the
 * layout and hands it to bind, which finds each view by id in a fixed order and throws at the
 * first one missing. A root that is not a LinearLayout fails the cast in bind.
 */
package alert.databinding;

import ir.cyvimex.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/alert_dialog.xml (as the build's view binding would generate it). */
public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView footerText, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull Button buttonFirst, @NonNull Button buttonSecond) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.footerText = footerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so root is the inflated layout and
    // not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) break missingId;
      id = R.id.footerText;
      TextView footerText = rootView.findViewById(id);
      if (footerText == null) break missingId;
      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) break missingId;
      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) break missingId;
      id = R.id.buttonFirst;
      Button buttonFirst = rootView.findViewById(id);
      if (buttonFirst == null) break missingId;
      id = R.id.buttonSecond;
      Button buttonSecond = rootView.findViewById(id);
      if (buttonSecond == null) break missingId;
      return new AlertDialogBinding((LinearLayout) rootView, imageIcon, footerText, titleText,
          subtitleText, buttonFirst, buttonSecond);
    }
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
