/*
 * Epoxy model for a full-width NumberedItemView that shows a title and an optional number. Setters
 * call onMutation before storing. bind hands the view the title, resolved through the view's
 * context, and the number. handlePostBind then reads both back and writes them into the binding's
 * title and number text views. A null number hides the number text view, and neither attribute is
 * required when the model is added.
 */
package ui.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import app.di.FormatUtils;
import kotlin.jvm.internal.Intrinsics;

import databinding.NumberedItemBinding;

public final class PublicProfileHeaderViewModel extends EpoxyModel implements GeneratedModel<NumberedItemView> {
    /**
     * Null means no number is shown; any non-null value, including 0, is formatted and displayed.
     */
    public Integer number = null;

    public final StringAttributeData title = new StringAttributeData(0);

    public final PublicProfileHeaderViewModel number(Integer number) {
        onMutation();
        this.number = number;
        return this;
    }

    public final PublicProfileHeaderViewModel title(int stringRes) {
        onMutation();
        this.title.setValue(stringRes);
        return this;
    }

    @Override
    public final void handlePostBind(NumberedItemView obj, int position) {
        NumberedItemView numberedItemView = obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind, so the view's title and number are this model's values.
        NumberedItemBinding binding = numberedItemView.binding;
        TextView textView = binding.tvTitle;
        CharSequence charSequence = numberedItemView.getTitle();
        textView.setText(charSequence);
        TextView textView2 = binding.tvNumber;
        Integer num = numberedItemView.getNumber();
        if (num != null) {
            // The number fills the single argument of a format string resource, and the result
            // goes through FormatUtils.localizeDigits before display.
            String string = numberedItemView.getResources().getString(2131887549, new Object[]{numberedItemView.getNumber()});
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            textView2.setText(FormatUtils.localizeDigits(string));
            textView2.setVisibility(View.VISIBLE);
            // Returning here means the hiding branch below runs only for a null number.
            return;
        }
        Intrinsics.checkNotNullExpressionValue(textView2, "tvNumber");
        textView2.setVisibility(View.GONE);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, NumberedItemView obj, int position) {
        NumberedItemView numberedItemView = obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PublicProfileHeaderViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PublicProfileHeaderViewModel publicProfileHeaderViewModel = (PublicProfileHeaderViewModel) obj;
        publicProfileHeaderViewModel.getClass();
        Integer num = this.number;
        // Numbers are compared with equals, so two boxed 5s match even when they are different
        // objects.
        if (num == null ? publicProfileHeaderViewModel.number != null : !num.equals(publicProfileHeaderViewModel.number)) {
            return false;
        }
        StringAttributeData titleData = this.title;
        StringAttributeData otherTitle = publicProfileHeaderViewModel.title;
        return (titleData == null ? otherTitle != null : !titleData.equals(otherTitle)) ? false : true;
    }

    @Override
    public final void bind(Object obj) {
        NumberedItemView numberedItemView = (NumberedItemView) obj;
        Context context = numberedItemView.getContext();
        numberedItemView.setTitle(this.title.toString(context));
        numberedItemView.setNumber(this.number);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        NumberedItemView numberedItemView = (NumberedItemView) obj;
        // Without a previous model of this type there is nothing to diff, so both fields are
        // bound.
        if (!(previousModel instanceof PublicProfileHeaderViewModel)) {
            Context context = numberedItemView.getContext();
            numberedItemView.setTitle(this.title.toString(context));
            numberedItemView.setNumber(this.number);
            return;
        }
        PublicProfileHeaderViewModel publicProfileHeaderViewModel = (PublicProfileHeaderViewModel) previousModel;
        StringAttributeData titleData = this.title;
        if (titleData != null ? !titleData.equals(publicProfileHeaderViewModel.title) : publicProfileHeaderViewModel.title != null) {
            numberedItemView.setTitle(titleData.toString(numberedItemView.getContext()));
        }
        Integer num = this.number;
        Integer num2 = publicProfileHeaderViewModel.number;
        // The number is pushed only when it changed; a change to or from null also counts, so the
        // post-bind step then shows or hides the number view.
        if (num != null ? !num.equals(num2) : num2 != null) {
            numberedItemView.setNumber(this.number);
        }
    }

    @Override
    public final int hashCode() {
        // Parent hash times 28629151, then the number and the title are each folded in with 31;
        // null values add 0.
        int hashCode = super.hashCode() * 28629151;
        Integer num = this.number;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        StringAttributeData titleData = this.title;
        return hashCode2 + (titleData != null ? titleData.hashCode() : 0);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        NumberedItemView numberedItemView = new NumberedItemView(viewGroup.getContext());
        // Builds the view in code at full width and wrapped height instead of inflating a layout.
        numberedItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return numberedItemView;
    }

    @Override
    public final int getDefaultLayout() {
        // This model has no layout resource; buildView creates the view instead.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full width of a grid.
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
        return "PublicProfileHeaderViewModel_{number_Integer=" + this.number + ", title_StringAttributeData=" + this.title + "}" + super.toString();
    }

    /**
     * Nothing is released on unbind, since this model attaches no listener.
     */
    @Override
    public final void unbind(Object obj) {
        NumberedItemView numberedItemView = (NumberedItemView) obj;
    }
}
