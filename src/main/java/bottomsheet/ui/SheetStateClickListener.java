/*
 * Acts as a ViewFilter whose matches() has a side effect. Every call moves the sheet to the state
 * fixed at construction and always reports a match.
 */
package bottomsheet.ui;

import app.compat.ViewFilter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateClickListener implements ViewFilter {
    public final BottomSheetBehavior sheet;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final boolean matches(View view) {
        this.sheet.setState(state);
        return true;
    }
}
