package app.cydanex;

import android.view.View;

import androidx.fragment.app.Fragment;

import ir.cyvimex.hosting.cydanex.CydaNexDialog;
import ir.cyvimex.cyvetia.CyveTiaFragment;

import pg.KProperty;

/**
 * Click listener shared by two screens. Mode 0 expects a CydaNexDialog and any other mode a
 * CyveTiaFragment; a fragment of the wrong type fails its cast with ClassCastException.
 */
public final class HostingClickListener implements View.OnClickListener {

    public final int mode;
    public final Fragment fragment;

    public HostingClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (this.mode) {
            // Mode 0 sends the click to the room picker dialog's view model.
            case 0:
                KProperty<Object>[] roomPickerProperties = CydaNexDialog.bindingProperties;
                ((CydaNexDialog) fragment).getViewModel().onButtonClicked();
                break;
            default:
                KProperty<Object>[] hostingDetailProperties = CyveTiaFragment.bindingProperties;
                // y2.c_2.a looks up the fragment's navigation controller
                y2.c_2.a((CyveTiaFragment) fragment).v();
                break;
        }
    }
}
