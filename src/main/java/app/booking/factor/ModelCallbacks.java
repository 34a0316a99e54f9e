/*
 * Routes Epoxy model clicks and a future-completer hook through one class. Its behavior depends on
 * the constructor's variant, and its receiver is cast on each call to the owner that call expects.
 */
package app.booking.factor;

import app.compose2.PlaceholderViewModel;
import app.ui.rows.TransactionViewModel;

import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;

import futures.CallbackFuture;

import ir.dorravo.internal.task.MetrixTask;
import ir.cyvimex.factor.FactorController;
import ir.cyvimex.referral.friends.FriendsController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import android.view.View;

public final class ModelCallbacks implements U_2, CallbackFuture.Resolver {
    public final int variant;
    public final Object receiver;

    public ModelCallbacks(int i10, Object obj) {
        this.variant = i10;
        this.receiver = obj;
    }

    @Override
    public Object attachCompleter(CallbackFuture.Completer completer) {
        // Only works when the receiver is a MetrixTask; any other receiver makes this cast throw.
        return MetrixTask.a((MetrixTask) this.receiver, completer);
    }

    @Override
    public void d(v_2 model, Object view, View view2, int i10) {
        int i11 = this.variant;
        Object obj = this.receiver;
        // Variant 0 forwards the clicked row's transaction to the FactorController's listener;
        // every other variant hands all click arguments to FriendsController.onPlaceholderClicked.
        switch (i11) {
            case 0:
                TransactionViewModel transactionViewModel = (TransactionViewModel) model;
                ((FactorController) obj).listener.onTransactionToggled(transactionViewModel.transaction);
                return;
            default:
                FriendsController.onPlaceholderClicked((FriendsController) obj, (PlaceholderViewModel) model, (PlaceholderView) view, view2, i10);
                return;
        }
    }
}
