/*
 * Binds the app bar layout, whose root is the toolbar itself, so getRoot returns the toolbar.
 */
package ir.cyvimex.bradador.v3.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import ir.cyvimex.app.R;
import ir.cyvimex.widget.toolbar.Toolbar;

/** View binding for room_registration_v3_app_bar: the registration step's toolbar. */
public final class BradaDorV3AppBarBinding implements ViewBinding {
    public final Toolbar toolbar;

    private BradaDorV3AppBarBinding(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public static BradaDorV3AppBarBinding bind(View root) {
        // If no view has that id, the field is null; a view of another type fails the cast.
        return new BradaDorV3AppBarBinding((Toolbar) root.findViewById(R.id.toolbar));
    }

    @Override
    public View getRoot() {
        return toolbar;
    }
}
