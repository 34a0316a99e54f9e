/*
 * Epoxy model that builds a SimpleItemView in code and carries its checked flag, title, unique
 * object and click listener. Each setter calls onMutation before writing. The one-argument bind
 * pushes every field to the view, while the two-argument bind pushes only what changed since the
 * previously bound model. equals and hashCode cover the same fields, counting the click listener
 * only by whether it is set.
 */
package ui.epoxy.models;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.common.ContextExtensionsKt;
import app.common.DisplayExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleItemViewModel
extends EpoxyModel<SimpleItemView> implements GeneratedModel<SimpleItemView> {
    /**
     * Drives setChecked on the view; the ColorStateList from buildView then picks the text color
     * by this state.
     */
    public boolean checked = false;
    /**
     * Null until clickListener(...) is called; bind hands this wrapper, not the raw listener, to
     * the view.
     */
    public WrappedEpoxyModelClickListener clickListener = null;
    /**
     * Holds a string resource or plain text; it becomes text only at bind time, using the view's
     * Context.
     */
    public final StringAttributeData title = new StringAttributeData(0);
    public Object uniqueObject = null;

    public SimpleItemViewModel title(int stringRes) {
        // Runs before the write so Epoxy can flag a change to a model already added to a
        // controller.
        onMutation();
        title.setValue(stringRes);
        return this;
    }

    public SimpleItemViewModel title(CharSequence text) {
        onMutation();
        title.setValue(text);
        return this;
    }

    public SimpleItemViewModel checked(boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    public SimpleItemViewModel uniqueObject(Object uniqueObject) {
        onMutation();
        this.uniqueObject = uniqueObject;
        return this;
    }

    @Override
    public final void handlePostBind(SimpleItemView object, int position) {
        object = (SimpleItemView)object;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, SimpleItemView object, int position) {
        object = (SimpleItemView)object;
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Compares super state, checked, uniqueObject and title by value, but clickListener only as
     * set or unset, so models that differ only in which non-null listener they hold are equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SimpleItemViewModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        SimpleItemViewModel other = (SimpleItemViewModel)object;
        other.getClass();
        if (this.checked != other.checked) {
            return false;
        }
        Object uniqueObject = this.uniqueObject;
        if (uniqueObject != null ? !uniqueObject.equals(other.uniqueObject) : other.uniqueObject != null) {
            return false;
        }
        StringAttributeData otherTitle = other.title;
        StringAttributeData title = this.title;
        if (title != null ? !title.equals(otherTitle) : otherTitle != null) {
            return false;
        }
        return (this.clickListener == null) == (other.clickListener == null);
    }

    /**
     * Full bind for a fresh view: sets every field, resolving the title to text through the view's
     * own Context.
     */
    @Override
    public final void bind(SimpleItemView object) {
        SimpleItemView simpleItemView = object;
        simpleItemView.setClickListener(this.clickListener);
        simpleItemView.setChecked(this.checked);
        simpleItemView.setTitle(this.title.toString(simpleItemView.getContext()));
        simpleItemView.setUniqueObject(this.uniqueObject);
    }

    /**
     * Partial bind for a view that last showed previouslyBoundModel; a model of another class gets
     * the full bind instead.
     */
    @Override
    public final void bind(SimpleItemView object, EpoxyModel<?> previouslyBoundModel) {
        SimpleItemView simpleItemView = object;
        if (!(previouslyBoundModel instanceof SimpleItemViewModel)) {
            this.bind(simpleItemView);
            return;
        }
        SimpleItemViewModel previous = (SimpleItemViewModel)previouslyBoundModel;
        WrappedEpoxyModelClickListener clickListener = this.clickListener;
        // As in equals, the listener is pushed only when it goes from set to unset or back.
        if ((clickListener == null) != (previous.clickListener == null)) {
            simpleItemView.setClickListener(clickListener);
        }
        boolean checked = this.checked;
        // Example: checked was false and is now true with everything else equal, which leads to a
        // single setChecked(true) call.
        if (checked != previous.checked) {
            simpleItemView.setChecked(checked);
        }
        StringAttributeData title = this.title;
        StringAttributeData previousTitle = previous.title;
        if (title != null ? !title.equals(previousTitle) : previousTitle != null) {
            simpleItemView.setTitle(title.toString(simpleItemView.getContext()));
        }
        Object uniqueObject = this.uniqueObject;
        Object previousUniqueObject = previous.uniqueObject;
        if (uniqueObject != null ? !uniqueObject.equals(previousUniqueObject) : previousUniqueObject != null) {
            simpleItemView.setUniqueObject(this.uniqueObject);
        }
    }

    /**
     * Mixes the same fields as equals, scaling by 31 at each step with int overflow wrapping;
     * booleans count as 1 or 0 and null fields as 0, so equal models get equal hashes.
     */
    @Override
    public final int hashCode() {
        int result = (super.hashCode() * 28629151 + (this.checked ? 1 : 0)) * 31;
        Object uniqueObject = this.uniqueObject;
        result = (result + (uniqueObject != null ? uniqueObject.hashCode() : 0)) * 31;
        StringAttributeData title = this.title;
        return (result + (title != null ? title.hashCode() : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    /**
     * Builds the view without a layout resource: 14sp centered text, 12dp padding on every side,
     * full width, wrap-content height, clickable, with the theme's selectableItemBackground.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        SimpleItemView simpleItemView = new SimpleItemView(context, null, 0);
        simpleItemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        int padding = DisplayExtensionsKt.dpToPxInt(12);
        simpleItemView.setPadding(padding, padding, padding, padding);
        simpleItemView.setGravity(Gravity.CENTER);
        int[] colors = new int[2];
        // The states and colors arrays are paired by index: colors[0], a color resource, shows
        // when unchecked, and colors[1], the theme's colorPrimary, shows when checked.
        int[][] states = new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
        colors[0] = ContextCompat.getColor(context, 2131034388);
        colors[1] = ContextExtensionsKt.getThemeColor(context, androidx.appcompat.R.attr.colorPrimary);
        simpleItemView.setTextColor(new ColorStateList(states, colors));
        simpleItemView.setClickable(true);
        simpleItemView.setBackgroundResource(ContextExtensionsKt.getThemeResourceId(context, android.R.attr.selectableItemBackground));
        simpleItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return simpleItemView;
    }

    @Override
    public final int getDefaultLayout() {
        // Throws because the view comes from buildView instead of a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each item fill a whole row in a grid.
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

    public final SimpleItemViewModel clickListener(OnModelClickListener<SimpleItemViewModel, SimpleItemView> listener) {
        this.onMutation();
        this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public final String toString() {
        return "SimpleItemViewModel_{checked_Boolean=" + this.checked + ", uniqueObject_Object=" + this.uniqueObject + ", title_StringAttributeData=" + this.title + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(SimpleItemView object) {
        // Only the listener is cleared, so a recycled view stops firing this model's click; the
        // other fields stay until the next bind.
        object.setClickListener(null);
    }
}
