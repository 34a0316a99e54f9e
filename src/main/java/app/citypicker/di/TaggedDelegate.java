/*
 * Packs three callbacks into one object whose target class must match the method called: a scope
 * callback split by type, a retry click forwarded to CityController, and a double-to-double
 * function over the target's fields. Only c reads type; onClick and e ignore it.
 */
package app.citypicker.di;

import android.view.View;

import app.compose2.PlaceholderViewModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import io.sentry.T_2;
import io.sentry.Z2_2;
import io.sentry.p1_2;

import ir.cyvimex.citypickers.citypicker.CityController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import java.util.concurrent.atomic.AtomicBoolean;

import s0.i_2;
import s0.o_2;

public final class TaggedDelegate implements OnModelClickListener, p1_2, i_2 {

    public final int type;

    public final Object target;

    public TaggedDelegate(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override // io.sentry.p1_2
    public void c(T_2 scope) {
        // Type 1 expects the target to be a String; every other type expects an AtomicBoolean.
        switch (this.type) {
            case 1:
                scope.u((String) this.target);
                break;
            default:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.target;
                Z2_2 session = scope.o();
                // The flag is only ever set to true here and never cleared, so once a call sees a
                // session whose c() is non-null it stays true for later calls.
                if (session != null && session.c() != null) {
                    atomicBoolean.set(true);
                    break;
                }
                break;
        }
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        CityController.onRetryClick((CityController) this.target, (PlaceholderViewModel) model, (PlaceholderView) parentView, clickedView, position);
    }

    @Override // s0.i_2
    public double e(double value) {
        o_2 colorSpace = (o_2) this.target;
        // Runs og.g_2.n with the target's e and f first and n.e second, the reverse of the order
        // CityPickerDelegate.e uses with k.
        return colorSpace.n.e(og.g_2.n(value, colorSpace.e, colorSpace.f));
    }
}
