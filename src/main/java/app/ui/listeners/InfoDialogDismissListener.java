/*
 * Dismisses the info dialog it was built with when its view is clicked, the same action as code 0
 * of the general fragment action listener.
 */
package app.ui.listeners;

import android.view.View;

import ir.cyvimex.referral.InfoDialog;

import kotlin.reflect.KProperty;

public final class InfoDialogDismissListener implements View.OnClickListener {
    public final InfoDialog dialog;

    public InfoDialogDismissListener(InfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        InfoDialog infoDialog = dialog;
        KProperty<Object>[] kPropertyArr = InfoDialog.bindingProperties;
        infoDialog.dismiss();
    }
}
