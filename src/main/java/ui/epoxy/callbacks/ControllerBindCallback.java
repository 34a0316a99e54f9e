/*
 * Epoxy click listener that routes a placeholder click to one of two controllers' static handlers,
 * chosen by the id fixed at construction; id 0 goes to ProvinceController.onPlaceholderRetry and
 * any other id to NotificationController.retryClicked.
 */
package ui.epoxy.callbacks;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.TypedEpoxyController;

import app.compose2.PlaceholderViewModel;
import ir.cyvimex.citypickers.provincepicker.ProvinceController;
import ir.cyvimex.notificationcenter.NotificationController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

public final class ControllerBindCallback implements OnModelClickListener {
    public final int $id;
    /**
     * Must be a ProvinceController when the id is 0 and a NotificationController otherwise, or
     * onClick throws ClassCastException.
     */
    public final TypedEpoxyController controller;

    public ControllerBindCallback(TypedEpoxyController controller, int $id) {
        super();
        this.$id = $id;
        this.controller = controller;
    }

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View view, int position) {
        int id = this.$id;
        // Both casts run before the switch, so every branch requires a PlaceholderViewModel and a
        // PlaceholderView.
        PlaceholderViewModel placeholderModel = (PlaceholderViewModel) model;
        PlaceholderView placeholderView = (PlaceholderView) parentView;
        switch(id) {
            case 0:
                ProvinceController.onPlaceholderRetry((ProvinceController)this.controller, placeholderModel, placeholderView, view, position);
                return;
            default:
                NotificationController.retryClicked((NotificationController)this.controller, placeholderModel, placeholderView, view, position);
                return;
        }
    }
}
