/*
 * Holds the bookings list state and routes booking-screen events to a listener. The constructor
 * takes bookings from the booking repository, derives isEmpty from it, merges the repository's
 * loading state into loadingState, and starts a first refresh. Error loading results become
 * pendingMessage values instead of reaching loadingState. errorMessage is observed for the whole
 * process lifetime, so its observer is removed in onCleared. Listener calls are dropped while no
 * listener is set.
 */
package app.cyvimex.ir.ui.main.mybookings;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Transformations;

import app.cyvimex.ir.domain.model.Booking;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.SingleLiveEvent;
import app.cyvimex.ir.repository.api.BookingRepository;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.repository.api.RoomRepository;
import app.cyvimex.ir.ui.main.MyBookingsListener;

import java.util.List;

public class MyBookingsViewModel extends AndroidViewModel {

    public final MediatorLiveData<Resource<Boolean,String>> loadingState;
    public final LiveData<Resource<List<Booking>, ErrorInfo>> bookings;
    public final MutableLiveData<String> message = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> pendingMessage;
    private BookingRepository bookingRepository;
    private RoomRepository bookingRepositoryLocal;
    private MyBookingsListener listener;

    public final MutableLiveData<Resource<String, String>> errorMessage;
    private final Observer<Resource<String, String>> messageObserver = this::showMessage;

    public MyBookingsViewModel(Application application,
                               BookingRepository repository,
                               RoomRepository localRepository) {
        super(application);

        bookingRepository = repository;
        bookingRepositoryLocal = localRepository;
        pendingMessage = new SingleLiveEvent<>();
        errorMessage = new MutableLiveData<>();

        bookings = bookingRepository.getBookings();

        loadingState = new MediatorLiveData<>();
        // Error results never reach loadingState, so its observers keep the last non-error value
        // while the error text goes out once through pendingMessage.
        loadingState.addSource(bookingRepository.getLoadingState(), this::handleBookingsResult);

        isEmpty = Transformations.map(bookings, MyBookingsViewModel::isEmptyResult);

        refresh();
        // ProcessLifecycleOwner is never destroyed, so this observer stays registered until
        // onCleared removes it; without that removal the process-wide owner would keep this view
        // model reachable after it is cleared.
        errorMessage
                .observe(ProcessLifecycleOwner.get(), messageObserver);
    }

    private void handleBookingsResult(Resource<Boolean,String> r){
        if(r.isError()){
            pendingMessage.setValue(r.getError());
        } else {
            loadingState.setValue(r);
        }
    }

    public LiveData<Boolean> isEmpty;

    /**
     * True only for a successful, empty list, the same rule as the favorites list.
     */
    private static Boolean isEmptyResult(Resource r){
        return r.isSuccess() && ((List)r.getData()).size() == 0;
    }

    /**
     * Non-success results are ignored, and a success that arrives while no listener is set is
     * lost, not queued.
     */
    private void showMessage(Resource<String,String> result){
        if(result.isSuccess()){
            if(listener != null) listener.showMessage(result.getData());
        }
    }

    public void refresh(){
        bookingRepository.refresh();
    }

    public void deleteBooking(long bookingId){
        bookingRepository.deleteBooking(bookingId);
    }

    /**
     * The listener is held until clearListener is called, so the screen should clear it when it
     * goes away.
     */
    public void setListener(MyBookingsListener listener){
        this.listener = listener;
    }

    public void notifyRoomSelected(long roomId){
        if(listener != null){
            listener.onRoomSelected(roomId);
        }
    }

    public void notifyBookingSelected(Booking booking){
        if(listener != null){
            listener.onBookingSelected(booking);
        }
    }

    public void notifyBookingCancelled(long bookingId){
        if(listener != null){
            listener.onBookingCancelled(bookingId);
        }
    }

    public void clearListener(){
        listener = null;
    }

    @Override
    protected void onCleared(){
        errorMessage.removeObserver(messageObserver);
        super.onCleared();
    }
}
