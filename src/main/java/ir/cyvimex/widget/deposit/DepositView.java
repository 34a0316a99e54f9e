/*
 * Combines an amount input field with a gateway selector and keeps the selected gateway id and the
 * gateway list as its own state. The constructor inflates the layout, stacks it vertically, and
 * hooks a text watcher to the amount field and a selection callback to the selector. Selection
 * changes arrive through updateSelectedGateway, which stores the id and pushes both list and
 * selection back into the selector. A new gateway list given through setGateways appears only
 * after refreshGateways.
 */
package ir.cyvimex.widget.deposit;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.widget.deposit.AmountTextWatcher;
import common.app.widget.deposit.AmountViewLookup;
import common.app.widget.deposit.GatewaySelectCallback;
import common.app.widget.deposit.GatewaysViewLookup;
import common.app.widget.gateways.PaymentGateway;

import ir.cyvimex.app.R;
import ir.cyvimex.widget.OtgEditText;
import ir.cyvimex.widget.gateways.GatewaySelectorView;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l0.n.q;
import l0.p.e;

import s0.n.g;

public final class DepositView extends LinearLayout implements q {

    /**
     * Both child views are resolved through kotlin Lazy fields and cast by the private getters
     * below.
     */
    public final  Lazy etAmount = e.a.b(new AmountViewLookup(this));

    public final Lazy rvGateways = e.a.b(new GatewaysViewLookup(this));

    /**
     * Null means no gateway selected. It is pushed to the selector together with the list.
     */
    public Long selectedGateway;

    public Function1<? super Long, Unit> selectGatewayListener;

    public Function1<? super String, Unit> amountChangeListener;

    public List<? extends PaymentGateway> gateways = g.f_2;

    // Lets the gateway selection callback reach the private setter.
    public static final void updateSelectedGateway(DepositView view, Long gatewayId) {
        view.setSelectedGateway(gatewayId);
    }

    private final OtgEditText getEtAmount() {
        return (OtgEditText) this.etAmount.getValue();
    }


    private final GatewaySelectorView getRvGateways() {
        return (GatewaySelectorView) this.rvGateways.getValue();
    }


    /**
     * Both the list and the selection are pushed so that the selector always shows this view's
     * current list with the new id.
     */
    private final void setSelectedGateway(Long gatewayId) {
        this.selectedGateway = gatewayId;
        this.getRvGateways().setGateways(this.gateways);
        this.getRvGateways().setSelectedGateway(this.selectedGateway);
    }

    /**
     * Call after setGateways, which only stores the list.
     */
    public final void refreshGateways() {
        this.getRvGateways().setGateways(this.gateways);
        this.getRvGateways().setSelectedGateway(this.selectedGateway);
    }

    public final Function1<Long, Unit> getSelectGatewayListener() {
        // Unchecked cast from the stored wildcard type.
        return (Function1<Long, Unit>) this.selectGatewayListener;
    }

    public final void setSelectGatewayListener(Function1<? super Long, Unit> listener) {
        this.selectGatewayListener = listener;
    }

    public final Function1<String, Unit> getAmountChangeListener() {
        return (Function1<String, Unit>) this.amountChangeListener;
    }

    public final void setAmountChangeListener(Function1<? super String, Unit> listener) {
        this.amountChangeListener = listener;
    }

    public final List<PaymentGateway> getGateways() {
        return (List<PaymentGateway>) this.gateways;
    }

    public final void setGateways(List<? extends PaymentGateway> gateways) {
        this.gateways = gateways;
    }

    public DepositView(Context context) {
        super(context, null, 0);
        LinearLayout.inflate(context, R.layout.deposite_view, this);
        // 1 is LinearLayout.VERTICAL for the orientation and Gravity.CENTER_HORIZONTAL for the
        // gravity.
        setOrientation(1);
        setGravity(1);
        TextView etAmount = this.getEtAmount();
        // The watcher and the callback both receive this view, so amount edits and gateway picks
        // flow back into it.
        etAmount.addTextChangedListener(new AmountTextWatcher(this));
        this.getRvGateways().setSelectGatewayListener(new GatewaySelectCallback(this));
    }
}
