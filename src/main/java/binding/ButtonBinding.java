/*
 * View binding whose only view, an OtgButton, is also its root.
 */
package binding;

import android.view.View;

import ir.cyvimex.widget.OtgButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
    public final OtgButton button;

    public ButtonBinding(OtgButton button) {
        this.button = button;
    }

    /**
     * Casts the given view directly, so any view that is not an OtgButton throws
     * ClassCastException.
     */
    public static ButtonBinding bind(View view) {
        return new ButtonBinding((OtgButton) view);
    }

    @Override
    public View getRoot() {
        return button;
    }
}
