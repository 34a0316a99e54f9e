/*
 * Handles a click by kind. Kind 0 navigates up from the toolbar held as target. Any other kind
 * passes the clicked view to ProfileController.onHeaderClick with the target as controller.
 */
package app.chat.conversation;

import android.view.View;

import androidx.navigation.Navigation;

import ir.cyvimex.profile.ProfileController;
import ir.cyvimex.widget.toolbar.Toolbar;

public final class ToolbarProfileClickListener implements View.OnClickListener {
    // Selects which click this instance handles.
    public final int kind;
    public final Object target;

    public ToolbarProfileClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The conversation's toolbar: navigates up. */
    public ToolbarProfileClickListener(Toolbar toolbar) {
        this(0, toolbar);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // findNavController searches from the toolbar upward, so the toolbar must sit
                // inside a navigation host or this call throws.
                Navigation.findNavController((Toolbar) target).navigateUp();
                return;
            default:
                ProfileController.onHeaderClick((ProfileController) target, view);
                return;
        }
    }
}
