/*
 * View binding for a form of edit fields, two dropdowns, a photo and a submit button, with each
 * view kept as a public final field.
 */
package binding;

import com.google.android.material.imageview.ShapeableImageView;

import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.OtgDropDown;
import ir.cyvimex.widget.OtgEditText;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class CheckoutBinding implements ViewBinding {
    public final OtgEditText addressField;
    public final OtgEditText cityField;
    public final OtgEditText nameField;
    public final OtgEditText notesField;
    public final OtgEditText numberField;
    public final OtgEditText postalCodeField;
    public final ShapeableImageView photo;
    public final OtgButton submitButton;
    public final OtgDropDown typeDropDown;
    public final OtgDropDown regionDropDown;

    /**
     * Arguments come in a different order from the field declarations, starting with submitButton.
     * Callers must follow this parameter order, because several neighbouring parameters share a
     * type and a swap would still compile.
     */
    public CheckoutBinding(OtgButton submitButton, OtgEditText nameField, OtgDropDown typeDropDown, OtgEditText numberField, OtgDropDown regionDropDown, OtgEditText addressField, OtgEditText postalCodeField, OtgEditText cityField, OtgEditText notesField, ShapeableImageView photo) {
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.typeDropDown = typeDropDown;
        this.numberField = numberField;
        this.regionDropDown = regionDropDown;
        this.addressField = addressField;
        this.postalCodeField = postalCodeField;
        this.cityField = cityField;
        this.notesField = notesField;
        this.photo = photo;
    }

    @Override
    public View getRoot() {
        // The root is addressField, so getRoot yields one of the form fields rather than the
        // submit button or the photo.
        return addressField;
    }
}
