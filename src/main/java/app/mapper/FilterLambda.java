/*
 * One function class whose behaviour index selects: 0 turns a non-null booking status into a
 * clause excluding that status, and any other index accepts non-null navigation options, leaves
 * them unchanged and returns UnitValue.INSTANCE.
 */
package app.mapper;

import app.check.NullChecks;
import app.function.UnaryFunction;
import app.lang.UnitValue;
import app.navigation.NavigationOptions;
import app.text.AppendUtils;
import booking.BookingStatus;

public final class FilterLambda implements UnaryFunction {
    public final int index;

    public FilterLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
                BookingStatus status = (BookingStatus) obj;
                NullChecks.checkParameter(status, "it");
                // For a status whose label is x the result is bookingStatus ne 'x'.
                return AppendUtils.appendAndBuild(new StringBuilder("bookingStatus ne '"), status.label, "'");
            default:
                NavigationOptions options = (NavigationOptions) obj;
                NullChecks.checkParameter(options, "<this>");
                return UnitValue.INSTANCE;
        }
    }
}
