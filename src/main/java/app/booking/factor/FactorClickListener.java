/*
 * Turns a click into an export request: the clicked view is ignored and the controller's listener
 * receives onExportClick.
 */
package app.booking.factor;

import android.view.View;

import ir.cyvimex.factor.FactorController;

public final class FactorClickListener implements View.OnClickListener {
    public final FactorController controller;

    public FactorClickListener(FactorController factorController) {
        this.controller = factorController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.getListener().onExportClick();
    }
}
