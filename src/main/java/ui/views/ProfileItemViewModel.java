package ui.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

/**
 * Epoxy model for an ActionItemView. Any new property has to be added to equals, hashCode and
 * bind, or changes to it will not reach the view.
 */
public final class ProfileItemViewModel extends EpoxyModel<ActionItemView> implements GeneratedModel<ActionItemView> {
    /**
     * Records which optional attributes were set: bit 0 colorId, bit 1 showBadge, bit 2
     * hideIndicator. An unset bit makes bind use a default instead of the field value.
     */
    public final BitSet assignedAttributes = new BitSet(3);

    public int colorId;

    public boolean showBadge;

    public boolean hideIndicator;

    public int icon = 0;

    public final StringAttributeData title = new StringAttributeData(0);

    public View.OnClickListener onClick = null;

    public ProfileItemViewModel setIcon(int icon) {
        // onMutation runs before the write, so Epoxy can reject a change to a model already handed
        // to a controller before the field changes.
        onMutation();
        this.icon = icon;
        return this;
    }

    public ProfileItemViewModel onClick2(OnModelClickListener<ProfileItemViewModel, ActionItemView> onClickListener) {
        onMutation();
        // equals and hashCode look only at whether a listener is present.
        this.onClick = onClickListener == null ? null : new WrappedEpoxyModelClickListener<>(onClickListener);
        return this;
    }

    public ProfileItemViewModel setTitleRes(int titleRes) {
        onMutation();
        this.title.setValue(titleRes);
        return this;
    }

    public ProfileItemViewModel title(int stringRes, Object... formatArgs) {
        onMutation();
        this.title.setValue(stringRes, formatArgs);
        return this;
    }

    public ProfileItemViewModel colorId(int colorId) {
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
    public void handlePreBind(EpoxyViewHolder holder, ActionItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ActionItemView view, int position) {
        view.afterPropsSet();
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Full bind: every property is written, using defaults for unset attributes, because the view
     * may still hold state from any earlier model.
     */
    @Override
    public void bind(@NonNull ActionItemView view) {
        view.setIcon(this.icon);
        view.setChecked(assignedAttributes.get(2) && this.hideIndicator);
        // The default color is the theme's high-emphasis text color.
        view.setBadgeCount(assignedAttributes.get(0) ? this.colorId : ir.cyvimex.app.R.color.colorTextHigh);
        view.setTitle(this.title.toString(view.getContext()));
        view.setHighlighted(assignedAttributes.get(1) && this.showBadge);
        view.setOnClick(this.onClick);
    }

    @Override
    public void unbind(@NonNull ActionItemView view) {
        // Clearing the click listener keeps a recycled view from calling this model's callback.
        view.setOnClick(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileItemViewModel) || !super.equals(obj)) {
            return false;
        }
        ProfileItemViewModel that = (ProfileItemViewModel) obj;
        return this.colorId == that.colorId && this.showBadge == that.showBadge
                && this.hideIndicator == that.hideIndicator && this.icon == that.icon
                && this.title.equals(that.title) && ((this.onClick == null) == (that.onClick == null));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + colorId;
        result = 31 * result + (showBadge ? 1 : 0);
        result = 31 * result + (hideIndicator ? 1 : 0);
        result = 31 * result + icon;
        result = 31 * result + title.hashCode();
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        ActionItemView view = new ActionItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "ProfileItemViewModel_{colorId_Int=" + colorId + ", showBadge_Boolean=" + showBadge + ", hideIndicator_Boolean=" + hideIndicator + ", icon_Int=" + icon + ", title_StringAttributeData=" + title + "}" + super.toString();
    }
}
