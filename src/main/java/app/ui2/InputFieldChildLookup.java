/*
 * Finds a child view of the captured root according to kind. Kind 0 returns the first EditText
 * among an OtgInputField's direct children. Any other kind looks up a TextView by id in an
 * InvoiceView.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import functions.Function0;
import ir.cyvimex.widget.OtgInputField;
import invoice.ui.InvoiceView;
import reflect.KProperty;

public final class InputFieldChildLookup implements Function0 {
    public final int kind;
    public final ViewGroup root;

    public InputFieldChildLookup(ViewGroup root, int kind) {
        this.kind = kind;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                KProperty<Object>[] properties = OtgInputField.properties;
                OtgInputField otgInputField = (OtgInputField) this.root;
                int childCount = otgInputField.getChildCount();
                // i runs from 0 through childCount inclusive. getChildAt returns null for the last
                // index, which is past the end, so that index never matches. With children
                // [TextView, EditText] the scan returns at i = 1, and with no children it returns
                // null.
                if (0 <= childCount) {
                    int i = 0;
                    while (true) {
                        View childAt = otgInputField.getChildAt(i);
                        if (childAt instanceof EditText) {
                            return (EditText) childAt;
                        }
                        if (i == childCount) {
                            break;
                        }
                        i++;
                    }
                }
                return null;
            }
            default: {
                // The root must be an InvoiceView and the found view a TextView, or a cast throws;
                // an id that is not found gives null.
                return (TextView) ((InvoiceView) this.root).findViewById(2131297243);
            }
        }
    }
}
