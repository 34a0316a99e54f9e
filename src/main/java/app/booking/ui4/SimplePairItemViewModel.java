package app.booking.ui4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.W_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

/**
 * Epoxy model for a TitleDescriptionRow that is built in code, not inflated from a layout.
 */
public final class SimplePairItemViewModel extends v_2 implements E_2<TitleDescriptionRow> {


    public final W_2 title_StringAttributeData = new W_2(0);
    public final W_2 description_StringAttributeData = new W_2(0);

    @Override
    public final int k() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View j(ViewGroup parent) {
        // The row fills the parent's width and wraps its content in height.
        TitleDescriptionRow view = new TitleDescriptionRow(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final void w(Object object) {
    }

    
    /**
     * Full bind: both texts are resolved against the view's context and set.
     */
    @Override
    public final void g(Object object) {
        TitleDescriptionRow view = (TitleDescriptionRow) object;
        Context context = view.getContext();
        view.setTitle(title_StringAttributeData.c(context));
        view.setDescription(description_StringAttributeData.c(view.getContext()));
    }

    /**
     * Partial rebind: when the previous model has the same type, only attributes that differ are
     * pushed to the view. Any other model type falls back to setting both.
     */
    @Override
    public final void h(Object object, v_2 previousModel) {
        TitleDescriptionRow view = (TitleDescriptionRow) object;
        if (!(previousModel instanceof SimplePairItemViewModel)) {
            Context context = view.getContext();
            view.setTitle(title_StringAttributeData.c(context));
            view.setDescription(description_StringAttributeData.c(view.getContext()));
            return;
        }

        SimplePairItemViewModel that = (SimplePairItemViewModel) previousModel;
        if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            Context context = view.getContext();
            view.setTitle(title_StringAttributeData.c(context));
        }
        if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
            view.setDescription(description_StringAttributeData.c(view.getContext()));
        }
    }
    
    @Override
    public final int l(int width, int height, int position) {
        return width;
    }

    @Override
    public final int m() {
        return 0;
    }


    /**
     * The model is added to the holder before the base binding step runs.
     */
    @Override
    public final void c(q_2 epoxyViewHolder) {
        epoxyViewHolder.addInternal(this);
        d(epoxyViewHolder);
    }

    /**
     * Both callbacks report the position together with the stage at which the model was mutated.
     */
    @Override
    public final void a(int position, Object object) {
        x(position, "The model was changed during the bind call.");
    }
    @Override
    public final void b(int position, Object object) {
        x(position, "The model was changed between being added to the controller and being bound.");
    }


    /**
     * Returns this same instance after the base class stores the id.
     */
    @Override
    public final v_2 n(long id) {
        super.n(id);
        return this;
    }


    @Override
    public final String toString() {
        return "SimplePairItemViewModel_{" +
                "title_StringAttributeData=" + title_StringAttributeData +
                ", description_StringAttributeData=" + description_StringAttributeData +
                "}" + super.toString();
    }

    /**
     * Equality covers the base state and both attributes, and must stay consistent with hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SimplePairItemViewModel)) return false;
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
        // Example: base 1, title 2, description 3 gives (1 * 28629151 + 2) * 31 + 3 = 887503746.
        // Larger values wrap around silently.
        int result = super.hashCode() * 28629151;
        result = (result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0)) * 31;
        result = result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
        return result;
    }

}
