/*
 * Holds the radio group for day-by-day or range picking, its two radio buttons, and the
 * LinearLayout that wraps them as the root.
 */
package core.app.discounting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import ir.cyvimex.widget.OtgRadio;

/** View binding of the new-discount body's selection method (written: it stands nowhere). */
public final class SelectionMethodBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Its id is what the change listener compares the checked id against; any other checked id
     * counts as range picking.
     */
    public final OtgRadio rdDailySelection;
    public final OtgRadio rdRangeSelection;
    public final RadioGroup rdgSelectionMethod;

    public SelectionMethodBinding(LinearLayout root, OtgRadio rdDailySelection, OtgRadio rdRangeSelection, RadioGroup rdgSelectionMethod) {
        this.root = root;
        this.rdDailySelection = rdDailySelection;
        this.rdRangeSelection = rdRangeSelection;
        this.rdgSelectionMethod = rdgSelectionMethod;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
