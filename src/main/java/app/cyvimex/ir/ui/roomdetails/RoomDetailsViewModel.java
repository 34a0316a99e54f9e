/*
 * Connects the booking repository to the room details UI. Room data from the repository is copied
 * into roomResult, fetches go through setRoomId, reloadRoom and loadRoom, and openCheckout emits
 * the fragment for the activity to show.
 */
package app.cyvimex.ir.ui.roomdetails;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import androidx.fragment.app.Fragment;

import app.cyvimex.ir.domain.model.BookingRoom;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.SingleLiveEvent;
import app.cyvimex.ir.repository.api.BookingApi;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.ui.checkout.CheckoutViewModel;
import app.cyvimex.ir.ui.listener.RoomActionListener;

public class RoomDetailsViewModel extends AndroidViewModel implements RoomActionListener {
    private long roomId;

    public final MutableLiveData<Resource<BookingRoom, ErrorInfo>> roomResult;
    public final MutableLiveData<Fragment> fragment;

    private BookingApi repository;

    public RoomDetailsViewModel(Application application, BookingApi repository) {
        super(application);

        this.repository = repository;
        this.roomResult = new MutableLiveData<>();
        // Removing every observer tied to the process owner first drops forwarders left by earlier
        // instances, so room data reaches only this roomResult. The process owner keeps the
        // observer active while the app is in the foreground, whatever screen is showing.
        this.repository.getRoomData().removeObservers(ProcessLifecycleOwner.get());
        this.repository.getRoomData().observe(ProcessLifecycleOwner.get(), roomResult::setValue);
        this.fragment = new SingleLiveEvent<>();
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;

        repository.fetchRoom(this.roomId);
    }

    /**
     * Uses the id stored by setRoomId, which is 0 until that method is called.
     */
    public void reloadRoom() {
        this.repository.fetchRoom(roomId);
    }

    public void openCheckout(long roomId, CheckoutViewModel.DateSelection selection, Integer personCapacity) {
        this.fragment.setValue(RoomDetailsFragment.newInstance(roomId, selection, personCapacity));
    }

    @Override
    public void onRoomAttached(Context context, long roomId) {

    }

    @Override
    public void loadRoom(long roomId) {
        this.repository.loadRoom(roomId);
    }

}
