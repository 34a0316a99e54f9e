package app.cyvimex.ir.ui.main.mybookings;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.arch.lifecycle.Transformations;

import app.cyvimex.ir.domain.model.Booking;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.SingleLiveEvent;
import app.cyvimex.ir.repository.data.BookingRepository;
import app.cyvimex.ir.repository.data.Resource;
import app.cyvimex.ir.repository.data.RoomRepository;
import app.cyvimex.ir.ui.main.MyBookingsListener;

import java.util.List;

/**
 * Booking list state. Screen callbacks go through a listener that the view sets and clears.
 */
public class MyBookingsViewModel extends AndroidViewModel {

    public final MediatorLiveData<Resource<Boolean,String>> loadingState;
    public final LiveData<Resource<List<Booking>, ErrorInfo>> bookings;
    public final MutableLiveData<String> message = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> pendingMessage;
    private BookingRepository bookingRepository;
    private RoomRepository bookingRepositoryLocal;
    private MyBookingsListener listener;

    public final MutableLiveData<Resource<String, String>> errorMessage;

    public MyBookingsViewModel(Application application,
                               BookingRepository repository,
                               RoomRepository localRepository) {
        super(application);

        bookingRepository = repository;
        bookingRepositoryLocal = localRepository;
        pendingMessage = new SingleLiveEvent<>();
        errorMessage = new MutableLiveData<>();

        bookings = bookingRepository.a();

        loadingState = new MediatorLiveData<>();
        // A result where b() holds is sent as a one-shot message carrying f(). Every other result
        // is republished as loadingState.
        loadingState.a(bookingRepository.d(), this::handleBookingsResult);

        // Same rule as the favourites list: empty only when c() holds and the list size is zero.
        isEmpty = Transformations.a(bookings, MyBookingsViewModel::isEmptyResult);

        // Loading starts as soon as the model is built, before any view observes.
        refresh();
        // The observer is tied to the process lifecycle, not a screen's, so it keeps running while
        // no view is attached. Messages still reach the UI only while a listener is set.
        errorMessage
                .observe(ProcessLifecycleOwner.get(), this::showMessage);
    }

    private void handleBookingsResult(Resource<Boolean,String> r){
        if(r.b()){
            pendingMessage.b(r.f());
        } else {
            loadingState.b(r);
        }
    }

    public LiveData<Boolean> isEmpty;

    private static Boolean isEmptyResult(Resource r){
        return r.c() && ((List)r.e()).size() == 0;
    }

    /**
     * Results where c() does not hold, or that arrive with no listener set, are dropped.
     */
    private void showMessage(Resource<String,String> result){
        if(result.c()){
            if(listener != null) listener.showMessage(result.e());
        }
    }

    public void refresh(){
        bookingRepository.b();
    }

    public void deleteBooking(long bookingId){
        bookingRepository.b(bookingId);
    }

    /**
     * Held by reference until clearListener; every notify method does nothing while it is null.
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
}
