/*
 * Builds the single Epoxy model of the new-account form from two inputs. The LoadState-wrapped
 * form state supplies the names and the card, account and sheba numbers, and the BankEntity
 * supplies the bank name. Each text field is wired to a TextHandler and the bank and submit
 * buttons to ActionHandlers, and all of them forward to the stored listener. Each build creates a
 * fresh model, so the form shows only what the latest arguments carry.
 */
package ir.cyvimex.bankaccount.addaccount;

import app.core.bankaccount.addaccount.NewAccountListener;
import app.core.common.state.LoadState;
import app.model.BankEntity;
import app.core.ui.withdraw.WithdrawFormModel_;
import app.core.ui.withdraw.WithdrawFormState;

import com.airbnb.epoxy.Typed2EpoxyController;

public final class NewAccountController extends Typed2EpoxyController<LoadState<WithdrawFormState>, BankEntity> {
  /**
   * Read by TextHandler and ActionHandler through their owner reference.
   */
  final NewAccountListener newAccountListener;

  public NewAccountController(NewAccountListener newAccountListener) {
    this.newAccountListener = newAccountListener;
  }

  @Override
  public void buildModels(LoadState<WithdrawFormState> formState, BankEntity data) {
    WithdrawFormModel_ model = new WithdrawFormModel_();
    // A fixed id makes Epoxy treat each rebuild as the same row and diff it in place rather than
    // replace it.
    model.id("new-account-form");
    WithdrawFormState state;
    // A null LoadState, or one without data, leaves the field null; getData is re-read for each
    // field.
    String firstName = (formState != null && (state = formState.getData()) != null) ? state.firstName : null;
    model.markChanged();
    model.firstName = firstName;
    String lastName = (formState != null && (state = formState.getData()) != null) ? state.lastName : null;
    model.markChanged();
    model.lastName = lastName;
    String cardNumber = (formState != null && (state = formState.getData()) != null) ? state.cardNumber : null;
    model.markChanged();
    model.cardNumber = cardNumber;
    String bankName = data == null ? null : data.getBankName();
    model.markChanged();
    model.bankName = bankName;
    String accountNumber = (formState != null && (state = formState.getData()) != null) ? state.accountNumber : null;
    model.markChanged();
    model.accountNumber = accountNumber;
    String shebaNumber = (formState != null && (state = formState.getData()) != null) ? state.shebaNumber : null;
    model.markChanged();
    model.shebaNumber = shebaNumber;
    // In TextHandler, indices 0 to 4 map to first name, last name, card, sheba and account number;
    // in ActionHandler, 0 is the bank click and 1 is submit.
    TextHandler firstNameChanged = new TextHandler(0, this);
    model.markChanged();
    model.firstNameChanged = firstNameChanged;
    TextHandler lastNameChanged = new TextHandler(1, this);
    model.markChanged();
    model.lastNameChanged = lastNameChanged;
    TextHandler cardNumberChanged = new TextHandler(2, this);
    model.markChanged();
    model.cardNumberChanged = cardNumberChanged;
    TextHandler shebaNumberChanged = new TextHandler(3, this);
    model.markChanged();
    model.shebaNumberChanged = shebaNumberChanged;
    TextHandler accountNumberChanged = new TextHandler(4, this);
    model.markChanged();
    model.accountNumberChanged = accountNumberChanged;
    ActionHandler bankClicked = new ActionHandler(0, this);
    model.markChanged();
    model.bankClicked = bankClicked;
    ActionHandler submitClicked = new ActionHandler(1, this);
    model.markChanged();
    model.submitClicked = submitClicked;
    add(model);
  }
}
