/*
 * Epoxy model for one full-width ActionItemView row with an icon, a title, a color resource, an
 * indicator, a notification dot and a click listener. The chained setters call onMutation and
 * store values. bind copies those values onto the view's fields, and handlePostBind then reads the
 * fields back and applies them to the child views of the view's binding. A BitSet records which of
 * the three optional attributes were set, so bind can tell an explicit value from a default and
 * reset the view when a previous model had set one.
 */
package ui.views;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import databinding.ActionItemViewBinding;

import java.util.BitSet;
import java.util.Objects;

public final class ProfileItemViewModel extends EpoxyModel implements GeneratedModel<ActionItemView> {
    /**
     * Bit 0 marks colorId as set, bit 1 marks showBadge and bit 2 marks hideIndicator; icon, title
     * and onClick are not tracked here.
     */
    public final BitSet assignedAttributes = new BitSet(6);

    /**
     * Handed to the view as badgeCount, which handlePostBind resolves as a color resource for the
     * title text and the icon tint.
     */
    public int colorId;

    /**
     * Stored on the view as highlighted, which makes the notification dot visible.
     */
    public boolean showBadge;

    /**
     * Stored on the view as checked; true hides the indicator image.
     */
    public boolean hideIndicator;

    public int icon = 0;

    public final StringAttributeData title = new StringAttributeData(0);

    public WrappedEpoxyModelClickListener onClick = null;

    public final ProfileItemViewModel setIcon(int icon) {
        onMutation();
        this.icon = icon;
        return this;
    }

    public final ProfileItemViewModel onClick2(OnModelClickListener onClickListener) {
        onMutation();
        // Each call builds a new wrapper, yet equals treats any two non-null listeners as equal.
        this.onClick = new WrappedEpoxyModelClickListener<>(onClickListener);
        return this;
    }

    public final ProfileItemViewModel setTitleRes(int titleRes) {
        onMutation();
        // Passes null format arguments, so the title is the plain string resource.
        this.title.setValue(titleRes, null);
        return this;
    }
    public ProfileItemViewModel title(int stringRes, Object... formatArgs) {
        onMutation();
        this.title.setValue(stringRes, formatArgs);
        return this;
    }

    public ProfileItemViewModel colorId(int colorId) {
        // Setting bit 0 makes bind use this value instead of the fixed fallback color resource.
        assignedAttributes.set(0);
        onMutation();
        this.colorId = colorId;
        return this;
    }

    public ProfileItemViewModel showBadge(boolean showBadge) {
        assignedAttributes.set(1);
        onMutation();
        this.showBadge = showBadge;
        return this;
    }

    public ProfileItemViewModel hideIndicator(boolean hideIndicator) {
        assignedAttributes.set(2);
        onMutation();
        this.hideIndicator = hideIndicator;
        return this;
    }

