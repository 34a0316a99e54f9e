/*
 * View binding for a contact form of five OtgEditText fields and two OtgDropDown selectors, with
 * addressField returned as the root view.
 */
package binding;

import ir.cyvimex.widget.OtgDropDown;
import ir.cyvimex.widget.OtgEditText;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    public final OtgEditText addressField;
    public final OtgDropDown cityDropDown;
    public final OtgDropDown countryDropDown;
    public final OtgEditText emailField;
    public final OtgEditText nameField;
    public final OtgEditText phoneField;
    public final OtgEditText postalCodeField;

    /**
     * Parameter order, led by nameField, differs from field order, and adjacent parameters of the
     * same type, such as phoneField and emailField, would still compile if swapped.
     */
    public FormBinding(OtgEditText nameField, OtgDropDown countryDropDown, OtgEditText phoneField, OtgEditText emailField, OtgEditText addressField, OtgEditText postalCodeField, OtgDropDown cityDropDown) {
        this.nameField = nameField;
        this.countryDropDown = countryDropDown;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.addressField = addressField;
        this.postalCodeField = postalCodeField;
        this.cityDropDown = cityDropDown;
    }

    @Override
    public View getRoot() {
        return addressField;
    }
}
