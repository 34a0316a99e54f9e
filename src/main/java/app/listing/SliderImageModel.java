/*
 * An Epoxy model whose SliderImageView is built in code rather than from a layout resource. The
 * model carries a URL and a click listener, set through fluent setters. Binding copies both onto
 * the view, and a rebind against an earlier model copies only what differs. After binding, Glide
 * loads the view's URL with a placeholder and centre crop. equals and hashCode compare the URL but
 * only whether a listener is present.
 */
package app.listing;

import app.common.ContextExtensionsKt;
import com.bumptech.glide.Glide;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.RequestBuilder;

import java.util.Objects;

public final class SliderImageModel extends EpoxyModel implements GeneratedModel<SliderImageView> {
    /**
     * Compared only by presence in equals, hashCode and the diffing bind, never by identity.
     */
    public View.OnClickListener onClick_ClickActionHandler = null;
    public String url_String = null;

    /**
     * onMutation runs before the assignment so Epoxy can reject a change to a model already added
     * to a controller.
     */
    public final SliderImageModel url(String url) {
        onMutation();
        this.url_String = url;
        return this;
    }

    public final SliderImageModel onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick_ClickActionHandler = onClick;
        return this;
    }

    /**
     * The image request reads the URL back from the view, which bind has just set, and loads it
     * with Glide into the same view. A placeholder drawable shows until it arrives.
     */
    @Override
    public final void handlePostBind(SliderImageView object, int position) {
        SliderImageView sliderImageView = object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        sliderImageView.getClass();
        RequestBuilder request = Glide.with(sliderImageView).load(sliderImageView.getUrl());
        RequestBuilder styledRequest = (RequestBuilder) ((RequestBuilder) request.placeholder(2131165600)).centerCrop();
        styledRequest.into(sliderImageView);
    }

    /**
     * Only checks that the model was not mutated after it was added; the view itself is untouched
     * here.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, SliderImageView object, int position) {
        SliderImageView sliderImageView = object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        // The debug validation runs after the model is added, so mutations made from this point on
        // can be detected.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SliderImageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SliderImageModel sliderImageModel = (SliderImageModel) obj;
        sliderImageModel.getClass();
        String url = this.url_String;
        // URLs are compared null-safely: two nulls are equal, and null against a non-null string
        // is not.
        if (url == null ? sliderImageModel.url_String != null : !url.equals(sliderImageModel.url_String)) {
            return false;
        }
        // Two models with different non-null listeners still compare equal, because only null-ness
        // is checked.
        return (this.onClick_ClickActionHandler == null) == (sliderImageModel.onClick_ClickActionHandler == null);
    }

    @Override
    public final void bind(Object object) {
        SliderImageView sliderImageView = (SliderImageView) object;
        sliderImageView.setOnClick(this.onClick_ClickActionHandler);
        sliderImageView.setUrl(this.url_String);
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        SliderImageView sliderImageView = (SliderImageView) object;
        if (!(previousModel instanceof SliderImageModel)) {
            sliderImageView.setOnClick(this.onClick_ClickActionHandler);
            sliderImageView.setUrl(this.url_String);
            return;
        }
        SliderImageModel sliderImageModel = (SliderImageModel) previousModel;
        boolean noClick = this.onClick_ClickActionHandler == null;
        View.OnClickListener previousHandler = sliderImageModel.onClick_ClickActionHandler;
        // The listener is pushed only when its presence changes. Replacing one non-null listener
        // with another leaves the view's current listener in place.
        if (noClick != (previousHandler == null)) {
            sliderImageView.setOnClick(this.onClick_ClickActionHandler);
        }
        String url = this.url_String;
        String previousUrl = sliderImageModel.url_String;
        // The URL is set only when it differs null-safely. For example, "a" after "a" and null
        // after null return early, while null after "a" calls setUrl(null).
        if (url != null) {
            if (url.equals(previousUrl)) {
                return;
            }
        } else if (previousUrl == null) {
            return;
        }
        sliderImageView.setUrl(this.url_String);
    }

    @Override
    public final int hashCode() {
        // For example, if super.hashCode() is 1 and the URL is null, hash is 28629151. With a
        // listener present, the result is 28629151 * 31 + 1 = 887503682.
        int hash = (super.hashCode() * 28629151) + Objects.hashCode(this.url_String);
        return (hash * 31) + (this.onClick_ClickActionHandler != null ? 1 : 0);
    }

    /**
     * The view is created here with centre-crop scaling, matching the Glide request. It gets a
     * shape from the theme's shapeAppearanceMediumComponent attribute, full parent width and
     * wrapped height.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        SliderImageView sliderImageView = new SliderImageView(context, null, 0);
        sliderImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        sliderImageView.setShapeAppearanceModel(ShapeAppearanceModel.builder(context, ContextExtensionsKt.getThemeResourceId(context, com.google.android.material.R.attr.shapeAppearanceMediumComponent), 0).build());
        sliderImageView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return sliderImageView;
    }

    @Override
    public final int getDefaultLayout() {
        // No layout resource exists for this model, because buildView creates the view; anything
        // asking for one gets this exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes each image fill a whole row in a grid.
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
        return "SliderImageModel_{url_String=" + this.url_String + ", onClick_OnClickListener=" + this.onClick_ClickActionHandler + "}" + super.toString();
    }

    /**
     * Clears the click listener so a recycled view keeps no handler from this model; the URL is
     * left on the view.
     */
    @Override
    public final void unbind(Object object) {
        ((SliderImageView) object).setOnClick(null);
    }
}
