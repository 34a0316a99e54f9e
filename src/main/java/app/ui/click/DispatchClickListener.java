/*
 * Click listener whose action depends on clickType. A value of 0 treats the target as a
 * DatePickerFragment and calls u on what y2.c_2.a returns for it; any other value passes the click
 * to HostingDetailController.onRetryClick.
 */
package app.ui.click;

import android.view.View;

import ir.cyvimex.hosting.datepicker.DatePickerFragment;
import ir.cyvimex.cyvetia.HostingDetailController;

import pg.i_2;

public final class DispatchClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public DispatchClickListener(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        // The target must have the type that its clickType expects, otherwise the cast throws
        // ClassCastException.
        switch (this.clickType) {
            case 0:
                i_2<Object>[] bindings = DatePickerFragment.bindings;
                y2.c_2.a((DatePickerFragment) obj).u();
                return;
            default:
                HostingDetailController.onRetryClick((HostingDetailController) obj, view);
                return;
        }
    }
}
