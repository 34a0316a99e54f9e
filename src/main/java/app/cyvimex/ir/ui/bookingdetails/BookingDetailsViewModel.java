/*
 * Holds the state of the booking details screen and relays repository results to it. Booking data
 * and cancellation results arrive through repository LiveData. Errors from either become
 * errorMessage events, and booking data goes to bookingData. A successful cancellation reloads the
 * booking by its id and posts a loading event. Rules are fetched at construction and relayed until
 * they succeed or fail. A ViewModel has no lifecycle of its own, so repository streams are
 * observed with the process lifecycle owner, and the cancel observer is detached in onCleared.
 */
package app.cyvimex.ir.ui.bookingdetails;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.fragment.app.Fragment;
import android.view.View;

import app.cyvimex.ir.R;
import app.cyvimex.ir.domain.model.ActionFactory;
import app.cyvimex.ir.domain.model.BookingInfo;
import app.cyvimex.ir.domain.model.BookingRules;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.SingleLiveEvent;
import app.cyvimex.ir.repository.api.BookingRepository;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.repository.api.RulesRepository;

public class BookingDetailsViewModel extends AndroidViewModel {

    /**
     * One-shot events: fragments carries the screen to show, and messages carries the phone number
     * to dial.
     */
    public final MutableLiveData<Fragment> fragments = new SingleLiveEvent<>();
    public final MutableLiveData<String> messages = new SingleLiveEvent<>();
    public final MutableLiveData<Resource<BookingRules,ErrorInfo>> rules;
    public final SingleLiveEvent<String> errorMessage;
    public MediatorLiveData<Resource<BookingInfo,String>> bookingData;
    public final MutableLiveData<Resource<ActionFactory, String>> cancelResult;
    public final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    private BookingRepository bookingRepository;
    private RulesRepository rulesRepository;
    /**
     * Kept in a field so that onCleared removes the same instance that the constructor registered.
     */
    private final Observer<Resource<ActionFactory, String>> cancelResultObserver = this::handleBookingResult;

    public BookingDetailsViewModel(Application app, BookingRepository bookingRepository, RulesRepository rulesRepository) {
        super(app);
        this.bookingRepository = bookingRepository;
        this.rulesRepository = rulesRepository;

        errorMessage = new SingleLiveEvent<>();
        bookingData = new MediatorLiveData<>();
        // Error resources never reach bookingData; they only set errorMessage, so bookingData
        // keeps its last good value.
        bookingData.addSource(this.bookingRepository.getBookingData(), this::handleBookingData);
        cancelResult = new MutableLiveData<>();
        this.bookingRepository.getCancelResult().observe(ProcessLifecycleOwner.get(), cancelResultObserver);
        rules = new MutableLiveData<>();

        loadRules();

    }

    private void handleBookingData(Resource<BookingInfo, String> data) {
        if (data.isError()) {
            this.errorMessage.setValue(data.getError());
        } else {
            bookingData.setValue(data);
        }
    }

    private void handleBookingResult(Resource<ActionFactory, String> actionFactoryResource) {
        if (actionFactoryResource.isError()) {
            this.errorMessage.setValue(actionFactoryResource.getError());
        } else if (actionFactoryResource.isLoading()) {
            cancelResult.setValue(actionFactoryResource);
        } else if (actionFactoryResource.isSuccess()) {
            // The booking is reloaded by the id carried in the result. Loading is then posted
            // true, so the activity reports a change when it closes.
            this.loadBooking(actionFactoryResource.getData().getBookingId());
            cancelResult.setValue(actionFactoryResource);
            loading.setValue(true);
        }
    }

    public void loadRules() {
        rulesRepository.fetchRules("guestappbookingrules");
        // Observed with a raw Observer that casts each value. Loading values are also copied into
        // rules, and only a success or an error detaches it.
        rulesRepository.getRules().observe(ProcessLifecycleOwner.get(), new Observer() {
            @Override
            public void onChanged(Object o) {
                handleRules((Resource<BookingRules, ErrorInfo>) o);
            }

            public void handleRules(Resource<BookingRules, ErrorInfo> rulesResource) {
                rules.setValue(rulesResource);
                // Stop observing once the rules have arrived or failed.
                if (rulesResource.isSuccess() || rulesResource.isError()) {
                    rulesRepository.getRules().removeObserver(this);
                }
            }
        });
    }

    public void loadBooking(long bookingId) {
        bookingRepository.loadBooking(bookingId);
    }

    @Override
    protected void onCleared() {
        bookingRepository.getCancelResult().removeObserver(cancelResultObserver);
        super.onCleared();
    }

    public void postBookingRequest(long bookingId, boolean isNew) {
        // Posts a BookingRequest fragment built from the id and the new flag; the activity swaps
        // it into its content frame.
        this.fragments.setValue(BookingRequest.create(bookingId, isNew));
    }

    /**
     * Clicks before booking info exists are ignored.
     */
    public void onActionClick(View v) {
        Resource<BookingInfo, String> current = bookingData.getValue();
        BookingInfo bookingInfo = current == null ? null : current.getData();
        if (bookingInfo != null) {
            switch (v.getId()) {
                case R.id.btnDial:
                    messages.setValue(bookingInfo.getPhone());
                    break;
                case R.id.btn_cancel:
                    // A booking that is already cancelled is not cancelled again. The outcome
                    // returns through the cancel result observer set up in the constructor.
                    if (!bookingInfo.isCancelled()) {
                        bookingRepository.cancelBooking(bookingData.getValue().getData().getId());
                    }
                    break;
            }
        }
    }
}
