/*
 * Handles a click in one of two ways, chosen by the action code given at construction, and casts
 * the stored fragment to the type that code expects. Code 0 copies the text of a referral
 * fragment's link box to the system clipboard and then shows a toast. Any other code dismisses a
 * city picker fragment. A code paired with the wrong fragment type fails with a ClassCastException
 * only when the click happens.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.ToastUtils;
import androidx.core.content.ContextCompat;
import ir.cyvimex.citypickers.citypicker.CityPickerFragment;
import ir.cyvimex.referral.ReferralFragment;
import kotlin.reflect.KProperty;

public final class ClipboardCopyListener implements View.OnClickListener {
    public final int action;
    public final Fragment target;

    public ClipboardCopyListener(int i, Fragment fragment) {
        this.action = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = target;
        switch (action) {
            // Only 0 selects the copy branch; 1, 2 or any other value falls through to the dismiss
            // branch below.
            case 0:
                KProperty<Object>[] kPropertyArr = ReferralFragment.bindingProperties;
                ReferralFragment referralFragment = (ReferralFragment) fragment;
                Editable text = referralFragment.getBodyBinding().etLinkBox.getText();
                // When the field has no text, or the platform gives no clipboard service, the
                // click returns without copying and without a toast.
                if (text != null) {
                    ClipboardManager clipboardManager = ContextCompat.getSystemService(referralFragment.requireContext(), ClipboardManager.class);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("", text));
                        ToastUtils.showToast(2131886692, referralFragment);
                        return;
                    }
                    return;
                }
                return;
            default:
                CityPickerFragment.Companion companion = CityPickerFragment.Companion;
                ((CityPickerFragment) fragment).dismiss();
                return;
        }
    }
}
