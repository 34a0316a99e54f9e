/*
 * Binds a layout that is a single MaterialButton: inflate creates a new one and bind wraps one
 * that already exists. button and the root are the same object.
 */
package ir.cyvimex.hosting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import ir.cyvimex.app.R;

/** View binding of layout/hosting_list_top_action.xml (as the build's view binding would generate it). */
public final class HostingListTopActionBinding implements ViewBinding {
  @NonNull private final MaterialButton rootView;
  @NonNull public final MaterialButton button;

  private HostingListTopActionBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
    this.button = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HostingListTopActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root's layout_ attributes from the XML are
    // ignored, so the caller must add the button to a container and set its layout params.
    return bind(inflater.inflate(R.layout.hosting_list_top_action, null, false));
  }

  @NonNull
  public static HostingListTopActionBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a MaterialButton.
    return new HostingListTopActionBinding((MaterialButton) rootView);
  }
}
