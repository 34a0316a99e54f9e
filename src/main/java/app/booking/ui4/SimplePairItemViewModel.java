/*
 * Epoxy model that creates a TitleDescriptionRow in code and fills in its title and description
 * text. The two setters record a change through onMutation and store the text, and it is resolved
 * against the view's Context only at bind time. When the previous model is of this same type, bind
 * updates only the attributes that differ. equals and hashCode include both attributes on top of
 * the base model's state, which Epoxy uses when comparing models. Validation hooks before and
 * after binding check that the model was not changed once it was added to a controller.
 */
package app.booking.ui4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class SimplePairItemViewModel extends EpoxyModel implements GeneratedModel<TitleDescriptionRow> {


    public final StringAttributeData title_StringAttributeData = new StringAttributeData(0);
    public final StringAttributeData description_StringAttributeData = new StringAttributeData(0);

    /**
     * onMutation comes before the write, so changing a model after it was added to a controller is
     * detected first.
     */
    public final SimplePairItemViewModel title(CharSequence title) {
        onMutation();
        title_StringAttributeData.setValue(title);
        return this;
    }

    public final SimplePairItemViewModel description(CharSequence description) {
        onMutation();
        description_StringAttributeData.setValue(description);
        return this;
    }

    /**
     * Throws because buildView creates the view in code and no layout resource exists.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View buildView(ViewGroup parent) {
        TitleDescriptionRow view = new TitleDescriptionRow(parent.getContext());
        // The row fills the parent's width and wraps its content's height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final void unbind(Object object) {
    }

    
    @Override
    public final void bind(Object object) {
        TitleDescriptionRow view = (TitleDescriptionRow) object;
        Context context = view.getContext();
        view.setTitle(title_StringAttributeData.toString(context));
        view.setDescription(description_StringAttributeData.toString(view.getContext()));
    }

    /**
     * A previous model of another type gets a full bind; otherwise only attributes that compare
     * unequal are set again, which saves redundant text updates on the row.
     */
    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        TitleDescriptionRow view = (TitleDescriptionRow) object;
        if (!(previousModel instanceof SimplePairItemViewModel)) {
            Context context = view.getContext();
            view.setTitle(title_StringAttributeData.toString(context));
            view.setDescription(description_StringAttributeData.toString(view.getContext()));
            return;
        }

        SimplePairItemViewModel that = (SimplePairItemViewModel) previousModel;
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            Context context = view.getContext();
            view.setTitle(title_StringAttributeData.toString(context));
        }
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
            view.setDescription(description_StringAttributeData.toString(view.getContext()));
        }
    }
    
    /**
     * Returns its first argument unchanged, so the row takes whatever span count it is given.
     */
    @Override
    public final int getSpanSize(int width, int height, int position) {
        return width;
    }

    /**
     * Returns 0, since there is no layout resource to derive a view type from.
     */
    @Override
    public final int getViewType() {
        return 0;
    }


    @Override
    public final void addTo(EpoxyController epoxyViewHolder) {
        // The model is added first, and then the debug validation state is recorded against the
        // controller.
        super.addTo(epoxyViewHolder);
        addWithDebugValidation(epoxyViewHolder);
    }

    @Override
    public final void handlePostBind(TitleDescriptionRow object, int position) {
        // Fails if either attribute was changed while the view was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TitleDescriptionRow object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }


    /**
     * Returns this so that calls can be chained, but the declared return type is EpoxyModel, so a
     * chain after id loses the title and description setters.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public final String toString() {
        return "SimplePairItemViewModel_{" +
                "title_StringAttributeData=" + title_StringAttributeData +
                ", description_StringAttributeData=" + description_StringAttributeData +
                "}" + super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SimplePairItemViewModel)) return false;
        // The base model's equality is checked as well, so two models with equal text but
        // different base state, such as id, are not equal.
        if (!super.equals(o)) return false;

        SimplePairItemViewModel that = (SimplePairItemViewModel) o;

        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            return false;
        }
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
            return false;
        }
        

        return true;
    }

    @Override
    public final int hashCode() {
        // Integer arithmetic wraps on overflow. With base hash 1, title hash 2 and description
        // hash 3 the result is (28629151 + 2) * 31 + 3 = 887503746.
        int result = super.hashCode() * 28629151;
        result = (result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0)) * 31;
        result = result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
        return result;
    }

}
