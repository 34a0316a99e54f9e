/*
 * View binding for three OtgEditText fields supplied in constructor order, with firstField
 * doubling as the root view.
 */
package binding;

import ir.cyvimex.widget.OtgEditText;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class TextFieldsBinding implements ViewBinding {
    public final OtgEditText firstField;
    public final OtgEditText secondField;
    public final OtgEditText thirdField;

    /**
     * All three parameters share a type, so argument order alone decides which field is which.
     */
    public TextFieldsBinding(OtgEditText firstField, OtgEditText secondField, OtgEditText thirdField) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
    }

    @Override
    public View getRoot() {
        return firstField;
    }
}
