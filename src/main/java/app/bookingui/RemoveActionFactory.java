/*
 * Lazily produces a value chosen by kind. Kind 0 builds a ticket ActionModel whose click runs
 * PlaceholderLambda(1, helper) with a fixed resource id. Any other kind refreshes a
 * ComposeRefresher.
 */
package app.bookingui;

import app.ui.compose2.ComposeRefresher;
import app.ui.lambda.PlaceholderLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveActionFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public RemoveActionFactory(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new BookingTicketActionHelper.ActionModel(new PlaceholderLambda(1, (BookingTicketActionHelper) this.owner), 2131888420);
            default:
                ((ComposeRefresher) this.owner).refresh();
                // The refresh branch has no result of its own, so it returns Unit.
                return Unit.INSTANCE;
        }
    }
}
