/*
 * Epoxy model that builds an OtgNonSnappedCarousel in code and binds its background, padding,
 * visible-item count and child models. setFlags records which optional attributes count as set,
 * and the bits pick which setter is applied. A full bind goes through resetCarousel, which applies
 * every attribute. A bind against a previous model of this type goes through h, which touches only
 * what differs. Unbinding in w clears the background ids and detaches the carousel's controller.
 */
package app.carousel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import checks.NullChecks;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

import app.listeners2.ColorResolver;

import ir.cyvimex.widget.carousel.OtgNonSnappedCarousel;

import java.util.BitSet;
import java.util.List;

public final class NonSnappedCarouselModel extends v_2 implements E_2<OtgNonSnappedCarousel> {
    /**
     * Bit meanings, as read below: 2 for models (required by c), 3 for a padding object, 7 for
     * paddingRes, 8 for paddingDp, 5 for numViewsToShowOnScreen and 6 for
     * initialPrefetchItemCount.
     */
    public final BitSet setFlags = new BitSet(9);
    public List<? extends v_2<?>> models;
    public final int paddingDp;

    public NonSnappedCarouselModel() {
        // The field is final, so it stays -1 for every instance.
        paddingDp = -1;
    }

    @Override
    public final void a(int i, Object obj) {
        OtgNonSnappedCarousel carousel = (OtgNonSnappedCarousel) obj;
        x(i, "The model was changed during the bind call.");
        // backgroundColorId wins and is resolved as a drawable. Otherwise halfBackgroundColorId is
        // resolved to a colour int and wrapped in a ColorDrawableWrapper. If both are null,
        // drawable stays null and setBackground clears any old background.
        Integer num = carousel.backgroundColorId;
        Integer colorInt;
        Drawable drawable = null;
        if (num != null) {
            colorInt = num;
            drawable = ColorResolver.Resolver.getDrawable(carousel.getContext(), colorInt);
        } else {
            colorInt = carousel.halfBackgroundColorId;
            if (colorInt != null) {
                int i2 = colorInt;
                Context context = carousel.getContext();
                int color = ColorResolver.resolveColor(context, i2);
                drawable = new CarouselBase.ColorDrawableWrapper(color);
            }
        }
        carousel.setBackground(drawable);
    }

