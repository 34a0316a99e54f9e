package ui.epoxy.models;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.common.DisplayExtensionsKt;

import java.util.Objects;

/**
 * Epoxy model for a SimpleItemView built in code rather than from a layout. The view's state comes
 * from checked, title, uniqueObject and clickListener.
 */
public final class SimpleItemViewModel extends EpoxyModel<SimpleItemView> implements GeneratedModel<SimpleItemView> {
    public boolean checked = false;
    public View.OnClickListener clickListener = null;
    public final StringAttributeData title = new StringAttributeData(0);
    public Object uniqueObject = null;

    public SimpleItemViewModel title(int stringRes) {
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

    /**
     * Each call wraps the listener in a new object, which is why equals and hashCode track only
     * null versus non-null.
     */
    public SimpleItemViewModel clickListener(OnModelClickListener<SimpleItemViewModel, SimpleItemView> listener) {
        onMutation();
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SimpleItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SimpleItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(@NonNull SimpleItemView view) {
        view.setClickListener(clickListener);
        view.setChecked(checked);
        view.setTitle(title.toString(view.getContext()));
        view.setUniqueObject(uniqueObject);
    }

    @Override
    public void unbind(@NonNull SimpleItemView view) {
        view.setClickListener(null);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SimpleItemViewModel) || !super.equals(object)) {
            return false;
        }
        SimpleItemViewModel other = (SimpleItemViewModel) object;
        return checked == other.checked && Objects.equals(uniqueObject, other.uniqueObject)
                && title.equals(other.title) && ((clickListener == null) == (other.clickListener == null));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (uniqueObject != null ? uniqueObject.hashCode() : 0);
        result = 31 * result + title.hashCode();
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public View buildView(@NonNull ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        SimpleItemView view = new SimpleItemView(context, null, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        int padding = DisplayExtensionsKt.dpToPxInt(12);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        // Unchecked rows take the high-emphasis text colour, a checked row the theme's primary.
        int[][] states = new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
        TypedValue primary = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        int[] colors = new int[]{ContextCompat.getColor(context, ir.cyvimex.app.R.color.colorTextHigh), primary.data};
        view.setTextColor(new ColorStateList(states, colors));
        view.setClickable(true);
        TypedValue background = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
        view.setBackgroundResource(background.resourceId);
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
        return "SimpleItemViewModel_{checked_Boolean=" + checked + ", uniqueObject_Object=" + uniqueObject + ", title_StringAttributeData=" + title + "}" + super.toString();
    }
}
