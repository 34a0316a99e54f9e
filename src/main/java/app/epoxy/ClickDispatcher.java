/*
 * Routes three kinds of callback to the object held in target. Each callback casts target to the
 * type it needs, so one instance can only serve the callback its target fits: an l0_2 for c, a
 * controller for d, or an analytics listener for onUserIdReceived. The kind field matters only in
 * d. There, 0 sends an item click to the hosting list's empty-state retry, and any other value
 * sends it to the profile credit click.
 */
package app.epoxy;

import android.view.View;

import app.compose2.PlaceholderViewModel;

import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;

import io.sentry.T_2;
import io.sentry.Z2_2;
import io.sentry.android.core.l0_2;
import io.sentry.p1_2;

import ir.dorravo.UserIdListener;
import ir.cyvimex.hosting.list.HostingListController;
import ir.cyvimex.profile.ProfileController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import java.util.concurrent.atomic.AtomicLong;

import ui.views.ActionItemView;
import ui.views.ProfileItemViewModel;

public final class ClickDispatcher implements U_2, p1_2, UserIdListener {

    /**
     * Read only by d, where 0 picks the hosting-list branch and every other value picks the
     * profile branch.
     */
    public final int kind;
    /**
     * Shared by all three callbacks, each of which casts it to its own type; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // --- implement c(T_2) ---
    @Override
    public void c(T_2 pe) {
        // Stores the timestamp of the first event seen while none is set yet.
        l0_2 sentryEnforcer = (l0_2) target;
        AtomicLong timestamp = sentryEnforcer.a;
        // A value of 0 counts as unset, so only the first event whose o().c() is non-null writes a
        // time; later events leave it unchanged.
        if (timestamp.get() == 0L) {
            Z2_2 user = pe.o();
            if (user != null && user.c() != null) {
                timestamp.set(user.c().getTime());
            }
        }
    }

    // --- implement d(v_2, Object, View, int) ---
    @Override
    public void d(v_2 model, Object obj, View it, int pos) {
        switch (kind) {
            case 0: {
                HostingListController controller = (HostingListController) target;
                PlaceholderViewModel vm = (PlaceholderViewModel) model;
                PlaceholderView view = (PlaceholderView) obj;
                HostingListController.onEmptyRetryClicked(controller, vm, view, it, pos);
                break;
            }
            // Any kind other than 0 lands here, so target, model and view must then be the profile
            // types.
            default: {
                ProfileController controller = (ProfileController) target;
                ProfileItemViewModel vm = (ProfileItemViewModel) model;
                ActionItemView view = (ActionItemView) obj;
                ProfileController.onCreditClick(controller, vm, view, it, pos);
                break;
            }
        }
    }

    // --- implement onUserIdReceived(String) ---
    @Override
    public void onUserIdReceived(String userId) {
        // Forwards to the analytics package's listener type, which is distinct from the
        // ir.dorravo.UserIdListener this class implements.
        ir.dorravo.analytics.UserIdListener delegate =
                (ir.dorravo.analytics.UserIdListener) target;
        delegate.onUserIdReceived(userId);
    }
}