    @Override
    public final void handlePostBind(ActionItemView obj, int position) {
        ActionItemView actionItemView = obj;
        // Fails if the model was mutated after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind, so the view's fields already hold this model's values; this step pushes
        // them into the child views.
        ActionItemViewBinding binding = actionItemView.binding;
        ImageView imageView = binding.imgIcon;
        imageView.setImageResource(actionItemView.getIcon());
        View view = binding.imgIndicator;
        Objects.requireNonNull(view, "imgIndicator");
        // checked true hides the indicator, so hideIndicator(true) removes it, while the unset
        // default of false shows it.
        view.setVisibility(actionItemView.checked ? View.GONE : View.VISIBLE);
        View view2 = binding.ivNotification;
        Objects.requireNonNull(view2, "ivNotification");
        view2.setVisibility(actionItemView.highlighted ? View.VISIBLE : View.GONE);
        TextView textView = binding.tvTitle;
        textView.setText(actionItemView.getTitle());
        // badgeCount holds a color resource id; it is resolved here for the text color and again
        // below as a single-color tint for the icon.
        textView.setTextColor(ContextCompat.getColor(actionItemView.getContext(), actionItemView.badgeCount));
        ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(actionItemView.getContext(), actionItemView.badgeCount));
        ImageViewCompat.setImageTintList(imageView, valueOf);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ActionItemView obj, int position) {
        ActionItemView actionItemView = obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // No attribute of this model is required, so nothing is checked beyond the standard add
        // and its debug validation.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ProfileItemViewModel profileItemViewModel = (ProfileItemViewModel) obj;
        profileItemViewModel.getClass();
        // Compares every bound value but compares the listener only by nullness, so two models
        // that differ only in a non-null listener are equal.
        return this.colorId == profileItemViewModel.colorId && this.showBadge == profileItemViewModel.showBadge && this.hideIndicator == profileItemViewModel.hideIndicator && this.icon == profileItemViewModel.icon && (this.title != null ? this.title.equals(profileItemViewModel.title) : profileItemViewModel.title == null) && ((this.onClick == null) == (profileItemViewModel.onClick == null));
    }

    @Override
    public final void bind(Object obj) {
        bind((ActionItemView) obj);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        ActionItemView actionItemView = (ActionItemView) obj;
        // A previous model of another type gives nothing to diff against, so every attribute is
        // bound from scratch.
        if (!(previousModel instanceof ProfileItemViewModel)) {
            bind(actionItemView);
            return;
        }
        ProfileItemViewModel profileItemViewModel = (ProfileItemViewModel) previousModel;
        int icon = this.icon;
        if (icon != profileItemViewModel.icon) {
            actionItemView.setIcon(icon);
        }
        // For each tracked attribute, a value this model set is pushed only when it differs from
        // the previous one. An attribute left unset is reset to its default only when the previous
        // model had set it. For example, if the previous model called showBadge(true) and this one
        // never calls showBadge, highlighted becomes false.
        BitSet bitSet = this.assignedAttributes;
        if (bitSet.get(2)) {
            boolean hideIndicator = this.hideIndicator;
            if (hideIndicator != profileItemViewModel.hideIndicator) {
                actionItemView.checked = hideIndicator;
            }
        } else {
            BitSet bitSet2 = profileItemViewModel.assignedAttributes;
            if (bitSet2.get(2)) {
                actionItemView.checked = false;
            }
        }
        if (bitSet.get(0)) {
            int colorId = this.colorId;
            if (colorId != profileItemViewModel.colorId) {
                actionItemView.badgeCount = colorId;
            }
        } else {
            BitSet bitSet3 = profileItemViewModel.assignedAttributes;
            if (bitSet3.get(0)) {
                // This is the same fallback color resource that the full bind uses when colorId is
                // unset.
                actionItemView.badgeCount = 2131034388;
            }
        }
        StringAttributeData titleData = this.title;
        if (titleData != null ? !titleData.equals(profileItemViewModel.title) : profileItemViewModel.title != null) {
            // The title is resolved through the view's context only when it changed, so format
            // arguments are applied at bind time.
            actionItemView.setTitle(titleData.toString(actionItemView.getContext()));
        }
        if (bitSet.get(1)) {
            boolean showBadge = this.showBadge;
            if (showBadge != profileItemViewModel.showBadge) {
                actionItemView.highlighted = showBadge;
            }
        } else {
            BitSet bitSet4 = profileItemViewModel.assignedAttributes;
            if (bitSet4.get(1)) {
                actionItemView.highlighted = false;
            }
        }
        WrappedEpoxyModelClickListener listener = this.onClick;
        // Only a switch between null and non-null rebinds the listener; replacing one non-null
        // listener with another leaves the old one on the view.
        if ((listener == null) != (profileItemViewModel.onClick == null)) {
            actionItemView.setOnClick(listener);
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the parent hash times 28629151 and folds in each field with the multiplier
        // 31. The listener adds 1 when present, which matches the null-only comparison in equals.
        int hashCode = ((((super.hashCode() * 28629151 + this.colorId) * 31 + (this.showBadge ? 1 : 0)) * 31 + (this.hideIndicator ? 1 : 0)) * 31 + this.icon) * 31;
        StringAttributeData titleData = this.title;
        return (hashCode + (titleData != null ? titleData.hashCode() : 0)) * 31 + (this.onClick != null ? 1 : 0);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // Builds the view in code at full width and wrapped height, so no layout resource is
        // involved.
        ActionItemView actionItemView = new ActionItemView(viewGroup.getContext());
        actionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return actionItemView;
    }

    @Override
    public final int getDefaultLayout() {
        // This model has no layout resource, because buildView supplies the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the row span every column of a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        // Returns a constant rather than a layout id, as this model has no layout.
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final ProfileItemViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final String toString() {
        return "ProfileItemViewModel_{colorId_Int=" + this.colorId + ", showBadge_Boolean=" + this.showBadge + ", hideIndicator_Boolean=" + this.hideIndicator + ", icon_Int=" + this.icon + ", title_StringAttributeData=" + this.title + ", onClick_OnClickListener=" + this.onClick + "}" + super.toString();
    }

    /**
     * Detaches the listener so a recycled view does not keep calling this model's handler.
     */
    @Override
    public final void unbind(Object obj) {
        ((ActionItemView) obj).setOnClick(null);
    }

    /**
     * Full bind writes every value. It uses false for an unset hideIndicator or showBadge and the
     * fixed fallback color resource for an unset colorId.
     */
    public final void bind(ActionItemView actionItemView) {
        actionItemView.setIcon(this.icon);
        BitSet bitSet = this.assignedAttributes;
        if (bitSet.get(2)) {
            actionItemView.checked = this.hideIndicator;
        } else {
            actionItemView.checked = false;
        }
        if (bitSet.get(0)) {
            actionItemView.badgeCount = this.colorId;
        } else {
            actionItemView.badgeCount = 2131034388;
        }
        actionItemView.setTitle(this.title.toString(actionItemView.getContext()));
        if (bitSet.get(1)) {
            actionItemView.highlighted = this.showBadge;
        } else {
            actionItemView.highlighted = false;
        }
        actionItemView.setOnClick(this.onClick);
    }
}
