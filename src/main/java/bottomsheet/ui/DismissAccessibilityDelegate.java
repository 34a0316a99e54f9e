/*
 * Adds a dismiss action to the bottom sheet's accessibility node only while the dialog's h flag is
 * true, and handles that action by cancelling the dialog.
 */
package bottomsheet.ui;

import app.compat.RoomNameViewModel;

import android.os.Bundle;
import android.view.View;

import app.reflect.AccessibilityDelegateBase;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissAccessibilityDelegate extends AccessibilityDelegateBase {
    public final BottomSheetDialog dialog;

    public DismissAccessibilityDelegate(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, RoomNameViewModel roomNameViewModel) {
        // The wrapped delegate fills in the node first, and the dismiss settings below are applied
        // on top of what it wrote.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, roomNameViewModel.info);
        BottomSheetDialog dialog = this.dialog;
        if (dialog.h) {
            // AccessibilityNodeInfo.ACTION_DISMISS
            roomNameViewModel.addAction(1048576);
            roomNameViewModel.info.setDismissable(true);
            return;
        }
        // The flag is set to false explicitly rather than left at whatever the base delegate
        // produced.
        roomNameViewModel.info.setDismissable(false);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        if (i == 1048576) {
            BottomSheetDialog dialog = this.dialog;
            if (dialog.h) {
                dialog.cancel();
                return true;
            }
        }
        // Any other action, or a dismiss request while h is false, falls through to the base
        // class's handling.
        return super.performAccessibilityAction(view, i, bundle);
    }
}