    @Override
    public final void b(int i, Object obj) {
        OtgNonSnappedCarousel carousel = (OtgNonSnappedCarousel) obj;
        x(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(q_2 controller) {
        // The model is added to the controller before the check, so a missing models flag throws
        // only after it is already added.
        controller.addInternal(this);
        d(controller);
        if (!setFlags.get(2)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NonSnappedCarouselModel)) {
            return false;
        }
        if (super.equals(obj)) {
            NonSnappedCarouselModel other = (NonSnappedCarouselModel) obj;
            List current = this.models;
            if (current != null ? current.equals(other.models) : other.models == null) {
                // The float comparison compares two equal constants and always passes, so only
                // models and paddingDp decide here.
                return Float.compare(0.0f, 0.0f) == 0 && this.paddingDp == other.paddingDp;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void g(Object obj) {
        resetCarousel((OtgNonSnappedCarousel) obj);
    }

    @Override
    public final void h(Object obj, v_2 previousModel) {
        OtgNonSnappedCarousel carousel = (OtgNonSnappedCarousel) obj;
        // With no comparable previous model, every attribute is applied as in a fresh bind.
        if (!(previousModel instanceof NonSnappedCarouselModel)) {
            resetCarousel(carousel);
            return;
        }
        NonSnappedCarouselModel other = (NonSnappedCarouselModel) previousModel;
        BitSet bitSet = this.setFlags;
        // Padding is reapplied only when the chosen variant changed or, for paddingDp, its value
        // changed. For example, if this model has no padding bits and the previous one had bit 3,
        // setPaddingDp(-1) runs.
        if (bitSet.get(3)) {
            if (!other.setFlags.get(3)) {
                carousel.setPadding(null);
            }
        } else {
            if (!bitSet.get(7)) {
                if (bitSet.get(8)) {
                    int i = this.paddingDp;
                    if (i != other.paddingDp) {
                        carousel.setPaddingDp(i);
                    }
                } else if (!other.setFlags.get(3)) {
                    BitSet bitSet2 = other.setFlags;
                    if (bitSet2.get(7) || bitSet2.get(8)) {
                        carousel.setPaddingDp(this.paddingDp);
                    }
                } else {
                    carousel.setPaddingDp(this.paddingDp);
                }
            }
        }
        // The count is reset only if the previous model had set bit 5 or 6 and this one has
        // neither. The bit-5 branch compares constants, so it never calls the setter.
        if (bitSet.get(5)) {
            if (Float.compare(0.0f, 0.0f) != 0) {
                carousel.setNumViewsToShowOnScreen(0.0f);
            }
        } else if (!bitSet.get(6)) {
            BitSet bitSet3 = other.setFlags;
            if (bitSet3.get(5) || bitSet3.get(6)) {
                carousel.setNumViewsToShowOnScreen(0.0f);
            }
        }
        List current = this.models;
        List previous = other.models;
        // Child models are pushed only when the lists differ; a null list equals only another null
        // list.
        if (current != null ? !current.equals(previous) : previous != null) {
            carousel.setModels(this.models);
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields that equals compares, so equal models hash alike.
        int m = (super.hashCode() * 1742810335) + (this.models != null ? this.models.hashCode() : 0);
        return m * 887503681 + this.paddingDp;
    }

    @Override
    public final View j(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        NullChecks.checkNotNullParameter(context, "context");
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height sized to the content.
        OtgNonSnappedCarousel carousel = new OtgNonSnappedCarousel(context, (android.util.AttributeSet) null, 6);
        carousel.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return carousel;
    }

    @Override
    public final int k() {
        // The view is built in j, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int l(int i, int i2, int i3) {
        return i;
    }

    @Override
    public final int m() {
        return 0;
    }

    @Override
    public final v_2 n(long id) {
        super.n(id);
        return this;
    }

    @Override
    public final String toString() {
        return "OtgNonSnappedCarouselModel_{backgroundColorId_Integer=null, halfBackgroundColorId_Integer=null, models_List=" + this.models + ", padding_Padding=null, hasFixedSize_Boolean=false, numViewsToShowOnScreen_Float=0.0, initialPrefetchItemCount_Int=0, paddingRes_Int=0, paddingDp_Int=" + this.paddingDp + "}" + super.toString();
    }

    @Override
    public final void w(Object obj) {
        OtgNonSnappedCarousel carousel = (OtgNonSnappedCarousel) obj;
        carousel.setBackgroundColorId(null);
        carousel.setHalfBackgroundColorId(null);
        // A pending model build on the carousel's controller is cancelled before the controller
        // reference is dropped.
        q_2 controller = carousel.T0;
        if (controller != null) {
            controller.cancelPendingModelBuild();
        }
        carousel.T0 = null;
        carousel.o0(null, true);
    }

    /**
     * Applies every attribute regardless of the previous state. Padding takes the first set of
     * bits 3, 7 and 8, falling back to paddingDp. With bit 7 set, for example, setPaddingRes(0)
     * runs. The view count prefers bit 5 over bit 6.
     */
    public final void resetCarousel(OtgNonSnappedCarousel carousel) {
        BitSet bitSet = this.setFlags;
        if (bitSet.get(3)) {
            carousel.setPadding(null);
        } else if (bitSet.get(7)) {
            carousel.setPaddingRes(0);
        } else if (bitSet.get(8)) {
            carousel.setPaddingDp(this.paddingDp);
        } else {
            carousel.setPaddingDp(this.paddingDp);
        }
        carousel.setHalfBackgroundColorId(null);
        carousel.setHasFixedSize(false);
        if (bitSet.get(5)) {
            carousel.setNumViewsToShowOnScreen(0.0f);
        } else if (bitSet.get(6)) {
            carousel.setInitialPrefetchItemCount(0);
        } else {
            carousel.setNumViewsToShowOnScreen(0.0f);
        }
        carousel.setModels(this.models);
        carousel.setBackgroundColorId(null);
    }
}
