/*
 * Binds the media action layout by finding its button inside the given root once; getRoot returns
 * that root, not the button.
 */
package ir.cyvimex.bradador.v3.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import ir.cyvimex.app.R;
import ir.cyvimex.widget.OtgButton;

/** View binding for room_registration_v3_media_action: the save button. */
public final class BradaDorV3MediaActionBinding implements ViewBinding {
    private final View root;
    public final OtgButton button;

    private BradaDorV3MediaActionBinding(View root, OtgButton button) {
        this.root = root;
        this.button = button;
    }

    public static BradaDorV3MediaActionBinding bind(View root) {
        // The lookup searches the root and its descendants; a missing id gives a null field.
        return new BradaDorV3MediaActionBinding(root, (OtgButton) root.findViewById(R.id.button));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
