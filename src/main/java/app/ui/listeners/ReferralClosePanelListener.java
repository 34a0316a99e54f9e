package app.ui.listeners;

import android.view.View;

import fragmentnav.FragmentScopes;
import ir.cyvimex.referral.ReferralFragment;
import nav.Scope;
import navigation2.NavigationHelper;
import reflect.KProperty;

/**
 * Same navigation as the open listener, but with the flag false.
 */
public final class ReferralClosePanelListener implements View.OnClickListener {
    public final ReferralFragment fragment;

    public ReferralClosePanelListener(ReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ReferralFragment referralFragment = fragment;
        KProperty<Object>[] kPropertyArr = ReferralFragment.bindingProperties;
        ActionExploreToInfoDialog action = new ActionExploreToInfoDialog(false);
        Scope fragmentScope = FragmentScopes.get(referralFragment);
        NavigationHelper.navigateToDirection(fragmentScope, action);
    }
}
