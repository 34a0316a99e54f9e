/*
 * Epoxy model for one referral statistic card, made of a number, a count-type label and a title,
 * with both labels held as string resource data. bind resolves the labels to text with the view's
 * context and stores all three values on the view. handlePostBind then copies the number and count
 * type into a nested info card and writes the formatted number, the label and the title into their
 * text views. The diffing bind sets only the values that differ from the previous model, and
 * equality and hash cover all three.
 */
package app.models;

import app.di.FormatUtils;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import ir.cyvimex.widget.referral.InfoCardView;

import app.referral.InfoCardBinding;
import app.referral.ReferralInfoBinding;

public final class InfoModel
        extends EpoxyModel
        implements GeneratedModel<ReferralInfoView> {
    public int number = 0;
    /**
     * Both label holders are final and created once; the setters change their contents, so equals
     * compares their data rather than the reference.
     */
    public final StringAttributeData countType = new StringAttributeData(0);
    public final StringAttributeData title = new StringAttributeData(0);

    @Override
    public final void handlePostBind(ReferralInfoView obj, int i) {
        ReferralInfoView holder = obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        ReferralInfoBinding binding = holder.getBinding();
        // Number and count type go to the inner card first, and the card's text views are then
        // filled from the card's own getters, so they show what the card stored.
        binding.infoCard.setNumber(holder.getNumber());
        CharSequence holderCountType = holder.getCountType();
        InfoCardView infoCard = binding.infoCard;
        infoCard.setCountType(holderCountType);
        InfoCardBinding cardBinding = infoCard.getBinding();
        // The int passes through FormatUtils.formatLocalized to give the displayed number text.
        cardBinding.numberText.setText(FormatUtils.formatLocalized(infoCard.getNumber()));
        cardBinding.countTypeText.setText(infoCard.getCountType());
        binding.titleText.setText(holder.getTitle());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ReferralInfoView obj, int i) {
        ReferralInfoView holder = obj;
        // Runs before bind and catches a model mutated after it was added but before binding.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            i
        );
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Adds the model first, then records its state for the validation checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so any request for a layout resource is an error.
        throw new UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically."
        );
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes the card fill a whole grid row.
        return i;
    }

    @Override
    public final void unbind(Object obj) {
        ReferralInfoView holder = (ReferralInfoView) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof InfoModel)) return false;
        if (!super.equals(obj)) return false;
        InfoModel that = (InfoModel) obj;
        // The number is compared first as the cheapest check, then both label holders by their
        // data.
        if (number != that.number) return false;
        if ((countType == null) != (that.countType == null)) return false;
        if (countType != null && !countType.equals(that.countType)) return false;
        if ((title == null) != (that.title == null)) return false;
        if (title != null && !title.equals(that.title)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + number;
        result = 31 * result + (countType != null ? countType.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public final void bind(Object obj) {
        ReferralInfoView holder = (ReferralInfoView) obj;
        // The resource IDs stored by countType(int) and title(int) become text here through the
        // view's context.
        holder.setCountType(countType.toString(holder.getContext()));
        holder.setTitle(title.toString(holder.getContext()));
        holder.setNumber(number);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        ReferralInfoView holder = (ReferralInfoView) obj;
        // With no same-type previous model, all three values are set as in the full bind.
        if (!(previousModel instanceof InfoModel)) {
            holder.setCountType(countType.toString(holder.getContext()));
            holder.setTitle(title.toString(holder.getContext()));
            holder.setNumber(number);
            return;
        }
        InfoModel that = (InfoModel) previousModel;
        // Labels are compared as stored resource data, so an unchanged ID skips the string lookup
        // and the setter.
        if ((countType == null) != (that.countType == null) ||
                (countType != null && !countType.equals(that.countType))
        ) {
            holder.setCountType(countType.toString(holder.getContext()));
        }
        if ((title == null) != (that.title == null) ||
                (title != null && !title.equals(that.title))
        ) {
            holder.setTitle(title.toString(holder.getContext()));
        }
        // Equal numbers skip setNumber.
        if (number != that.number) {
            holder.setNumber(number);
        }
    }

    @Override
    public final String toString() {
        return "InfoViewModel_{"
            + "number_Int="
            + number
            + ", countType_StringAttributeData="
            + countType
            + ", title_StringAttributeData="
            + title
            + "}"
            + super.toString();
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View v = new ReferralInfoView(viewGroup.getContext());
        // Fills the parent's width and wraps its content height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final InfoModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final InfoModel number(int number) {
        // onMutation runs before each write so a change after adding can be flagged.
        onMutation();
        this.number = number;
        return this;
    }

    public final InfoModel countType(int countType) {
        onMutation();
        // Stores a string resource ID with no format arguments; its text is looked up only at bind
        // time.
        this.countType.setValue(countType, (Object[]) null);
        return this;
    }

    public final InfoModel title(int title) {
        onMutation();
        this.title.setValue(title, (Object[]) null);
        return this;
    }
}
