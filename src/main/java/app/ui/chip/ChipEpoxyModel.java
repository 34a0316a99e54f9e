/*
 * Epoxy model that describes one chip and applies its state to a ChipView built in code. The
 * controller collects it through c. Binding then either copies every field onto the view through
 * g, or, when h is given the previously bound chip model, sets only the properties that differ.
 * equals and hashCode decide when Epoxy treats the model as changed, and both look at the two
 * callbacks only for whether they are set. a applies the view's own stored state to its inner
 * binding, and w clears the badge and callbacks.
 */
package app.ui.chip;

import app.di.FormatUtils;
import app.listeners2.ColorResolver;
import drawables.DrawableResolver;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import functions.Function2;

import runtime.Intrinsics;
import runtime.Lambda;

import databinding.ChipViewBinding;

public final class ChipEpoxyModel extends EpoxyModel implements GeneratedModel<ChipView> {
    public boolean active=false;
    public boolean hasCross=false;
    public Integer iconResId=null;
    public final StringAttributeData title=new StringAttributeData(0);
    /**
     * Like onCloseClick, this is compared only by whether it is null, so replacing one non-null
     * callback with another does not count as a change.
     */
    public Lambda onCloseClick=null;
    public Lambda onClick=null;

    @Override
    public final void a(int position, Object object) {
        ChipView holder=(ChipView)object;
        x(position, "The model was changed during the bind call.");
        ChipViewBinding binding=holder.binding;
        // The view's stored title goes through String.valueOf before formatting, so a null title
        // becomes the text null.
        binding.title.setText(FormatUtils.formatText(String.valueOf(holder.title)));
        // Background and text colour each switch between two resources depending on the active
        // flag.
        holder.setBackgroundResource(holder.active ? 2131165295 : 2131165294);
        Context context=holder.getContext();
        int textColor=ColorResolver.getColor(context, holder.active ? 2131034370 : 2131034388);
        binding.title.setTextColor(textColor);
        // The close button and end spacer are complementary: with a cross the button shows and the
        // spacer hides, otherwise the reverse, so exactly one fills the end slot.
        binding.closeButton.setVisibility(holder.hasCross ? View.VISIBLE : View.GONE);
        binding.endSpace.setVisibility(!holder.hasCross ? View.VISIBLE : View.GONE);
        boolean hasIcon=holder.iconResId!=null;
        ImageView icon=binding.icon;
        // With an icon, it is loaded and tinted with the same active-dependent colour as the
        // title; without one, the drawable is cleared and the start spacer takes its place.
        if (hasIcon) {
            Integer iconResId=holder.iconResId;
            Intrinsics.checkNotNull(iconResId);
            icon.setImageDrawable(DrawableResolver.getDrawable(holder.getContext(), iconResId));
            icon.setColorFilter(ColorResolver.getColor(holder.getContext(), holder.active ? 2131034370 : 2131034388));
        } else {
            icon.setImageDrawable(null);
        }
        icon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        binding.startSpace.setVisibility(!hasIcon ? View.VISIBLE : View.GONE);
        Integer badgeNumber=holder.badgeNumber;
        TextView badge=binding.badge;
        // The badge shows only for a positive number: null or 0 hides it, 3 shows it. Its spacer
        // follows the badge's visibility.
        badge.setVisibility(badgeNumber!=null && badgeNumber.intValue()>0 ? View.VISIBLE : View.GONE);
        binding.badgeSpace.setVisibility(badge.getVisibility()==View.VISIBLE ? View.VISIBLE : View.GONE);
        badge.setText(badgeNumber!=null ? FormatUtils.formatNumber(badgeNumber.intValue()) : null);
        // View.setForeground exists only from API 23, so older devices get neither change. A chip
        // is focusable and gets the foreground drawable only when it has a click callback.
        if (Build.VERSION.SDK_INT>=23) {
            holder.setFocusable(holder.onClick!=null);
            holder.setForeground(holder.onClick!=null ? DrawableResolver.getDrawable(holder.getContext(), 2131165296) : null);
        }
    }

    @Override
    public final void b(int position, Object object) {
        ChipView holder=(ChipView)object;
        // Touches no view state; it only passes the position and a message to x.
        x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController modelCollector) {
        // Registers this model with the controller before calling d.
        modelCollector.addInternal(this);
        d(modelCollector);
    }

    @Override
    public final boolean equals(Object o) {
        if (o==this) {
            return true;
        }
        if (!(o instanceof ChipEpoxyModel)) {
            return false;
        }
        // Base fields must match first. Then the flags, icon and title are compared by value, and
        // last the callbacks by nullness only.
        if (!super.equals(o)) {
            return false;
        }
        ChipEpoxyModel chipViewModel=(ChipEpoxyModel)o;
        if (this.active!=chipViewModel.active) {
            return false;
        }
        if (this.hasCross!=chipViewModel.hasCross) {
            return false;
        }
        Integer r_2=this.iconResId;
        if (!(r_2!=null ? r_2.equals(chipViewModel.iconResId) : chipViewModel.iconResId==null)) {
            return false;
        }
        StringAttributeData otherTitle=chipViewModel.title;
        StringAttributeData title=this.title;
        if (!(title!=null ? title.equals(otherTitle) : otherTitle==null)) {
            return false;
        }
        if ((this.onCloseClick==null?1:0)!=(chipViewModel.onCloseClick==null?1:0)) {
            return false;
        }
        return (this.onClick==null?1:0)==(chipViewModel.onClick==null?1:0);
    }

