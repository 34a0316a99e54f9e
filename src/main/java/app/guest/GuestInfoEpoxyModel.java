/*
 * Describes one guest-info row for an Epoxy controller. buildView creates a GuestInfoView in code,
 * bind pushes the single state model into it, and equals and hashCode over that model let Epoxy
 * tell changed rows from unchanged ones. The model setter must run before addTo, and
 * handlePostBind calls the view's own bind only after checking that the state did not change
 * during binding.
 */
package app.guest;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Epoxy model for {@link GuestInfoView}, which is created programmatically.
 */
public final class GuestInfoEpoxyModel
  extends EpoxyModel<GuestInfoView> implements GeneratedModel<GuestInfoView> {

  public GuestInfoStateModel model;

  // Bit 0 is set once the model attribute has been assigned.
  public final BitSet assignedAttributes = new BitSet(1);

  @Override
  public void bind(@NonNull final GuestInfoView guestInfoView) {
    guestInfoView.setModel(model);
  }

  /**
   * Used when a row is rebound in place. A previous model of another class always triggers
   * setModel, while two equal models or two null models skip it entirely.
   */
  @Override
  public void bind(
    @NonNull final GuestInfoView guestInfoView,
    @NonNull final EpoxyModel<?> previouslyBoundModel
  ) {

    // Only rebind the state model when it differs from the previously bound one.
    if (!(previouslyBoundModel instanceof GuestInfoEpoxyModel)) {
      guestInfoView.setModel(model);
    } else {
      final GuestInfoEpoxyModel that = (GuestInfoEpoxyModel) previouslyBoundModel;

      if (
        (this.model != null ? !this.model.equals(that.model) :
          that.model != null)
      ) {
        guestInfoView.setModel(this.model);
      }
    }
  }

  @Override
  public View buildView(@NonNull final ViewGroup parent) {
    GuestInfoView view = new GuestInfoView(parent.getContext());

    // Full width, height wrapping the content.
    view.setLayoutParams(
      new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    );
    return view;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * The view always comes from buildView, so no caller may ask this model for a layout id.
   */
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException(
      "Layout resources are unsupported for views created programmatically."
    );
  }

  @Override
  public void handlePreBind(
    final com.airbnb.epoxy.EpoxyViewHolder holder,
    final GuestInfoView view,
    final int position
  ) {
    validateStateHasNotChangedSinceAdded(
      "The model was changed between being added to the controller and being bound.",
      position
    );
  }

  @Override
  public final void handlePostBind(
    final GuestInfoView view,
    final int position
  ) {
    validateStateHasNotChangedSinceAdded(
      "The model was changed during the bind call.",
      position
    );
    view.bind();
  }

  /**
   * The base call hands the model to the controller before the required-state check. A row added
   * without its state therefore fails here, not later at bind time.
   */
  @Override
  public void addTo(final EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  public void unbind(final GuestInfoView view) {
    // Nothing to release for this view.
  }

  /**
   * Returns the whole span count, so in a 3-span grid this row takes all 3 spans.
   */
  @Override
  public int getSpanSize(
    int totalSpanCount,
    int position,
    int itemCount
  ) {
    return totalSpanCount;
  }

  @Override
  public EpoxyModel<GuestInfoView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "GuestInfoViewModel_{" +
      "model_GuestInfoStateModel=" + model +
      "}" + super.toString();
  }

  /**
   * Two rows are equal only when the base comparison passes and their state models are equal or
   * both null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GuestInfoEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    GuestInfoEpoxyModel that = (GuestInfoEpoxyModel) o;

    if (
      (model != null ? !model.equals(that.model) :
        that.model != null)
    ) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Combines the base hash with the model's hash, and a null model adds 0. The multiplier
    // spreads rows that differ only in their base hash.
    result = 28629151 * result + (model != null ? model.hashCode() : 0);

    return result;
  }

  // The setter that the request detail's controller (HostingDetailController) calls.
  public GuestInfoEpoxyModel model(GuestInfoStateModel model) {
    // Sets the required bit first, so addTo accepts the row even when the value passed in is null.
    assignedAttributes.set(0);
    // Runs before the field changes, so Epoxy can check for an edit to an already added model
    // while the old value is still in place.
    onMutation();
    this.model = model;
    return this;
  }
}
