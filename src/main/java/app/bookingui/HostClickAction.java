/*
 * Callback chosen by kind. Kind 0 asks the ticket's listener to call the host about the current
 * ticket model and returns Unit. Any other kind opens the SharedPreferences named by an
 * AppPreferencesStore and returns them. The owner is cast by kind, so the pair must match.
 */
package app.bookingui;

import app.repository.AppPreferencesStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HostClickAction implements Function0 {
    public final int kind;
    public final Object owner;

    public HostClickAction(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BookingTicketActionHelper bookingTicketActionHelper = (BookingTicketActionHelper) this.owner;
                BaseTicketListener baseTicketListener = bookingTicketActionHelper.getListenerDelegate().view.getActionClick();
                HostTicketListener hostTicketListener = null;
                // Only a HostTicketListener can call the host, so any other listener type or null
                // skips the call.
                if (baseTicketListener instanceof HostTicketListener) {
                    hostTicketListener = (HostTicketListener) baseTicketListener;
                }
                if (hostTicketListener != null) {
                    hostTicketListener.onCallHostClicked(bookingTicketActionHelper.getModelDelegate().owner.getModel());
                }
                return Unit.INSTANCE;
            default:
                AppPreferencesStore appPreferencesStore = (AppPreferencesStore) this.owner;
                // Mode 0 is Context.MODE_PRIVATE; the file is looked up by prefsName on the
                // store's application context.
                return appPreferencesStore.application.getSharedPreferences(appPreferencesStore.prefsName, 0);
        }
    }
}
