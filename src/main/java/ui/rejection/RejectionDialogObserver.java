/*
 * Observer that passes each emitted value to the given RejectionDialog's TypedEpoxyController, so
 * the dialog's content follows the data it watches.
 */
package ui.rejection;

import androidx.lifecycle.Observer;

import app.common.result.Result2;

import com.airbnb.epoxy.TypedEpoxyController;

import ir.cyvimex.cyvetia.rejection.RejectionDialog;

public final class RejectionDialogObserver
        implements Observer<Object> {
    public final RejectionDialog dialog;

    public RejectionDialogObserver(RejectionDialog dialog) {
        this.dialog = dialog;
    }


    // Hands each new value to the dialog's epoxy controller
    @Override
    public final void onChanged(Object object) {
        // Any value that is not a Result2 fails this cast with a ClassCastException; null passes
        // the cast unchanged.
        Result2 result = (Result2) object;
        TypedEpoxyController controller = this.dialog.controller;
        controller.setData(result);
    }
}
