/*
 * Holds a search bar's row layout, its button and its edit text. The LinearLayout serves as the
 * root view.
 */
package binding.layout;

import android.widget.LinearLayout;

import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.OtgEditText;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    public final LinearLayout root;
    public final OtgButton button;
    public final OtgEditText editText;

    public SearchBarBinding(LinearLayout linearLayout, OtgButton otgButton, OtgEditText otgEditText) {
        this.root = linearLayout;
        this.button = otgButton;
        this.editText = otgEditText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
