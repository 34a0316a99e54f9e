/*
 * Epoxy model for a single description view built in code. description(int) stores a string
 * resource ID, bind resolves it with the view's context and passes the text to the view, and
 * handlePostBind writes the view's stored description into its text view. The diffing bind skips
 * the update when the previous model holds equal description data. Equality and hash depend on
 * that one value and on the superclass state.
 */
package app.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

public final class ReferralGuideModel
        extends EpoxyModel
        implements GeneratedModel<DescriptionView> {
    /**
     * The holder is final; the setter changes its contents, never the reference.
     */
    public final StringAttributeData description = new StringAttributeData(0);

    @Override
    public final void handlePostBind(DescriptionView obj, int i) {
        DescriptionView holder = obj;
        // Fails if the model's state no longer matches the state recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after bind, so getDescription returns the text resolved for this model.
        holder.getBinding().descriptionText.setText(holder.getDescription());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DescriptionView obj, int i) {
        DescriptionView holder = obj;
        // Runs before bind and catches a model mutated between adding and binding.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            i
        );
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds the model first, then records its state for the validation checks.
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so any request for a layout resource is an error.
        throw new UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically."
        );
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes the view fill a whole grid row.
        return i;
    }

    @Override
    public final void unbind(Object obj) {
        DescriptionView holder = (DescriptionView) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ReferralGuideModel)) return false;
        if (!super.equals(obj)) return false;
        ReferralGuideModel that = (ReferralGuideModel) obj;
        // Descriptions are compared by their stored data, so two models set from the same resource
        // ID are equal.
        if ((description == null) != (that.description == null)) return false;
        if (description != null && !description.equals(that.description)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public final void bind(Object obj) {
        DescriptionView holder = (DescriptionView) obj;
        // Full bind resolves the stored resource ID to text and sets it without comparing.
        holder.setDescription(description.toString(holder.getContext()));
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        DescriptionView holder = (DescriptionView) obj;
        // With no same-type previous model, the description is set as in the full bind.
        if (!(previousModel instanceof ReferralGuideModel)) {
            holder.setDescription(description.toString(holder.getContext()));
            return;
        }
        ReferralGuideModel that = (ReferralGuideModel) previousModel;
        // An unchanged description skips both the string lookup and the setter.
        if ((description == null) != (that.description == null) ||
                (description != null && !description.equals(that.description))
        ) {
            holder.setDescription(description.toString(holder.getContext()));
        }
    }

    @Override
    public final String toString() {
        return "ReferralGuideViewModel_{"
            + "description_StringAttributeData="
            + description
            + "}"
            + super.toString();
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View v = new DescriptionView(viewGroup.getContext());
        // Fills the parent's width and wraps its content height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final ReferralGuideModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final ReferralGuideModel description(int description) {
        // onMutation runs before the write so a change after adding can be flagged.
        onMutation();
        // Stores only the resource ID with no format arguments; the text is looked up at bind
        // time.
        this.description.setValue(description, (Object[]) null);
        return this;
    }
}
