/*
 * Epoxy model for a full-width ActionRowView showing a title and an optional click action. bind
 * resolves the title string through the view's context and passes it, along with the click
 * function, to the view. handlePostBind then copies the view's title into its title text view.
 * Neither attribute is required, and unbind clears the click function so a recycled row loses it.
 */
package ui.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowMoreViewModel extends EpoxyModel implements GeneratedModel<ActionRowView> {
    public final StringAttributeData title = new StringAttributeData(0);

    /**
     * The row's click; null makes taps do nothing.
     */
    public Function0<Unit> onClick = null;

    /**
     * Stores a string resource id, which is resolved to text only at bind time.
     */
    public final ShowMoreViewModel title(int stringRes) {
        onMutation();
        this.title.setValue(stringRes);
        return this;
    }

    public final ShowMoreViewModel onClick(Function0<Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public final void handlePostBind(ActionRowView obj, int position) {
        ActionRowView actionRowView = obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind, so the view already holds this model's resolved title.
        actionRowView.binding.tvTitle.setText(actionRowView.getTitle());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ActionRowView obj, int position) {
        ActionRowView actionRowView = obj;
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
        if (!(obj instanceof ShowMoreViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ShowMoreViewModel showMoreViewModel = (ShowMoreViewModel) obj;
        showMoreViewModel.getClass();
        StringAttributeData titleData = this.title;
        if (titleData != null ? !titleData.equals(showMoreViewModel.title) : showMoreViewModel.title != null) {
            return false;
        }
        // The click function is compared only by nullness, so two models holding different
        // non-null lambdas are equal.
        return (this.onClick == null) == (showMoreViewModel.onClick == null);
    }

    @Override
    public final void bind(Object obj) {
        ActionRowView actionRowView = (ActionRowView) obj;
        Context context = actionRowView.getContext();
        actionRowView.setTitle(this.title.toString(context));
        actionRowView.setOnClick(this.onClick);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        ActionRowView actionRowView = (ActionRowView) obj;
        // With no previous model of this type, the title and the click function are both bound
        // from scratch.
        if (!(previousModel instanceof ShowMoreViewModel)) {
            Context context = actionRowView.getContext();
            actionRowView.setTitle(this.title.toString(context));
            actionRowView.setOnClick(this.onClick);
            return;
        }
        ShowMoreViewModel showMoreViewModel = (ShowMoreViewModel) previousModel;
        StringAttributeData titleData = this.title;
        if (titleData != null ? !titleData.equals(showMoreViewModel.title) : showMoreViewModel.title != null) {
            actionRowView.setTitle(titleData.toString(actionRowView.getContext()));
        }
        // The click function is rebound only when it switches between null and non-null. If the
        // previous row had lambda A and this one has lambda B, the view keeps A.
        if ((this.onClick == null) != (showMoreViewModel.onClick == null)) {
            actionRowView.setOnClick(this.onClick);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        StringAttributeData titleData = this.title;
        // Parent hash times 28629151, then the title folded in with 31, plus 1 when a click
        // function exists.
        return ((hashCode + (titleData != null ? titleData.hashCode() : 0)) * 31) + (this.onClick != null ? 1 : 0);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        ActionRowView actionRowView = new ActionRowView(viewGroup.getContext());
        actionRowView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return actionRowView;
    }

    @Override
    public final int getDefaultLayout() {
        // This model has no layout resource; buildView creates the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column of a grid.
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
        // The click function is left out of this text.
        return "ShowMoreViewModel_{title_StringAttributeData=" + this.title + "}" + super.toString();
    }

    /**
     * Clears the click function so a recycled view does not run this model's action.
     */
    @Override
    public final void unbind(Object obj) {
        ((ActionRowView) obj).setOnClick(null);
    }
}
