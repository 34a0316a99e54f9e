/*
 * Forwards an item callback to a typed controller by kind. Kind 0 calls
 * FavoriteController.retryErrorClick, and any other kind calls
 * ProfileController.onSwitchModeClick. Model, parent, view and position are passed through
 * unchanged.
 */
package app.listeners;

import android.view.View;

import app.compose2.PlaceholderViewModel_;

import com.airbnb.epoxy.TypedEpoxyController;
import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;

import ir.cyvimex.favorite.FavoriteController;
import ir.cyvimex.profile.ProfileController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import ui.views.ActionItemView;
import ui.views.ProfileItemViewModel_;

public final class TypedControllerCallbacks implements U_2 {
    // Selects which controller callback this instance forwards to.
    public final int kind;
    /**
     * Declared with the general controller type. d casts it to the class implied by kind, so a
     * mismatch throws ClassCastException.
     */
    public final TypedEpoxyController controller;

    public TypedControllerCallbacks(TypedEpoxyController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void d(v_2 model, Object parent, View view, int position) {
        switch (this.kind) {
            // Only zero versus non-zero matters, since every other kind value takes the default
            // branch.
            case 0:
                PlaceholderViewModel_ placeholderViewModel_ = (PlaceholderViewModel_) model;
                PlaceholderView placeholderView = (PlaceholderView) parent;
                FavoriteController.retryErrorClick((FavoriteController) this.controller, placeholderViewModel_, placeholderView, view, position);
                return;
            default:
                ActionItemView actionItemView = (ActionItemView) parent;
                ProfileController.onSwitchModeClick((ProfileController) this.controller, (ProfileItemViewModel_) model, actionItemView, view, position);
                return;
        }
    }
}
