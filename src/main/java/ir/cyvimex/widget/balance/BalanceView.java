/*
 * Inflates the balance layout into a ConstraintLayout and collects its eight TextViews (title and
 * credit for blocked, gift, total and withdrawable amounts) into a BalanceViewBinding. Each view
 * is looked up in a fixed order. The first one that is missing aborts construction with an
 * exception that names its resource. The displayed model is stored through setModel and read back
 * through getModel, which refuses to return an unset value.
 */
package ir.cyvimex.widget.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ui.balance.BalanceModel;
import app.core.ui.databinding.BalanceViewBinding;

import ir.cyvimex.app.R;

import l0.n.q;

import s0.q.c.i;

public final class BalanceView extends ConstraintLayout implements q {
    /**
     * Null until setModel is called; getModel depends on this.
     */
    public BalanceModel model;
    /**
     * Set only when every required view was found; otherwise the constructor throws before
     * assigning it.
     */
    public final BalanceViewBinding binding;

    public BalanceView(Context context) {
        super(context, null, 0);
        i.f(context, "context");
        i.f(context, "context");
        // Inflating with this as root attaches the layout's views directly to this view, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.balance_view, this);
        // Holds the id of the view being looked up, for the error message.
        int missingId = R.id.tv_blocked_credit;
        // Each lookup runs only if the previous one succeeded, and missingId is advanced before
        // each, so a failure leaves the id of the first absent view.
        TextView tvBlockedCredit = (TextView) findViewById(R.id.tv_blocked_credit);
        if (tvBlockedCredit != null) {
            missingId = R.id.tv_blocked_title;
            TextView tvBlockedTitle = (TextView) findViewById(R.id.tv_blocked_title);
            if (tvBlockedTitle != null) {
                missingId = R.id.tv_gift_credit;
                TextView tvGiftCredit = (TextView) findViewById(R.id.tv_gift_credit);
                if (tvGiftCredit != null) {
                    missingId = R.id.tv_gift_title;
                    TextView tvGiftTitle = (TextView) findViewById(R.id.tv_gift_title);
                    if (tvGiftTitle != null) {
                        missingId = R.id.tv_total_credit;
                        TextView tvTotalCredit = (TextView) findViewById(R.id.tv_total_credit);
                        if (tvTotalCredit != null) {
                            missingId = R.id.tv_total_title;
                            TextView tvTotalTitle = (TextView) findViewById(R.id.tv_total_title);
                            if (tvTotalTitle != null) {
                                missingId = R.id.tv_withdrawable_credit;
                                TextView tvWithdrawableCredit = (TextView) findViewById(R.id.tv_withdrawable_credit);
                                if (tvWithdrawableCredit != null) {
                                    missingId = R.id.tv_withdrawable_title;
                                    TextView tvWithdrawableTitle = (TextView) findViewById(R.id.tv_withdrawable_title);
                                    if (tvWithdrawableTitle != null) {
                                        BalanceViewBinding bind = new BalanceViewBinding(this, tvBlockedCredit,
                                                tvBlockedTitle, tvGiftCredit, tvGiftTitle, tvTotalCredit, tvTotalTitle,
                                                tvWithdrawableCredit, tvWithdrawableTitle);
                                        i.e(bind, "inflate(LayoutInflater.from(context), this)");
                                        this.binding = bind;
                                        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT
                                        // height.
                                        setLayoutParams(new ConstraintLayout.LayoutParams(-2, -1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // missingId.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the stored model when set; otherwise it calls i.m with the field name and then
     * throws, so it never returns null.
     */
    public final BalanceModel getModel() {
        BalanceModel balanceModel = this.model;
        if (balanceModel != null) {
            return balanceModel;
        }
        i.m("model");
        throw null;
    }

    /**
     * Only stores the model; the shown code writes nothing to the binding's text views here.
     */
    public final void setModel(BalanceModel balanceModel) {
        i.f(balanceModel, "<set-?>");
        this.model = balanceModel;
    }
}