    @Override
    public final void g(Object object) {
        g((ChipView)object);
    }

    @Override
    public final void h(Object object, EpoxyModel previouslyBoundModel) {
        ChipView holder=(ChipView)object;
        // With no earlier chip model to compare against, every property is set through g.
        if (!(previouslyBoundModel instanceof ChipEpoxyModel)) {
            g(holder);
        } else {
            ChipEpoxyModel chipViewModel=(ChipEpoxyModel)previouslyBoundModel;
            // Each setter runs only when this field differs from the earlier model, so unchanged
            // properties leave the view alone; toggling only active, for example, calls setActive
            // and nothing else.
            if (this.active!=chipViewModel.active) {
                holder.setActive(this.active);
            }
            Integer r_2=this.iconResId;
            if (!(r_2!=null ? r_2.equals(chipViewModel.iconResId) : chipViewModel.iconResId==null)) {
                holder.setIconResId(this.iconResId);
            }
            if (this.hasCross!=chipViewModel.hasCross) {
                holder.setHasCross(this.hasCross);
            }
            Lambda objectOrNull$iv=this.onCloseClick;
            // Callbacks are applied again only when exactly one side is set, in line with equals.
            if ((objectOrNull$iv==null?1:0)!=(chipViewModel.onCloseClick==null?1:0)) {
                holder.setOnCloseClick((Function2)objectOrNull$iv);
            }
            StringAttributeData title=this.title;
            StringAttributeData otherTitle=chipViewModel.title;
            if (!(title!=null ? title.equals(otherTitle) : otherTitle==null)) {
                holder.setTitle(title.c(holder.getContext()));
            }
            Lambda objectOrNull$iv2=this.onClick;
            if ((objectOrNull$iv2==null?1:0)!=(chipViewModel.onClick==null?1:0)) {
                holder.setOnClick((Function2)objectOrNull$iv2);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: flags, icon and title count by value, and each callback counts as 0 or
        // 1. The 961 factor is 31 times 31, two mixing steps with nothing added between them.
        int result=((super.hashCode()*1742810335+(this.active?1:0))*31+(this.hasCross?1:0))*31;
        Integer r_1=this.iconResId;
        result=(result+(r_1!=null?r_1.hashCode():0))*961;
        StringAttributeData r_12=this.title;
        result=(result+(r_12!=null?r_12.hashCode():0))*31+(this.onCloseClick!=null?1:0);
        return result*31+(this.onClick!=null?1:0);
    }

    @Override
    public final View j(ViewGroup parent) {
        // -2 is WRAP_CONTENT, for both width and height.
        View chipView=new ChipView(parent.getContext());
        chipView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return chipView;
    }

    @Override
    public final int k() {
        // The view is built in j, so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int l(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the chip fill a whole row at any grid width, for
        // example 3 of 3 spans.
        return totalSpanCount;
    }

    @Override
    public final int m() {
        return 0;
    }

    @Override
    public final EpoxyModel n(long id) {
        super.n(id);
        // Returns this after setting the id, so calls can be chained.
        return this;
    }

    @Override
    public final String toString() {
        return "ChipViewModel_{identifier_Long=null, identifierStr_String=null, active_Boolean=" + this.active
                + ", hasCross_Boolean=" + this.hasCross + ", iconResId_Integer=" + this.iconResId
                + ", badgeNumber_Integer=null, title_StringAttributeData=" + this.title + "}" + super.toString();
    }

    @Override
    public final void w(Object object) {
        // Clears the badge and both callbacks on the view, and leaves the other properties as last
        // set.
        ChipView chipView=(ChipView)object;
        chipView.setBadgeNumber((Integer)null);
        chipView.setOnCloseClick((Function2)null);
        chipView.setOnClick((Function2)null);
    }

    /**
     * Sets every model field on the view, resolves the title against the view's context, and
     * resets identifier, identifierStr and badge to null because the model holds none of them.
     */
    public final void g(ChipView holder) {
        holder.setActive(this.active);
        holder.setIconResId(this.iconResId);
        holder.setHasCross(this.hasCross);
        holder.setIdentifier((Long)null);
        holder.setOnCloseClick((Function2)this.onCloseClick);
        holder.setBadgeNumber((Integer)null);
        holder.setTitle(this.title.c(holder.getContext()));
        holder.setIdentifierStr((String)null);
        holder.setOnClick((Function2)this.onClick);
    }
}
