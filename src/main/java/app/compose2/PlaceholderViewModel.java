/*
 * Epoxy list model that describes one PlaceholderView through an image, full-height and mini
 * flags, title, subtitle, two action texts and an action click listener. Chained setters record
 * each value after calling onMutation, buildView creates the view in code, and bind either applies
 * every attribute or, given a previous PlaceholderViewModel, only those that changed.
 * handlePreBind and handlePostBind check the model was not changed around binding, and post-bind
 * then calls updateViews. equals and hashCode cover the same attributes, so Epoxy's diffing can
 * tell which models changed.
 */
package app.compose2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import ir.cyvimex.widget.placeholder.PlaceholderView;

public final class PlaceholderViewModel extends EpoxyModel implements GeneratedModel<PlaceholderView> {
    public boolean fullHeight_Boolean;
    public int image_Int;
    public boolean mini_Boolean;
    /**
     * Only the presence of this listener counts in equals, hashCode and the comparing bind; two
     * different non-null listeners compare as equal.
     */
    public View.OnClickListener actionClick_OnClickListener;
    /**
     * These four text holders are final and created once, so the setters change their content in
     * place rather than replacing them.
     */
    public final StringAttributeData title_StringAttributeData;
    public final StringAttributeData subtitle_StringAttributeData;
    public final StringAttributeData actionText_StringAttributeData;
    public final StringAttributeData secondActionText_StringAttributeData;

    /**
     * Defaults: image 0, both flags false, no listener, and every text holder built with 0.
     */
    public PlaceholderViewModel() {
        this.image_Int = 0;
        this.fullHeight_Boolean = false;
        this.mini_Boolean = false;
        this.title_StringAttributeData = new StringAttributeData(0);
        this.subtitle_StringAttributeData = new StringAttributeData(0);
        this.actionText_StringAttributeData = new StringAttributeData(0);
        this.secondActionText_StringAttributeData = new StringAttributeData(0);
        this.actionClick_OnClickListener = null;
    }

