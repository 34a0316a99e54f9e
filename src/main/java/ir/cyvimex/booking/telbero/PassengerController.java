/*
 * Epoxy controller that turns a passenger-list load state into list rows. While loading it shows a
 * progress row. On success it shows one row per passenger, or an empty placeholder if there are
 * none. On error it shows an error placeholder. Row clicks and placeholder button presses go to
 * the PassengerListener given at construction.
 */
package ir.cyvimex.booking.telbero;

import com.airbnb.epoxy.TypedEpoxyController;

import common.core.data.state.LoadState;
import common.core.list.ProgressViewModel;
import common.core.list.passenger.Passenger;
import common.core.list.passenger.PassengerModel;
import common.core.list.placeholder.PlaceholderModel;

import ir.cyvimex.app.R;
import ir.cyvimex.widget.ProgressView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import n0.d.a.t;

public final class PassengerController extends TypedEpoxyController<LoadState<? extends List<Passenger>>> {

    /**
     * Shared by every model built, so one listener receives all retry and passenger selection
     * events.
     */
    private final PassengerListener passengerListener;

    public PassengerController(PassengerListener passengerListener) {
        this.passengerListener = passengerListener;
    }

    /**
     * Status types other than loading, success and error add no models, so the list is left empty.
     */
    @Override
    public void buildModels(LoadState<? extends List<Passenger>> status) {
        if (status instanceof LoadState.LoadingState) {
            t<ProgressView> progressModel = new ProgressViewModel();
            progressModel.R0("progress");
            add(progressModel);
        } else if (status instanceof LoadState.SuccessState) {
            LoadState.SuccessState<? extends List<Passenger>> rowStatuses =
                    ((LoadState.SuccessState<? extends List<Passenger>>) status);
            // An empty success list shows a placeholder with a refresh button instead of rows,
            // letting the user reload through the same retry callback.
            if (!rowStatuses.items.isEmpty()) {
                for (Passenger r : rowStatuses.items) {
                    PassengerModel passengerModel = new PassengerModel();
                    passengerModel.S0("passenger", r.id);
                    passengerModel.passenger(r);
                    passengerModel.W0();
                    // Each row gets its own PassengerSelectAction, which forwards the clicked
                    // passenger to the listener.
                    passengerModel.onClick = new PassengerSelectAction();
                    add(passengerModel);
                }
            } else {
                PlaceholderModel placeholderModel = new PlaceholderModel();
                placeholderModel.R0("empty_placeHolder");
                placeholderModel.title(R.string.there_is_no_passenger);
                placeholderModel.buttonText(R.string.refresh_passenger_list);
                placeholderModel.onButtonClick((model, view, data, position) -> {
                    passengerListener.onRetryClick();
                });
                add(placeholderModel);
            }
        } else if (status instanceof LoadState.ErrorState) {
            // The error placeholder shows the load error and a retry label but calls the same
            // onRetryClick as the empty state.
            LoadState.ErrorState error = ((LoadState.ErrorState) status);
            PlaceholderModel errorModel = new PlaceholderModel();
            errorModel.R0("balance_error");
            errorModel.error(error.getError());
            errorModel.onButtonClick((model, view, data, position) -> {
                passengerListener.onRetryClick();
            });
            errorModel.buttonText(R.string.retry_button_text);
            add(errorModel);
        }
    }

    /**
     * Kotlin Function1 adapter so Java code can supply the model's onClick; super(1) declares a
     * lambda of arity one, and invoke must return Unit.INSTANCE for Kotlin.
     */
    private class PassengerSelectAction extends Lambda implements Function1<Passenger, Unit> {
        PassengerSelectAction() {
            super(1);
        }

        @Override
        public Unit invoke(Passenger passenger) {
            passengerListener.onPassengerClick(passenger);
            return Unit.INSTANCE;
        }
    }

    /**
     * Implemented by the host of the list; onRetryClick is triggered from both the empty and the
     * error placeholder.
     */
    public interface PassengerListener {
        void onRetryClick();

        void onPassengerClick(Passenger passenger);
    }
}
