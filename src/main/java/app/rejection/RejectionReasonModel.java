/*
 * Epoxy model that builds a full-width RejectionReasonView in code and pushes a
 * RejectionReasonStateModel and a RejectionController listener into it. Setters report each
 * mutation to Epoxy and mark the required state model in a bit set, and addTo refuses the model
 * until that state model has been set. On rebind, bind diffs against the previous model so only
 * the setters whose values changed are called. After each bind, handlePostBind checks that the
 * model was not changed and then asks the view to bindModel. The listener takes part in equality
 * only by whether it is null, so swapping one non-null listener for another does not rebind it.
 */
package app.rejection;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import ir.cyvimex.cyvetia.rejection.RejectionController;

import java.util.BitSet;


public final class RejectionReasonModel extends EpoxyModel implements GeneratedModel<RejectionReasonView> {
    public RejectionReasonStateModel model;
    public RejectionController listener = null;
    /**
     * Bit 0 is set by model(...) and checked by addTo, so an explicitly passed null model still
     * counts as assigned.
     */
    public final BitSet assignedFields;

    public RejectionReasonModel() {
        assignedFields = new BitSet(2);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        RejectionReasonView targetView = (RejectionReasonView) object;

        // With no earlier model of this type to compare against, both values are pushed to the
        // view.
        if (!(previousModel instanceof RejectionReasonModel)) {
            targetView.setModel(model);
            targetView.setListener(listener);
            return;
        }

        RejectionReasonModel that = (RejectionReasonModel) previousModel;
        // Null-safe comparison: the view gets a new state model only when the two differ, for
        // example null against non-null, or equals returning false.
        if ((model != null ? !model.equals(that.model) : that.model != null)) {
            targetView.setModel(model);
        }
        // Only a change in nullness sends the listener again; replacing one non-null listener with
        // another leaves the old one on the view.
        if (((listener == null) != (that.listener == null))) {
            targetView.setListener(listener);
        }
    }

//region boilerplate

    @Override
    public final View buildView(ViewGroup parent) {
        View v = new RejectionReasonView(parent.getContext());
        // Matches the parent width and wraps the content height; the view is built here instead of
        // from a layout resource.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return v;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so a layout resource must never be requested for this
        // model.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column, so in a three-column grid the item takes all three.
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
    public final void handlePostBind(RejectionReasonView object, int position) {
        RejectionReasonView targetView = object;
        // Throws if the model was changed during bind, since the view would then no longer match
        // the state that was diffed.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after all setters have been applied, so the view renders from the complete state.
        targetView.bindModel();
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, RejectionReasonView object, int position) {
        RejectionReasonView targetView = object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after adding, so a missing state model fails as soon as the controller builds
        // its list.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setModel");
        }
    }

    public final RejectionReasonModel reasons(CharSequence[] reasons) {
        // Combine the hash of the key with the hash of every reason into one id
        long id = com.airbnb.epoxy.IdUtils.hashString64Bit("reasons");
        // An empty array leaves the id as the hash of the key alone.
        int length = reasons.length;
        for (int i = 0; i < length; i++) {
            // The id is folded in order, so the same reasons in a different order give a different
            // id.
            id = id * 31L + com.airbnb.epoxy.IdUtils.hashString64Bit(reasons[i]);
        }
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "RejectionReasonViewModel_{"
                + "model_RejectionReasonStateModel=" + model
                + ", listener_RejectionClickListener=" + listener
                + "}"
                + super.toString();
    }

    @Override
    public final void bind(Object object) {
        RejectionReasonView targetView = (RejectionReasonView) object;
        targetView.setModel(model);
        targetView.setListener(listener);
    }

    @Override
    public final void unbind(Object object) {
        RejectionReasonView targetView = (RejectionReasonView) object;
        // Clearing the listener keeps a recycled view from holding on to the controller.
        targetView.setListener(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RejectionReasonModel)) return false;
        // super.equals compares the Epoxy base state, such as the id.
        if (!super.equals(o)) return false;

        RejectionReasonModel that = (RejectionReasonModel) o;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        // Compared only by nullness, in step with bind and hashCode.
        if ((listener == null) != (that.listener == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (model != null ? model.hashCode() : 0);
        // Adds 1 or 0 for the listener's presence, which keeps hashCode consistent with equals.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

//endregion

    // The setters that RejectionController calls.
    public final RejectionReasonModel model(RejectionReasonStateModel model) {
        // Marks the required field as set, even when the argument is null.
        assignedFields.set(0);
        // Reports the change to Epoxy before the write, so a change to a model that was already
        // added can be rejected.
        onMutation();
        this.model = model;
        return this;
    }

    public final RejectionReasonModel listener(RejectionController listener) {
        // Leaves the bit set untouched, so the listener stays optional when addTo runs.
        onMutation();
        this.listener = listener;
        return this;
    }
}
