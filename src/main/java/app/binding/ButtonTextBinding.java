/*
 * Groups one button and one text view into a single binding object; the constructor is its only
 * logic, with no lookup or root accessor.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;

import ir.cyvimex.widget.OtgButton;

public final class ButtonTextBinding implements U2.a_2 {
    public final OtgButton button;
    public final AppCompatTextView textView;

    public ButtonTextBinding(OtgButton button, AppCompatTextView textView) {
        this.button = button;
        this.textView = textView;
    }
}
