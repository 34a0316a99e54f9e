/*
 * Builds the Epoxy model list for the withdraw screen from a balance load state, a form state and
 * a loading flag. The balance part depends on the load state: a progress model, an error layout or
 * a balance layout. A withdraw form model is then always added after it. The form's amount edits
 * and its two buttons are wired to the WithdrawListener given at construction, through
 * AmountChangeLambda and WithdrawAction objects.
 */
package ir.cyvimex.wallet.withdraw;

import app.core.data.state.LoadState;
import app.core.ui.ProgressModel;
import app.core.ui.balance.BalanceLayoutModel_;
import app.core.ui.balance.BalanceModel;
import app.core.ui.form.WithdrawFormState;
import app.core.ui.placeholder.ErrorLayoutModel;
import app.core.ui.withdraw.WithdrawFormModel_;
import app.core.wallet.withdraw.WithdrawListener;

import com.airbnb.epoxy.Typed3EpoxyController;

import ir.cyvimex.widget.ProgressView;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import n0.d.a.e1;
import n0.d.a.t;
import n0.d.a.x0_2;

import s0.q.c.i;

public final class WithdrawController extends Typed3EpoxyController<LoadState<BalanceModel>, WithdrawFormState, Boolean> {
    /**
     * Package-visible so that WithdrawAction can reach the listener through its owner reference.
     */
    final WithdrawListener withdrawListener;

    public WithdrawController(WithdrawListener withdrawListener) {
        i.f(withdrawListener, "withdrawListener");
        this.withdrawListener = withdrawListener;
    }

    @Override
    public void buildModels(LoadState<BalanceModel> loadState, WithdrawFormState withdrawFormState, Boolean isLoading) {
        // Unboxes the flag, so a null Boolean fails here with a NullPointerException before any
        // model is built.
        buildModels(loadState, withdrawFormState, isLoading.booleanValue());
    }

    public void buildModels(LoadState<BalanceModel> loadState, WithdrawFormState withdrawFormState, boolean isLoading) {
        // At most one balance-area model is added, chosen by the load state's subtype; any other
        // subtype adds nothing here and only the form appears.
        if (loadState instanceof LoadState.LoadingState) {
            t<ProgressView> progressModel = new ProgressModel();
            progressModel.R0("progress");
            add(progressModel);
        } else if (loadState instanceof LoadState.ErrorState) {
            ErrorLayoutModel errorLayoutModel = new ErrorLayoutModel();
            errorLayoutModel.R0("error-layout");
            // Clicks on the error placeholder do nothing.
            x0_2<ErrorLayoutModel, PlaceholderView> clickListener = (model, parentView, clickedView, position) -> {
            };
            errorLayoutModel.W0();
            errorLayoutModel.clickListener = new e1<>(clickListener);
            // Passes the error carried by the ErrorState to the placeholder.
            errorLayoutModel.error(((LoadState.ErrorState) loadState).error);
            add(errorLayoutModel);
        } else if (loadState instanceof LoadState.ContentState) {
            BalanceLayoutModel_ balanceLayoutModel_ = new BalanceLayoutModel_();
            balanceLayoutModel_.R0("balance-layout");
            // The ContentState model is cast to BalanceModel, matching the controller's type
            // argument.
            BalanceModel model = (BalanceModel) ((LoadState.ContentState) loadState).model;
            balanceLayoutModel_.model(model);
            add(balanceLayoutModel_);
        }
        // Added in every load state, after the balance-area model, so the form always appears
        // below it.
        WithdrawFormModel_ withdrawFormModel_ = new WithdrawFormModel_();
        withdrawFormModel_.R0("withdraw-form");
        // A null form state leaves amount, helper and error text all null instead of failing.
        String str = withdrawFormState != null ? withdrawFormState.amountText : null;
        withdrawFormModel_.W0();
        withdrawFormModel_.amountText = str;
        String str2 = withdrawFormState != null ? withdrawFormState.helperText : null;
        withdrawFormModel_.W0();
        withdrawFormModel_.helperText = str2;
        String str3 = withdrawFormState != null ? withdrawFormState.errorText : null;
        withdrawFormModel_.W0();
        withdrawFormModel_.errorText = str3;
        // Forwards every amount edit to the listener.
        final class AmountChangeLambda extends Lambda implements Function1<String, Unit> {
            AmountChangeLambda() {
                super(1);
            }

            @Override
            public Unit invoke(String it) {
                // Reads the listener on each edit rather than capturing it when the lambda is
                // built.
                WithdrawListener listener = WithdrawController.this.withdrawListener;
                i.e(it, "it");
                listener.onAmountChanged(it);
                return Unit.INSTANCE;
            }
        }
        AmountChangeLambda amountChangeLambda = new AmountChangeLambda();
        withdrawFormModel_.W0();
        withdrawFormModel_.amountChangeListener = amountChangeLambda;
        // Index 0 makes this action call onPrimaryActionClicked.
        WithdrawAction primaryAction = new WithdrawAction(0, this);
        withdrawFormModel_.W0();
        withdrawFormModel_.primaryActionListener = primaryAction;
        // Index 1 makes this action call onSecondaryActionClicked.
        WithdrawAction secondaryAction = new WithdrawAction(1, this);
        withdrawFormModel_.W0();
        withdrawFormModel_.secondaryActionListener = secondaryAction;
        add(withdrawFormModel_);
    }
}
