/*
 * StateListDrawable that shows the same drawable in every state and tints it with tintColor only
 * while selected.
 */
package ui.tint;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class TintStateListDrawable extends StateListDrawable {
    public final int tintColor;

    public TintStateListDrawable(Drawable drawable, int color) {
        this.tintColor = color;
        addState(new int[]{android.R.attr.state_selected}, drawable);
        // The empty state set matches any state, so it must come after the selected entry or that
        // entry would never be chosen.
        addState(new int[0], drawable);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        boolean isItemChecked = false;
        for (int stateItem : stateSet) {
            if (stateItem == android.R.attr.state_selected) {
                isItemChecked = true;
                break;
            }
        }
        // SRC_ATOP paints the color over only the opaque pixels of the drawable.
        if (isItemChecked)
            setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        else
            clearColorFilter();
        return super.onStateChange(stateSet);
    }
}
