/*
 * One listener class serves two screens. Kind 0 treats the fragment as a
 * NotificationCenterFragment and calls u() on what y2.c_2.a returns for it; any other kind treats
 * it as an AppRateDialog and calls k1(false, false).
 */
package app.ui.listeners2;

import android.view.View;

import ir.cyvimex.apprate.AppRateDialog;
import ir.cyvimex.notificationcenter.NotificationCenterFragment;

import pg.i_2;

// Shared click listener; kind selects which fragment's action runs.
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final androidx.fragment.app.d_2 fragment;

    public ActionClickListener(int handlerId, androidx.fragment.app.d_2 fragment) {
        this.kind = handlerId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                androidx.fragment.app.d_2 target = fragment;
                // The cast throws ClassCastException if kind and the fragment's real type do not
                // match, so each caller must pair kind 0 with a NotificationCenterFragment.
                NotificationCenterFragment notificationCenter = (NotificationCenterFragment) target;

                i_2<Object>[] delegateProperties =
                        NotificationCenterFragment.bindingProperties;

                y2.c_2.a(notificationCenter).u();

                break;

            default:
                i_2<Object>[] delegates = AppRateDialog.bindingDelegates;

                // Every kind other than 0 lands here, so this fragment must be an AppRateDialog or
                // the cast throws.
                AppRateDialog dialog =
                        (AppRateDialog) fragment;

                dialog.k1(false, false);
                break;
        }
    }
}
