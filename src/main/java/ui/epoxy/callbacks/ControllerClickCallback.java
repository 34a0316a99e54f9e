/*
 * Epoxy click listener that picks its handler by the id fixed at construction: id 0 treats the
 * click as a province row and calls ProvinceController.onProvinceClick, while any other id treats
 * it as a placeholder and calls NotificationController.navigateUpClicked.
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
import ui.epoxy.models.SimpleItemView;
import ui.epoxy.models.SimpleItemViewModel;

public final class ControllerClickCallback implements OnModelClickListener {
    public final int $id;
    /**
     * Its type must match the id, ProvinceController for 0 and NotificationController otherwise,
     * or onClick throws ClassCastException.
     */
    public final TypedEpoxyController controller;

    public ControllerClickCallback(TypedEpoxyController controller, int $id) {
        super();
        this.$id = $id;
        this.controller = controller;
    }

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View view, int position) {
        switch($id) {
            case 0: {
                // The casts sit inside each branch because the two ids expect different model and
                // view types: SimpleItemViewModel with SimpleItemView here, PlaceholderViewModel
                // with PlaceholderView below.
                SimpleItemViewModel itemModel = (SimpleItemViewModel) model;
                SimpleItemView itemView = (SimpleItemView) parentView;
                ProvinceController.onProvinceClick((ProvinceController)this.controller, itemModel, itemView, view, position);
                return;
            }
            default: {
                PlaceholderViewModel placeholderModel = (PlaceholderViewModel) model;
                PlaceholderView placeholderView = (PlaceholderView) parentView;
                NotificationController.navigateUpClicked((NotificationController)this.controller, placeholderModel, placeholderView, view, position);
                return;
            }
        }
    }
}
