/*
 * On every insets dispatch, it stores the bottom gesture inset in the sheet's j field and then
 * calls J(). The insets are returned exactly as received.
 */
package bottomsheet.ui;

import app.reflect.WindowInsetsWrapper;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.insets.InsetsUtils;

public final class SheetInsetsListener implements InsetsUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior sheet;

    public SheetInsetsListener(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets, InsetsUtils.RelativePadding padding) {
        int i = insets.impl.getGestureInsets().bottom;
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        // This assignment must come before J(), so that J() runs with the new value already
        // stored.
        bottomSheetBehavior.j = i;
        bottomSheetBehavior.J();
        return insets;
    }
}
