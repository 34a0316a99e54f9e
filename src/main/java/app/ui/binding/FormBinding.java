/*
 * View binding for a form inside a NestedScrollView, made of a drop-down and four text fields,
 * with the scroll view returned as root.
 */
package app.ui.binding;

import androidx.core.widget.NestedScrollView;

import ir.cyvimex.widget.OtgDropDown;
import ir.cyvimex.widget.OtgEditText;

public final class FormBinding implements androidx.viewbinding.ViewBinding {
    public final OtgDropDown dropDown;
    public final OtgEditText editText1;
    public final OtgEditText editText2;
    public final OtgEditText editText3;
    public final OtgEditText editText4;
    public final NestedScrollView scrollView;

    /**
     * Views are stored as given, and nothing here checks them for null or that they sit inside
     * scrollView.
     */
    public FormBinding(OtgDropDown dropDown,
            OtgEditText editText1,
            OtgEditText editText2,
            OtgEditText editText3,
            OtgEditText editText4,
            NestedScrollView scrollView) {
        this.dropDown = dropDown;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.scrollView = scrollView;
    }

    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }
}
