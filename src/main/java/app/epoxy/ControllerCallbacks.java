/*
 * Forwards two list callbacks to static controller handlers, casting the one stored controller to
 * a different type for each. An instance therefore serves a only when built with a
 * HostingListController, and d only when built with a ProfileController.
 */
package app.epoxy;

import android.view.View;

import app.ui2.FixedHeightView;
import app.ui2.SpaceViewModel;

import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

import ir.cyvimex.hosting.list.HostingListController;
import ir.cyvimex.profile.ProfileController;

import ui.views.ActionItemView;
import ui.views.ProfileItemViewModel;

public final class ControllerCallbacks implements S_2, U_2 {
    public final q_2 controller;

    public ControllerCallbacks(q_2 value) {
        controller = value;
    }

    /**
     * Fires the hosting list's load-more with the bound FixedHeightView and position.
     */
    @Override
    public void a(SpaceViewModel id, Object obj, int i) {
        HostingListController.onLoadMoreRequested(
                (HostingListController) controller, id, (FixedHeightView) obj, i);
    }

    /**
     * Passes the clicked profile item, its view and position on to host-place selection.
     */
    @Override
    public void d(v_2 id, Object obj, View v, int i) {
        ProfileController.onSelectHostPlace(
                (ProfileController) controller, (ProfileItemViewModel) id, (ActionItemView) obj, v, i);
    }
}
