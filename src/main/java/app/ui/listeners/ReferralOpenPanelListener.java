/*
 * Navigates from a referral fragment to the info dialog destination when clicked, passing true to
 * the navigation action and using options built from an empty block. The close-panel listener
 * passes false to the same action, so that flag is the only difference between the two.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import ir.cyvimex.referral.ReferralFragment;
import androidx.navigation.NavController;
import navigation2.NavigationHelperKt;
import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class ReferralOpenPanelListener implements View.OnClickListener {
    public final ReferralFragment fragment;

    public ReferralOpenPanelListener(ReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ReferralFragment referralFragment = fragment;
        KProperty<Object>[] kPropertyArr = ReferralFragment.bindingProperties;
        ActionExploreToInfoDialog action = new ActionExploreToInfoDialog(true);
        NavController fragmentScope = NavHostFragment.findNavController(referralFragment);
        NavigationHelperKt.navigateToDirection(fragmentScope, action, NavigationHelperKt.buildNavOptions(options -> Unit.INSTANCE));
    }
}
