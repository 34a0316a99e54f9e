/*
 * Epoxy model for a CancelInfoView built in code, holding a total night count, a cancelled night
 * count and a click listener. Epoxy calls handlePreBind, then one of the bind overloads, which
 * pushes the fields into the view's setters, then handlePostBind, which renders both counts as
 * styled text. Equality and hashing look at the listener only by whether it is set. The
 * builder-style setters call onMutation so that a change to a model already added to a controller
 * is rejected, and unbind drops the listener.
 */
package app.ui.cancelinfo;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import databinding.CancelInfoBinding;

import app.di.FormatUtils;

public final class CancelInfoModel extends EpoxyModel implements GeneratedModel<CancelInfoView> {
    public int totalNights = 0;
    public int cancelledNights = 0;
    public View.OnClickListener cancelledOnClick = null;

    @Override
    public final void handlePostBind(CancelInfoView object, int i2) {
        CancelInfoView cancelInfoView = object;
        // Compares the current state against the state recorded when the model was added, so
        // setter calls made during bind fail here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
        CancelInfoBinding binding = cancelInfoView.binding;
        TextView tvNight1 = binding.totalNightsText;
        // The counts are read back from the view, not from this model, so this step depends on
        // bind having passed them to the view first.
        CharSequence value = FormatUtils.formatLocalized(cancelInfoView.totalNights);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        StyleSpan styleSpan = new StyleSpan(1);
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(value);
        // The span runs from start to the length just after the number, so it covers only the
        // number; for example, a formatted "12" gets a span over 0..2, and the space and suffix
        // appended next stay unstyled.
        spannableStringBuilder.setSpan(styleSpan, start, spannableStringBuilder.length(), 17);
        spannableStringBuilder.append(" ");
        spannableStringBuilder.append("\u0634\u0628");
        tvNight1.setText(new SpannedString(spannableStringBuilder));
        // Same construction for the cancelled count, using a separate builder so that its span
        // again starts at 0.
        CharSequence value2 = FormatUtils.formatLocalized(cancelInfoView.cancelledNights);
        SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder();
        StyleSpan styleSpan2 = new StyleSpan(1);
        int start2 = spannableStringBuilder4.length();
        spannableStringBuilder4.append(value2);
        spannableStringBuilder4.setSpan(styleSpan2, start2, spannableStringBuilder4.length(), 17);
        spannableStringBuilder4.append(" ");
        spannableStringBuilder4.append("\u0634\u0628");
        SpannedString s2 = new SpannedString(spannableStringBuilder4);
        binding.cancelledNightsText.setText(s2);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, CancelInfoView object, int i2) {
        CancelInfoView cancelInfoView = object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CancelInfoModel) || !super.equals(obj)) {
            return false;
        } else {
            CancelInfoModel otherModel = (CancelInfoModel) obj;
            otherModel.getClass();
            if (totalNights != otherModel.totalNights) {
                return false;
            } else if (cancelledNights != otherModel.cancelledNights) {
                return false;
            } else {
                // Listeners compare only by presence, so replacing one non-null listener with
                // another still leaves the two models equal.
                return (cancelledOnClick == null) == (otherModel.cancelledOnClick == null);
            }
        }
    }

    @Override
    public final void bind(Object obj) {
        CancelInfoView cancelInfoView = (CancelInfoView) obj;
        cancelInfoView.setTotalNights(totalNights);
        cancelInfoView.setCancelledNights(cancelledNights);
        cancelInfoView.setCancelledOnClick(cancelledOnClick);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        CancelInfoView cancelInfoView = (CancelInfoView) obj;
        // Without a comparable previous model, every field is pushed; otherwise only the fields
        // that differ are pushed.
        if (!(previousModel instanceof CancelInfoModel)) {
            cancelInfoView.setTotalNights(totalNights);
            cancelInfoView.setCancelledNights(cancelledNights);
            cancelInfoView.setCancelledOnClick(cancelledOnClick);
            return;
        }
        CancelInfoModel otherModel = (CancelInfoModel) previousModel;
        int i2 = totalNights;
        if (i2 != otherModel.totalNights) {
            cancelInfoView.setTotalNights(i2);
        }
        int i3 = cancelledNights;
        if (i3 != otherModel.cancelledNights) {
            cancelInfoView.setCancelledNights(i3);
        }
        View.OnClickListener onClickListener = cancelledOnClick;
        // Matching equals, a new listener is pushed only when it goes from set to unset or back; a
        // swap between two non-null listeners is not applied here.
        if ((onClickListener == null) != (otherModel.cancelledOnClick == null)) {
            cancelInfoView.setCancelledOnClick(onClickListener);
        }
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Mixes the fields in equals order; for example, counts 3 and 1 with a listener set give
        // ((h*28629151+3)*31+1)*31+1 for super hash h, with int overflow wrapping around.
        return (((result * 28629151 + totalNights) * 31 + cancelledNights) * 31 + (cancelledOnClick != null ? 1 : 0));
    }

    @Override
    public final void unbind(Object obj) {
        CancelInfoView cancelInfoView = (CancelInfoView) obj;
        // Clears the listener on unbind so that a recycled view stops invoking this model's
        // handler.
        cancelInfoView.setCancelledOnClick(null);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        // The view is created in code with full-width, content-height layout params, which is why
        // no layout resource id is ever used.
        View view = new CancelInfoView(viewGroup.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i2, int i3, int i4) {
        // Returns the first argument, which is the total span count in Epoxy's signature, so the
        // item spans the full row.
        return i2;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long j2) {
        super.id(j2);
        return this;
    }

    @Override
    public final String toString() {
        return "CancelInfoViewModel_{totalNights_Int=" + totalNights + ", cancelledNights_Int=" + cancelledNights + ", cancelledOnClick_OnClickListener=" + cancelledOnClick + "}" + super.toString();
    }

    // The setters that the request detail's controller (HostingDetailController) calls.
    public final CancelInfoModel cancelledNights(int cancelledNights) {
        // onMutation runs before the write, so a change to an already-added model is caught before
        // any state changes.
        onMutation();
        this.cancelledNights = cancelledNights;
        return this;
    }

    public final CancelInfoModel totalNights(int totalNights) {
        onMutation();
        this.totalNights = totalNights;
        return this;
    }

    public final CancelInfoModel cancelledOnClick(View.OnClickListener cancelledOnClick) {
        onMutation();
        this.cancelledOnClick = cancelledOnClick;
        return this;
    }
}
