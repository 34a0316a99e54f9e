package app.cyvimex.ir.repository.api;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cyvimex.ir.domain.model.BookingInfo;
import app.cyvimex.ir.domain.model.DayAvailability;
import app.cyvimex.ir.domain.model.PriceInfo;
import app.cyvimex.ir.domain.model.ValidationInfo;
import app.cyvimex.ir.domain.model.draft.BookingDraft;
import app.cyvimex.ir.domain.model.draft.DraftUpdate;

/** A room's calendar, and the pricing, checking, booking and payment of a draft for it. */
public interface RoomRepository {
    MutableLiveData<DayAvailability[]> getDayAvailability();

    LiveData<Resource<BookingInfo, String>> getBookingInfo();

    LiveData<Resource<ValidationInfo, String>> getValidationResult();

    LiveData<Resource<PriceInfo, String>> getPriceResult();

    LiveData<Resource<String, String>> getPaymentResult();

    LiveData<Resource<String, String>> getSubmitResult();

    LiveData<Boolean> getLoading();

    void fetchRoom(long bookingId);

    /** Loads the room's calendar, the given number of months from now. */
    void loadAvailability(long roomId, int months);

    void saveDraft(BookingDraft draft);

    void reserve(String mobileNo);

    void submitBooking(DraftUpdate update);

    void requestPayment(long orderId);
}
