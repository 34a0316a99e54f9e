/*
 * Forwards a click on a profile list item to ProfileController.onProfileItemClick. The stored
 * controller is kept as Object and cast on every click, and b() hands back that same stored
 * instance.
 */
package app.profile.ui;

import ir.cyvimex.profile.ProfileController;

import ui.views.ActionItemView;
import ui.views.ProfileItemViewModel;

import android.view.View;

import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;

import io.sentry.util.g_2;

public final class ProfileClickHandler implements U_2, g_2.a_2 {
    public final Object controller;

    public ProfileClickHandler(Object profileController) {
        this.controller = profileController;
    }

    @Override
    public Object b() {
        return this.controller;
    }

    @Override
    public void d(v_2 model, Object obj, View view, int i) {
        ProfileItemViewModel profileItemViewModel = (ProfileItemViewModel) model;
        ActionItemView actionItemView = (ActionItemView) obj;
        // The controller must be a ProfileController, the model a ProfileItemViewModel and obj an
        // ActionItemView, or the casts throw ClassCastException. The view and position are passed
        // through unchanged.
        ProfileController.onProfileItemClick((ProfileController) this.controller, profileItemViewModel, actionItemView, view, i);
    }
}
