/*
 * Epoxy model for one bank card row whose view is built in code rather than inflated from a
 * layout. Four string attributes (owner, bank, iban and card) are resolved against the view's
 * Context at bind time and passed to the BankCardView setters. equals and hashCode cover the same
 * four attributes, so Epoxy's diffing notices when one changes. When it rebinds over a previous
 * model of this type, only the differing attributes are set again, and the pre- and post-bind
 * hooks check that the model was not altered after it was added.
 */
package app.bank.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

public final class BankAccountModel extends EpoxyModel implements GeneratedModel<BankCardView> {
    /**
     * Each attribute is final and created here, so bindViews can dereference all four directly.
     */
    public final StringAttributeData owner = new StringAttributeData(0);
    public final StringAttributeData bank = new StringAttributeData(0);
    public final StringAttributeData iban = new StringAttributeData(0);
    public final StringAttributeData card = new StringAttributeData(0);

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController controller) {
        // addWithDebugValidation runs after the base registration, so the validate calls in the
        // bind hooks have the state at add time to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals compares the base model's state, such as its id, first. Two models with
        // identical strings but different ids are therefore unequal.
        if (!(o instanceof BankAccountModel) || !super.equals(o)) {
            return false;
        }
        BankAccountModel other = (BankAccountModel) o;
        StringAttributeData thisOwner = this.owner;
        StringAttributeData otherOwner = other.owner;
        if (thisOwner == null ? otherOwner != null : !thisOwner.equals(otherOwner)) {
            return false;
        }
        StringAttributeData thisBank = this.bank;
        StringAttributeData otherBank = other.bank;
        if (thisBank == null ? otherBank != null : !thisBank.equals(otherBank)) {
            return false;
        }
        StringAttributeData thisIban = this.iban;
        StringAttributeData otherIban = other.iban;
        if (thisIban == null ? otherIban != null : !thisIban.equals(otherIban)) {
            return false;
        }
        StringAttributeData thisCard = this.card;
        StringAttributeData otherCard = other.card;
        return thisCard == null ? otherCard == null : thisCard.equals(otherCard);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource; a request for one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Chains the base hash and each attribute's hash in a fixed order, counting a null
        // attribute as 0. Models that are equal by equals therefore hash alike.
        int hashCode = super.hashCode() * 28629151;
        StringAttributeData ownerData = this.owner;
        int hashCode2 = (hashCode + (ownerData != null ? ownerData.hashCode() : 0)) * 31;
        StringAttributeData bankData = this.bank;
        int hashCode3 = (hashCode2 + (bankData != null ? bankData.hashCode() : 0)) * 31;
        StringAttributeData ibanData = this.iban;
        int hashCode4 = (hashCode3 + (ibanData != null ? ibanData.hashCode() : 0)) * 31;
        StringAttributeData cardData = this.card;
        return hashCode4 + (cardData != null ? cardData.hashCode() : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id) {
        // Returns this model so that calls can be chained on the concrete type; the id itself is
        // stored by the base class.
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup parent) {
        BankCardView bankCardView = new BankCardView(parent.getContext());
        // Full width with content height, so each card spans the list and grows with its text.
        bankCardView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bankCardView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes the card fill a full grid row, for example all 3
        // spans of a 3-column layout.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BankCardView view, int position) {
        BankCardView bankCardView = view;
        // Fails with this message if the model's state differs from the state it had when it was
        // added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(BankCardView view, int position) {
        BankCardView bankCardView = view;
        // The same check after binding, which catches a change made inside the bind call itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object view) {
        bindViews((BankCardView) view);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object view, EpoxyModel previousModel) {
        BankCardView bankCardView = (BankCardView) view;
        // Without a previous model of this type there is nothing to diff against, so every field
        // is set.
        if (!(previousModel instanceof BankAccountModel)) {
            bindViews(bankCardView);
            return;
        }
        BankAccountModel bankAccountModel = (BankAccountModel) previousModel;
        // Each setter runs only when its attribute differs from the previous model's. For example,
        // a changed IBAN with the same owner, bank and card calls only setIban.
        StringAttributeData thisIban = this.iban;
        StringAttributeData previousIban = bankAccountModel.iban;
        if (thisIban != null ? !thisIban.equals(previousIban) : previousIban != null) {
            bankCardView.setIban(thisIban.toString(bankCardView.getContext()));
        }
        StringAttributeData thisBank = this.bank;
        StringAttributeData previousBank = bankAccountModel.bank;
        if (thisBank != null ? !thisBank.equals(previousBank) : previousBank != null) {
            bankCardView.setBank(thisBank.toString(bankCardView.getContext()));
        }
        StringAttributeData thisCard = this.card;
        StringAttributeData previousCard = bankAccountModel.card;
        if (thisCard != null ? !thisCard.equals(previousCard) : previousCard != null) {
            bankCardView.setCard(thisCard.toString(bankCardView.getContext()));
        }
        StringAttributeData thisOwner = this.owner;
        StringAttributeData previousOwner = bankAccountModel.owner;
        if (thisOwner != null ? !thisOwner.equals(previousOwner) : previousOwner != null) {
            bankCardView.setOwner(thisOwner.toString(bankCardView.getContext()));
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object view) {
        // Nothing is attached to the view, so unbinding has nothing to release.
        BankCardView bankCardView = (BankCardView) view;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "BankAccountViewModel_{owner_StringAttributeData=" + this.owner + ", bank_StringAttributeData=" + this.bank + ", iban_StringAttributeData=" + this.iban + ", card_StringAttributeData=" + this.card + "}" + super.toString();
    }

    /**
     * Sets all four fields unconditionally, in the order iban, bank, card, owner, each resolved to
     * a String with the view's Context.
     */
    public final void bindViews(BankCardView bankCardView) {
        Context context = bankCardView.getContext();
        bankCardView.setIban(this.iban.toString(context));
        bankCardView.setBank(this.bank.toString(bankCardView.getContext()));
        bankCardView.setCard(this.card.toString(bankCardView.getContext()));
        bankCardView.setOwner(this.owner.toString(bankCardView.getContext()));
    }
}