    // Only pushes the attributes that differ from the previously bound model.
    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        PlaceholderView placeholderView = (PlaceholderView) object;
        // With no previous model of this type there is nothing to compare against, so every
        // attribute is applied through bindView.
        if (!(previousModel instanceof PlaceholderViewModel)) {
            bindView(placeholderView);
            return;
        }
        PlaceholderViewModel that = (PlaceholderViewModel) previousModel;
        StringAttributeData actionText = this.actionText_StringAttributeData;
        if (!actionText.equals(that.actionText_StringAttributeData)) {
            // Texts are resolved against the view's context only when their holder differs from
            // the previous model's.
            placeholderView.setActionText(actionText.toString(placeholderView.getContext()));
        }
        View.OnClickListener actionClick = this.actionClick_OnClickListener;
        // The listener is compared by presence only: it is re-set when one model has a listener
        // and the other has none, and left as is when both have one.
        if ((actionClick == null) != (that.actionClick_OnClickListener == null)) {
            placeholderView.setActionClick(actionClick);
        }
        StringAttributeData secondActionText = this.secondActionText_StringAttributeData;
        if (!secondActionText.equals(that.secondActionText_StringAttributeData)) {
            placeholderView.setSecondActionText(secondActionText.toString(placeholderView.getContext()));
        }
        StringAttributeData title = this.title_StringAttributeData;
        if (!title.equals(that.title_StringAttributeData)) {
            placeholderView.setTitle(title.toString(placeholderView.getContext()));
        }
        boolean fullHeight = this.fullHeight_Boolean;
        if (fullHeight != that.fullHeight_Boolean) {
            placeholderView.setFullHeight(fullHeight);
        }
        boolean mini = this.mini_Boolean;
        if (mini != that.mini_Boolean) {
            placeholderView.setMini(mini);
        }
        StringAttributeData subtitle = this.subtitle_StringAttributeData;
        if (!subtitle.equals(that.subtitle_StringAttributeData)) {
            placeholderView.setSubtitle(subtitle.toString(placeholderView.getContext()));
        }
        // Unlike bindView, this path never calls the color setters or the second click setter, so
        // whatever the view holds there stays in place.
        int image = this.image_Int;
        int previousImage = that.image_Int;
        if (image != previousImage) {
            placeholderView.setImage(image);
        }
    }

    @Override
    public final int getViewType() {
        // A fixed view type of 0; no layout resource is involved, as getDefaultLayout throws.
        return 0;
    }

    @Override
    public final int getSpanSize(int virtualSpanSize, int position, int itemCount) {
        // Always takes the full virtual span size, so in a grid the placeholder fills a whole row;
        // position and itemCount are ignored.
        return virtualSpanSize;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Both id overloads forward to EpoxyModel and return this for chaining; the CharSequence
        // form keeps the PlaceholderViewModel return type.
        super.id(id);
        return this;
    }

    @Override
    public final PlaceholderViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    // Runs after binding: checks the model was not mutated during bind, then refreshes the view.
    @Override
    public final void handlePostBind(PlaceholderView object, int position) {
        PlaceholderView placeholderView = object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // updateViews is called last, after bind has pushed every attribute to the view.
        placeholderView.updateViews();
    }

    public final void bindView(PlaceholderView placeholderView) {
        // Both buttons' colors and the second click always receive null here, since the model
        // holds no values for them; toString prints them as null too.
        placeholderView.setSecondActionButtonTextColor((Integer) null);
        placeholderView.setSecondActionClick((View.OnClickListener) null);
        // Every text holder is turned into display text with the view's context on each full bind.
        placeholderView.setActionText(this.actionText_StringAttributeData.toString(placeholderView.getContext()));
        placeholderView.setActionClick(this.actionClick_OnClickListener);
        placeholderView.setSecondActionText(this.secondActionText_StringAttributeData.toString(placeholderView.getContext()));
        placeholderView.setTitle(this.title_StringAttributeData.toString(placeholderView.getContext()));
        placeholderView.setButtonBackgroundColor((Integer) null);
        placeholderView.setFullHeight(this.fullHeight_Boolean);
        placeholderView.setMini(this.mini_Boolean);
        placeholderView.setSecondActionTextButtonBackgroundColor((Integer) null);
        placeholderView.setButtonTextColor((Integer) null);
        placeholderView.setSubtitle(this.subtitle_StringAttributeData.toString(placeholderView.getContext()));
        placeholderView.setImage(this.image_Int);
    }

    @Override
    public final void bind(Object object) {
        // A bind without a previous model is always a full bind.
        bindView((PlaceholderView) object);
    }

    // Clears the click listeners when the view is unbound.
    @Override
    public final void unbind(Object object) {
        PlaceholderView placeholderView = (PlaceholderView) object;
        // Only the two click listeners are cleared; text, flags and image remain on the view until
        // the next bind.
        placeholderView.setActionClick((View.OnClickListener) null);
        placeholderView.setSecondActionClick((View.OnClickListener) null);
    }

    public final PlaceholderViewModel actionClick(OnModelClickListener listener) {
        // Each setter calls onMutation before changing a field, so changes made after the model
        // was added are caught by the pre- and post-bind checks.
        onMutation();
        // Each call wraps the listener in a new WrappedEpoxyModelClickListener; equals only asks
        // whether one is set.
        this.actionClick_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public final PlaceholderViewModel actionText(int stringRes) {
        onMutation();
        // The resource id is stored with no format arguments and is resolved to text only when
        // bound.
        this.actionText_StringAttributeData.setValue(stringRes, (Object[]) null);
        return this;
    }

    public final PlaceholderViewModel fullHeight(boolean fullHeight) {
        onMutation();
        this.fullHeight_Boolean = fullHeight;
        return this;
    }

    public final PlaceholderViewModel mini(boolean mini) {
        onMutation();
        this.mini_Boolean = mini;
        return this;
    }

    /**
     * The value goes straight to setImage, and the comparing bind re-sets it only when it differs
     * from the previous model's.
     */
    public final PlaceholderViewModel image(int image) {
        onMutation();
        this.image_Int = image;
        return this;
    }

    public final PlaceholderViewModel title(int stringRes) {
        onMutation();
        this.title_StringAttributeData.setValue(stringRes, (Object[]) null);
        return this;
    }

    /**
     * Both title overloads write the same holder, so the later call wins: title(id) followed by
     * title("Hi") shows Hi.
     */
    public final PlaceholderViewModel title(String title) {
        onMutation();
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    // Runs before binding: checks the model was not mutated after being added.
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, PlaceholderView object, int position) {
        PlaceholderView placeholderView = object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // Adds this model to the controller, then runs the debug validation.
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity and type are checked first, then EpoxyModel's own equality, then the
        // primitives, the four texts and finally listener presence.
        if (other == this) {
            return true;
        }
        if (!(other instanceof PlaceholderViewModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        PlaceholderViewModel that = (PlaceholderViewModel) other;
        that.getClass();
        if (this.image_Int != that.image_Int) {
            return false;
        }
        if (this.fullHeight_Boolean != that.fullHeight_Boolean) {
            return false;
        }
        if (this.mini_Boolean != that.mini_Boolean) {
            return false;
        }
        StringAttributeData title = this.title_StringAttributeData;
        StringAttributeData otherTitle = that.title_StringAttributeData;
        // Texts compare through StringAttributeData.equals; the null branches treat two absent
        // holders as equal.
        if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
            return false;
        }
        StringAttributeData subtitle = this.subtitle_StringAttributeData;
        StringAttributeData otherSubtitle = that.subtitle_StringAttributeData;
        if (subtitle == null ? otherSubtitle != null : !subtitle.equals(otherSubtitle)) {
            return false;
        }
        StringAttributeData actionText = this.actionText_StringAttributeData;
        StringAttributeData otherActionText = that.actionText_StringAttributeData;
        if (actionText == null ? otherActionText != null : !actionText.equals(otherActionText)) {
            return false;
        }
        StringAttributeData secondActionText = this.secondActionText_StringAttributeData;
        StringAttributeData otherSecondActionText = that.secondActionText_StringAttributeData;
        if (secondActionText == null ? otherSecondActionText != null : !secondActionText.equals(otherSecondActionText)) {
            return false;
        }
        // Matching hashCode, only whether each model has a listener is compared.
        return (this.actionClick_OnClickListener == null) == (that.actionClick_OnClickListener == null);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // Fields are folded in a fixed order with multipliers 31 and 28629151, wrapping silently
        // on int overflow; switching mini from false to true adds 1 just before the multiply by
        // 28629151, so the result changes.
        int result = ((((super.hashCode() * 28629151) + this.image_Int) * 31 + (this.fullHeight_Boolean ? 1 : 0)) * 31 + (this.mini_Boolean ? 1 : 0)) * 28629151;
        StringAttributeData title = this.title_StringAttributeData;
        if (title != null) {
            hashCode = title.hashCode();
        } else {
            hashCode = 0;
        }

        int withTitle = (result + hashCode) * 31;
        StringAttributeData subtitle = this.subtitle_StringAttributeData;
        int withSubtitle = (withTitle + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        StringAttributeData actionText = this.actionText_StringAttributeData;
        int withActionText = (withSubtitle + (actionText != null ? actionText.hashCode() : 0)) * 31;
        StringAttributeData secondActionText = this.secondActionText_StringAttributeData;
        // Listener presence contributes 1 or 0 before the last multiply by 31, mirroring equals.
        return (((withActionText + (secondActionText != null ? secondActionText.hashCode() : 0)) * 31) + (this.actionClick_OnClickListener != null ? 1 : 0)) * 31;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // The view is built in code with no attribute set, then given full width and content
        // height through margin-capable layout params.
        PlaceholderView placeholderView = new PlaceholderView(context, null);
        placeholderView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return placeholderView;
    }

    @Override
    public final int getDefaultLayout() {
        // No layout resource exists for this model, so asking for one fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final String toString() {
        int image = this.image_Int;
        boolean fullHeight = this.fullHeight_Boolean;
        boolean mini = this.mini_Boolean;
        StringAttributeData title = this.title_StringAttributeData;
        StringAttributeData subtitle = this.subtitle_StringAttributeData;
        StringAttributeData actionText = this.actionText_StringAttributeData;
        StringAttributeData secondActionText = this.secondActionText_StringAttributeData;
        View.OnClickListener actionClick = this.actionClick_OnClickListener;
        // super.toString is appended after the closing brace, so the EpoxyModel's own description
        // follows the attribute list.
        return "PlaceholderViewModel_{image_Int=" + image + ", fullHeight_Boolean=" + fullHeight + ", mini_Boolean=" + mini + ", buttonTextColor_Integer=" + null + ", buttonBackgroundColor_Integer=" + null + ", secondActionButtonTextColor_Integer=" + null + ", secondActionTextButtonBackgroundColor_Integer=" + null + ", title_StringAttributeData=" + title + ", subtitle_StringAttributeData=" + subtitle + ", actionText_StringAttributeData=" + actionText + ", secondActionText_StringAttributeData=" + secondActionText + ", actionClick_OnClickListener=" + actionClick + ", secondActionClick_OnClickListener=" + null + "}" + super.toString();
    }
}
