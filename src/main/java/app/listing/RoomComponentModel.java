/*
 * An Epoxy model for one room row. It builds its ListingView in code instead of inflating a
 * layout. A room must be set through room() before addTo, which throws otherwise; onClick is
 * optional. bind pushes the room and the click listener into the view and clears the view's other
 * inputs, while the diffing bind pushes only what changed. handlePostBind then sets up the photo
 * pager, the favorite button and one info badge. equals and hashCode compare the room and whether
 * a click listener is present, but not which listener it is.
 */
package app.listing;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.rooms.model.RoomStateModel;

import ir.cyvimex.app.R;
import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.OtgRecyclerView;

import java.util.BitSet;

import kotlin.Pair;

import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import views.ListingInfoBinding;

public final class RoomComponentModel extends EpoxyModel implements GeneratedModel<ListingView> {
    public RoomStateModel model;
    /**
     * Bit 0 records that room() was called, and that bit is what addTo requires.
     */
    public final BitSet assignedAttributes = new BitSet(5);
    /**
     * This is null when no listener was given. equals, hashCode and the diffing bind look only at
     * whether it is null.
     */
    public View.OnClickListener onClick_OnClickListener = null;

    /** The room the row shows (required). */
    public final RoomComponentModel room(RoomStateModel room) {
        assignedAttributes.set(0);
        // onMutation runs before the field changes, so Epoxy can object if this model has already
        // been added to a controller.
        onMutation();
        this.model = room;
        return this;
    }

