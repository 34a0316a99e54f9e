/*
 * Epoxy model for a BankCardView built in code, carrying no values of its own. Both g, and h with
 * a predecessor of another type, clear every view property. The method a copies whatever the view
 * then holds into its binding's text and image views. Equality and hashing rest only on the base
 * model state.
 */
package models;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import focus.FocusDirectionMapper;
import app.di.FormatUtils;

public final class BankCardModel extends EpoxyModel implements GeneratedModel<BankCardView> {
    @Override
    public final int l(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public final void a(int position, Object obj) {
        String text;
        BankCardView bankCardView = (BankCardView) obj;
        x(position, "The model was changed during the bind call.");
        // Values come from the view's own fields, not from the model, so they reflect the view's
        // last setter calls.
        TextView textView = bankCardView.binding.cardNumberView;
        CharSequence cardNumber = bankCardView.cardNumber;
        // A null card number, or one whose toString is null, sets null text; otherwise the string
        // is normalized by FormatUtils and then formatted.
        String formatted = (cardNumber == null || (text = cardNumber.toString()) == null) ? null : FormatUtils.format(FormatUtils.normalize(text));
        textView.setText(formatted);
        bankCardView.binding.ownerNameView.setText(bankCardView.ownerName);
        ImageView imageView = bankCardView.binding.bankIcon;
        RequestManager requestManager = FocusDirectionMapper.requestManager(imageView);
        CharSequence iconUrl = bankCardView.bankIconUrl;
        ((RequestBuilder) requestManager.b(Drawable.class).C(iconUrl).i(2131165600)).B(imageView);
    }

    @Override
    public final void b(int position, Object obj) {
        BankCardView bankCardView = (BankCardView) obj;
        x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BankCardModel)) {
            return false;
        }
        // No fields of this class are compared, so equality rests solely on super.equals.
        if (!super.equals(obj)) {
            return false;
        }
        ((BankCardModel) obj).getClass();
        return true;
    }

    @Override
    public final void g(Object obj) {
        BankCardView bankCardView = (BankCardView) obj;
        // Every property gets null or 0L, because the model holds no values to bind.
        bankCardView.setCardNumber(null);
        bankCardView.setOwnerName(null);
        bankCardView.setBankName(null);
        bankCardView.setGatewayId(0L);
        bankCardView.setBankIconUrl(null);
    }

    @Override
    public final void h(Object obj, EpoxyModel previousModel) {
        BankCardView bankCardView = (BankCardView) obj;
        // A predecessor of another type gets the same reset as g. A BankCardModel predecessor
        // leaves the view untouched, since there is nothing to diff.
        if (!(previousModel instanceof BankCardModel)) {
            bankCardView.setCardNumber(null);
            bankCardView.setOwnerName(null);
            bankCardView.setBankName(null);
            bankCardView.setGatewayId(0L);
            bankCardView.setBankIconUrl(null);
            return;
        }
        BankCardModel bankCardModel = (BankCardModel) previousModel;
        bankCardModel.getClass();
        bankCardModel.getClass();
        bankCardModel.getClass();
        bankCardModel.getClass();
    }

    @Override
    public final int hashCode() {
        // (int) 0L adds nothing, so the result is the base hash times 28629151 times 923521, which
        // is 31 to the ninth power, wrapping on int overflow.
        return (super.hashCode() * 28629151 + (int) 0L) * 923521;
    }

    @Override
    public final void w(Object obj) {
        BankCardView bankCardView = (BankCardView) obj;
    }

    @Override
    public final View j(ViewGroup viewGroup) {
        BankCardView bankCardView = new BankCardView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        bankCardView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bankCardView;
    }

    @Override
    public final int k() {
        // The view comes from j, so there is no layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int m() {
        return 0;
    }

    @Override
    public final EpoxyModel n(long id) {
        super.n(id);
        return this;
    }

    @Override
    public final String toString() {
        // The string lists fixed default values, not the state of any bound view.
        return "BankCardViewModel_{gatewayId_Long=0, bankName_CharSequence=null, bankIconUrl_CharSequence=null, cardNumber_CharSequence=null, ownerName_CharSequence=null}" + super.toString();
    }
}
