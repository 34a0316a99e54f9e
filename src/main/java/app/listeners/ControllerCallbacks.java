/*
 * Passes item callbacks by kind to FavoriteController.loginClick or
 * ProfileController.onLogoutConfirm. Its a method ignores kind and asks a HostingListFragment's
 * view model to refresh. So an instance used through a must hold a HostingListFragment, while one
 * used through d must hold the controller that its kind selects.
 */
package app.listeners;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.compose2.PlaceholderViewModel_;

import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;

import ir.cyvimex.favorite.FavoriteController;
import ir.cyvimex.hosting.list.HostingListFragment;
import ir.cyvimex.profile.ProfileController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import ui.views.ActionItemView;
import ui.views.ProfileItemViewModel_;

public final class ControllerCallbacks implements U_2, SwipeRefreshLayout.f_2 {
    // Selects which controller callback this instance forwards to.
    public final int kind;
    public final Object target;

    public ControllerCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        HostingListFragment.Companion companion = HostingListFragment.Companion;
        ((HostingListFragment) this.target).getViewModel().refresh();
    }

    @Override
    public final void d(v_2 model, Object parent, View view, int position) {
        switch (this.kind) {
            // Kind 0 needs a placeholder model and view. Every other kind needs a profile item
            // model and an ActionItemView parent, or the casts throw ClassCastException.
            case 0:
                PlaceholderViewModel_ placeholderViewModel_ = (PlaceholderViewModel_) model;
                PlaceholderView placeholderView = (PlaceholderView) parent;
                FavoriteController.loginClick((FavoriteController) this.target, placeholderViewModel_, placeholderView, view, position);
                return;
            default:
                ActionItemView actionItemView = (ActionItemView) parent;
                ProfileController.onLogoutConfirm((ProfileController) this.target, (ProfileItemViewModel_) model, actionItemView, view, position);
                return;
        }
    }
}