    /** The row's click (the row and its photos). */
    public final RoomComponentModel onClick(OnModelClickListener listener) {
        onMutation();
        // The wrapper calls the listener with this model and the clicked view instead of a bare
        // View. A null listener stays null, so the row gets no click handler.
        this.onClick_OnClickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public final void handlePostBind(ListingView obj, int position) {
        ListingView listingView = obj;
        // When its debug validation is on, Epoxy checks that this model's hashCode has not changed
        // since the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        listingView.getClass();
        // The nested recycler gets its photo slides from a SlideModelsBuilder built on this same
        // view.
        SlideModelsBuilder slideModelsBuilder = new SlideModelsBuilder(listingView);
        OtgRecyclerView otgRecyclerView = listingView.recyclerView;
        otgRecyclerView.withModels(slideModelsBuilder);
        boolean showInfo = false;
        // The indicator is hidden when there are fewer than two gallery images or singleImage is
        // TRUE. bind sets singleImage to null, so for this model the image count decides. For
        // example, one image gives true and the indicator is GONE, while three images leave it
        // VISIBLE.
        boolean hideIndicator = listingView.getModel().getGalleryImages().size() < 2 || Boolean.TRUE.equals(listingView.getSingleImage());
        ScrollingPagerIndicator pagerIndicator = listingView.pagerIndicator;
        pagerIndicator.setVisibility(hideIndicator ? View.GONE : View.VISIBLE);
        // The indicator is only attached when the recycler already has an adapter.
        if (otgRecyclerView.getAdapter() != null) {
            pagerIndicator.attachToPager(otgRecyclerView, new RecyclerViewAttacher());
        }
        // first: icon tint color, second: icon drawable
        Pair pair = listingView.getModel().isFavorite() ? new Pair<>(Integer.valueOf(2131034384), Integer.valueOf(2131165414)) : new Pair<>(Integer.valueOf(2131034390), Integer.valueOf(2131165415));
        int intValue = ((Number) pair.getFirst()).intValue();
        int intValue2 = ((Number) pair.getSecond()).intValue();
        // The favorite button is shown only when a favorite click handler is set, and bind sets
        // that handler to null.
        listingView.favoriteButton.setVisibility(listingView.getOnFavoriteIconClick() != null ? View.VISIBLE : View.GONE);
        OtgButton otgButton = listingView.favoriteButton;
        otgButton.setIconResource(intValue2);
        otgButton.setIconTintResource(intValue);
        // The info strip appears if any one of the four conditions holds.
        if (listingView.getModel().getBadges().contains("airport-shuttle") || listingView.getModel().getBadges().contains("nightly") || listingView.getModel().isPrimeRoom() || listingView.getModel().isInstant()) {
            showInfo = true;
        }
        listingView.infoLayout.setVisibility(showInfo ? View.VISIBLE : View.GONE);
        // The branches pick a single label and icon in priority order: airport-shuttle, then
        // nightly, then prime room, then instant. A room that is both nightly and instant shows
        // only the nightly entry.
        if (listingView.getModel().getBadges().contains("airport-shuttle")) {
            ListingInfoBinding infoBinding = listingView.infoBinding;
            infoBinding.label.setText(2131887681);
            infoBinding.icon.setImageResource(2131165523);
        } else if (listingView.getModel().getBadges().contains("nightly")) {
            ListingInfoBinding infoBinding = listingView.infoBinding;
            infoBinding.label.setText(2131887683);
            infoBinding.icon.setImageResource(2131165468);
        } else if (listingView.getModel().isPrimeRoom()) {
            ListingInfoBinding infoBinding = listingView.infoBinding;
            infoBinding.label.setText(2131887686);
            infoBinding.icon.setImageResource(2131165489);
        } else if (listingView.getModel().isInstant()) {
            ListingInfoBinding infoBinding = listingView.infoBinding;
            infoBinding.label.setText(2131887682);
            infoBinding.icon.setImageResource(2131165443);
        }
        listingView.bindContent();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ListingView obj, int position) {
        ListingView listingView = obj;
        // This catches changes made to the model after it was added to the controller but before
        // it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The room requirement is checked only after adding, so a model without room() still
        // reaches the controller before the IllegalStateException is thrown.
        if (this.assignedAttributes.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for setModel");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RoomComponentModel)) {
            return false;
        }
        // super.equals compares the id and the other base model fields.
        if (!super.equals(obj)) {
            return false;
        }
        RoomComponentModel other = (RoomComponentModel) obj;
        other.getClass();
        RoomStateModel roomStateModel = this.model;
        if (roomStateModel != null ? !roomStateModel.equals(other.model) : other.model != null) {
            return false;
        }
        // Two listeners count as equal whenever both are set, so replacing one listener with
        // another is not a change for diffing.
        return (this.onClick_OnClickListener == null) == (other.onClick_OnClickListener == null);
    }

    @Override
    public final void bind(Object obj) {
        ListingView listingView = (ListingView) obj;
        // A full bind sets every view input, and the inputs this model does not carry are set to
        // null.
        listingView.setOnTotalNightPriceClick(null);
        listingView.setModel(this.model);
        listingView.setSingleImage(null);
        listingView.setOnClick(this.onClick_OnClickListener);
        listingView.setOnFavoriteIconClick(null);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        ListingView listingView = (ListingView) obj;
        // When there is no earlier RoomComponentModel to compare with, this falls back to the same
        // full set of inputs as bind(Object).
        if (!(previousModel instanceof RoomComponentModel)) {
            listingView.setOnTotalNightPriceClick(null);
            listingView.setModel(this.model);
            listingView.setSingleImage(null);
            listingView.setOnClick(this.onClick_OnClickListener);
            listingView.setOnFavoriteIconClick(null);
            return;
        }
        RoomComponentModel roomComponentModel = (RoomComponentModel) previousModel;
        roomComponentModel.getClass();
        RoomStateModel roomStateModel = this.model;
        RoomStateModel previousStateModel = roomComponentModel.model;
        // The room is compared with equals. A room going from set to null pushes null to the view,
        // and two nulls push nothing.
        if (roomStateModel != null) {
            if (!roomStateModel.equals(previousStateModel)) {
                listingView.setModel(this.model);
            }
        } else if (previousStateModel != null) {
            listingView.setModel(roomStateModel);
        }
        // Matching equals, the listener is pushed only when it switches between set and unset.
        if ((this.onClick_OnClickListener == null) != (roomComponentModel.onClick_OnClickListener == null)) {
            listingView.setOnClick(this.onClick_OnClickListener);
        }
    }

    @Override
    public final int hashCode() {
        // For a base hash h, a room hash r and a listener that is set, the result is (h*28629151 +
        // r)*923521 + 1. The listener adds only 0 or 1.
        int hash = super.hashCode() * 28629151;
        RoomStateModel roomStateModel = this.model;
        return (hash + (roomStateModel != null ? roomStateModel.hashCode() : 0)) * 923521 + (this.onClick_OnClickListener != null ? 1 : 0);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View listingView = new ListingView(viewGroup.getContext());
        // The row fills the parent's width and wraps its height.
        listingView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return listingView;
    }

    @Override
    public final int getDefaultLayout() {
        // buildView creates the view, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Taking all spans makes the row full width in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // singleImage and onFavoriteIconClick are printed as a fixed null because this model never
        // sets them.
        return "RoomComponentViewModel_{model_RoomStateModel=" + this.model + ", singleImage_Boolean=null, onFavoriteIconClick_OnClickListener=null, onClick_OnClickListener=" + this.onClick_OnClickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        ListingView listingView = (ListingView) obj;
        // Clears every input and listener and disposes the view's Compose content, so a recycled
        // view carries nothing over from this room.
        listingView.setSingleImage(null);
        listingView.setOnFavoriteIconClick(null);
        listingView.setOnTotalNightPriceClick(null);
        listingView.setOnClick(null);
        listingView.composeView.disposeComposition();
    }
}
