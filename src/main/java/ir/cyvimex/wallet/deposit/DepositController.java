/*
 * Turns two load states, the wallet balance and the payment methods, into the deposit screen's
 * Epoxy models. Loading takes priority, then a balance error, then a gateway error, each shown as
 * a single full-height model. When both states succeed it shows the balance followed by a deposit
 * form listing the gateways. Retry, amount and gateway taps are forwarded to the DepositListener.
 */
package ir.cyvimex.wallet.deposit;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.Typed2EpoxyController;

import ir.cyvimex.app.R;
import ir.cyvimex.core.state.LoadState;
import ir.cyvimex.data.model.PaymentMethod;
import ir.cyvimex.ext.ViewUtils;
import ir.cyvimex.ui.ProgressModel;
import ir.cyvimex.ui.balance.BalanceLayoutModel;
import ir.cyvimex.ui.balance.BalanceModel;
import ir.cyvimex.ui.deposit.DepositFormModel;
import ir.cyvimex.ui.gateway.PaymentGateway;
import ir.cyvimex.ui.placeholder.ErrorLayoutModel;
import ir.cyvimex.wallet.contract.DepositListener;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DepositController extends Typed2EpoxyController {
    /**
     * Receives every user action from the built models: the two retries, the entered amount and
     * the chosen gateway.
     */
    private final DepositListener depositListener;

    public DepositController(DepositListener depositListener) {
        this.depositListener = depositListener;
    }

    private static final void buildModels$lambda_2$lambda_1(DepositController depositController, ErrorLayoutModel model, PlaceholderView placeholderView, View view, int position) {
        depositController.depositListener.retryBalance();
    }

    private static final void buildModels$lambda_4$lambda_3(DepositController depositController, ErrorLayoutModel model, PlaceholderView placeholderView, View view, int position) {
        depositController.depositListener.retryGateways();
    }

    @Override
    public void buildModels(Object balanceState, Object gatewaysState) {
        buildModels((LoadState) balanceState, (LoadState) gatewaysState);
    }

    public void buildModels(LoadState<BalanceModel> balanceModelLoadState, LoadState<? extends List<? extends PaymentMethod>> paymentMethodsLoadState) {
        // Either state loading hides everything else. For example, a loading balance with failed
        // gateways shows only the progress model.
        if ((balanceModelLoadState instanceof LoadState.LoadingState) || (paymentMethodsLoadState instanceof LoadState.LoadingState)) {
            ProgressModel progressModel = new ProgressModel();
            // The fixed string ids keep each model identifiable across rebuilds for Epoxy's
            // diffing.
            progressModel.id("progress-full");
            progressModel.W0();
            progressModel.fullHeight = true;
            add(progressModel);
            return;
        }
        // The balance error is checked first, so when both requests fail only the balance retry
        // appears, and its button calls retryBalance.
        if (balanceModelLoadState instanceof LoadState.ErrorState) {
            ErrorLayoutModel errorLayoutModel = new ErrorLayoutModel();
            errorLayoutModel.id("balance-error");
            errorLayoutModel.W0();
            errorLayoutModel.fullHeight = true;
            errorLayoutModel.message(((LoadState.ErrorState) balanceModelLoadState).error);
            errorLayoutModel.buttonText(R.string.try_again);
            errorLayoutModel.buttonClickListener((OnModelClickListener<ErrorLayoutModel, PlaceholderView>) (model, placeholderView, view, position) -> buildModels$lambda_2$lambda_1(this, model, placeholderView, view, position));
            add(errorLayoutModel);
            return;
        }
        // Reached only when the balance did not fail. The retry button calls retryGateways.
        if (paymentMethodsLoadState instanceof LoadState.ErrorState) {
            ErrorLayoutModel errorLayoutModel2 = new ErrorLayoutModel();
            errorLayoutModel2.id("gateway-error");
            errorLayoutModel2.W0();
            errorLayoutModel2.fullHeight = true;
            errorLayoutModel2.message(((LoadState.ErrorState) paymentMethodsLoadState).error);
            errorLayoutModel2.buttonText(R.string.try_again);
            errorLayoutModel2.buttonClickListener((OnModelClickListener<ErrorLayoutModel, PlaceholderView>) (model, placeholderView, view, position) -> buildModels$lambda_4$lambda_3(this, model, placeholderView, view, position));
            add(errorLayoutModel2);
            return;
        }
        // Any other combination of states adds no models.
        if ((balanceModelLoadState instanceof LoadState.SuccessState) && (paymentMethodsLoadState instanceof LoadState.SuccessState)) {
            BalanceLayoutModel balanceLayoutModel = new BalanceLayoutModel();
            balanceLayoutModel.id("balance-layout");
            balanceLayoutModel.balance((BalanceModel) ((LoadState.SuccessState) balanceModelLoadState).data);
            add(balanceLayoutModel);
            DepositFormModel depositFormModel = new DepositFormModel();
            depositFormModel.id("deposit-form");
            Function1<String, Unit> amountListener = amount -> {
                depositListener.onAmountEntered(amount);
                return Unit.INSTANCE;
            };
            depositFormModel.W0();
            depositFormModel.amountListener = amountListener;
            Iterable<PaymentMethod> paymentMethods = (Iterable<PaymentMethod>) ((LoadState.SuccessState) paymentMethodsLoadState).data;
            // The list is pre-sized through collectionSizeOrDefault, with 10 as the fallback
            // capacity.
            ArrayList<PaymentGateway> gateways = new ArrayList<>(ViewUtils.collectionSizeOrDefault(paymentMethods, 10));
            for (PaymentMethod paymentMethod : paymentMethods) {
                PaymentGateway gateway;
                // Offline methods keep their id, name and description. Online methods also carry
                // an icon URL and a redirect URL.
                if (paymentMethod instanceof PaymentMethod.Offline) {
                    PaymentMethod.Offline offlineMethod = (PaymentMethod.Offline) paymentMethod;
                    gateway = new PaymentGateway.OfflineGateway(offlineMethod.id, offlineMethod.name, offlineMethod.description);
                } else {
                    if (!(paymentMethod instanceof PaymentMethod.Online)) {
                        // Any other PaymentMethod subtype aborts the whole model build with this
                        // exception.
                        throw new NoWhenBranchMatchedException();
                    }
                    PaymentMethod.Online onlineMethod = (PaymentMethod.Online) paymentMethod;
                    gateway = new PaymentGateway.OnlineGateway(onlineMethod.id, onlineMethod.name, onlineMethod.description, onlineMethod.iconUrl, onlineMethod.redirectUrl);
                }
                gateways.add(gateway);
            }
            depositFormModel.W0();
            depositFormModel.gateways = gateways;
            // Forwards the id of the gateway the user picks.
            Function1<Long, Unit> gatewayListener = gatewayId -> {
                depositListener.onGatewaySelected(gatewayId);
                return Unit.INSTANCE;
            };
            depositFormModel.W0();
            depositFormModel.gatewayListener = gatewayListener;
            add(depositFormModel);
        }
    }
}
