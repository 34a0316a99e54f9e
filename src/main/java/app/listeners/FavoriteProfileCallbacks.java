/*
 * Lets one object act both as an item callback and as a user id listener. d routes to the
 * favourites back navigation or the profile terms item, and received ids are relayed to the
 * target.
 */
package app.listeners;

import android.view.View;

import app.compose2.PlaceholderViewModel_;

import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;

import ir.dorravo.UserIdListener;
import ir.cyvimex.favorite.FavoriteController;
import ir.cyvimex.profile.ProfileController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import ui.views.ActionItemView;
import ui.views.ProfileItemViewModel_;

/**
 * Item click forwarder selected by kind. onUserIdReceived ignores kind and requires target to be
 * an ir.dorravo.attribution.UserIdListener.
 */
public final class FavoriteProfileCallbacks implements U_2, UserIdListener {
    // Selects which controller callback this instance forwards to.
    public final int kind;
    public final Object target;

    public FavoriteProfileCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void d(v_2 model, Object parent, View view, int position) {
        switch (this.kind) {
            // Kind 0 expects a FavoriteController target with a placeholder model and view. Every
            // other kind expects a ProfileController with a profile item model and an
            // ActionItemView parent. A mismatch throws ClassCastException.
            case 0:
                PlaceholderViewModel_ placeholderViewModel_ = (PlaceholderViewModel_) model;
                PlaceholderView placeholderView = (PlaceholderView) parent;
                FavoriteController.navigateBackClick((FavoriteController) this.target, placeholderViewModel_, placeholderView, view, position);
                return;
            default:
                ActionItemView actionItemView = (ActionItemView) parent;
                ProfileController.onTermsClick((ProfileController) this.target, (ProfileItemViewModel_) model, actionItemView, view, position);
                return;
        }
    }

    /**
     * The id is passed on exactly as received, with no check here. The cast throws if target is
     * some other type.
     */
    @Override
    public final void onUserIdReceived(String userId) {
        ((ir.dorravo.attribution.UserIdListener) this.target).onUserIdReceived(userId);
    }
}
