package app.ui.listeners;

import android.view.View;

import fragmentnav.FragmentScopes;
import ir.cyvimex.referral.ReferralFragment;
import nav.Scope;
import navigation2.NavigationHelper;
import reflect.KProperty;

/**
 * Opens the info dialog with the flag set to true. The close listener is the same except that it
 * passes false.
 */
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
        Scope fragmentScope = FragmentScopes.get(referralFragment);
        NavigationHelper.navigateToDirection(fragmentScope, action);
    }
}
