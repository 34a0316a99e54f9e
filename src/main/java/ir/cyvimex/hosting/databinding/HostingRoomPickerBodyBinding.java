/*
 * Binds a layout whose root is itself an Epoxy RecyclerView with no child views held in fields, so
 * getRoot is the only way to reach the list.
 */
package ir.cyvimex.hosting.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;

/** View binding of layout/hosting_room_picker_body.xml (as the build's view binding would generate it). */
public final class HostingRoomPickerBodyBinding implements ViewBinding {
  @NonNull private final EpoxyRecyclerView rootView;

  private HostingRoomPickerBodyBinding(@NonNull EpoxyRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HostingRoomPickerBodyBinding bind(@NonNull View rootView) {
    // No lookup is made, so bind can fail only through this cast when the view is not an
    // EpoxyRecyclerView.
    return new HostingRoomPickerBodyBinding((EpoxyRecyclerView) rootView);
  }
}
