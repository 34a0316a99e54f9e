/*
 * On click, it cancels the dialog only if the dialog's h flag is set, the dialog is showing, and
 * the theme's windowCloseOnTouchOutside attribute allows it.
 */
package bottomsheet.ui;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OutsideTouchClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public OutsideTouchClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.dialog;
        if (dialog.h && dialog.isShowing()) {
            // The attribute is read once and cached in u, and v marks that the cache is filled.
            // Later clicks skip the TypedArray lookup.
            if (!dialog.v) {
                TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                // The default is true, so a theme that omits the attribute still cancels on click.
                dialog.u = obtainStyledAttributes.getBoolean(0, true);
                obtainStyledAttributes.recycle();
                dialog.v = true;
            }
            if (dialog.u) {
                dialog.cancel();
            }
        }
    }
}
