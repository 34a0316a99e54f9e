package app.cyvimex.ir.repository.api;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cyvimex.ir.domain.model.BookingInfo;
import app.cyvimex.ir.domain.model.BookingRoom;
import app.cyvimex.ir.domain.model.RoomFilter;
import app.cyvimex.ir.repository.ErrorInfo;

/** A room that a guest looks at, marks as a favourite and books, and the explore tab's filter. */
public interface BookingApi {
    /** The room that the checkout books. */
    LiveData<Resource<BookingRoom, ErrorInfo>> getBookingResult();

    /** The room that the room details screen shows. */
    LiveData<Resource<BookingRoom, ErrorInfo>> getRoomData();

    void fetchRoom(long roomId);

    void loadRoom(long roomId);

    void loadRoomDetails(long roomId);

    /** The explore tab's filter. */
    MutableLiveData<RoomFilter> getFilter();

    /** Marks the room as a favourite of the signed-in user, or unmarks it if it is one. */
    void toggleFavorite(long roomId);
}
