/*
 * Drives the checkout flow for one room. It keeps an editable BookingDraft, relays room, booking,
 * validation, price, payment and submit results from two repositories into its own LiveData, and
 * posts fragments for the activity to show. Every draft change goes through applyUpdate, and the
 * draft observer saves a draft once it has a room and both dates. Submission runs a fixed chain of
 * checks: guest count, dates, validation status, loading state and phone number. Any check can
 * stop the chain and post the screen that fixes it. Repository streams are observed with the
 * process lifecycle owner, and onCleared detaches them.
 */
package app.cyvimex.ir.ui.checkout;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;

import app.cyvimex.ir.domain.model.BookingInfo;
import app.cyvimex.ir.domain.model.BookingRoom;
import app.cyvimex.ir.domain.model.DayAvailability;
import app.cyvimex.ir.domain.model.PriceInfo;
import app.cyvimex.ir.domain.model.ValidationInfo;
import app.cyvimex.ir.domain.model.draft.BookingDraft;
import app.cyvimex.ir.domain.model.draft.DraftUpdate;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.SingleLiveEvent;
import app.cyvimex.ir.repository.api.BookingApi;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.repository.api.RoomRepository;
import app.cyvimex.ir.utils.MergedLiveData;
import app.cyvimex.ir.utils.Prefs;
import app.cyvimex.ir.utils.Session;
import app.cyvimex.ir.utils.Validator;
import ir.cyvimex.app.calendar.model.CalendarDate;

public class CheckoutViewModel extends AndroidViewModel {

    private RoomRepository roomRepository;
    /**
     * Set by the activity and cleared when the activity is destroyed; handleSubmitResult checks it
     * for null.
     */
    private CheckoutListener listener;
    private BookingApi bookingRepository;
    private long roomId;
    /**
     * Above zero when an existing booking is being edited. This turns on the extra wait for
     * booking details in observeResults and the hasInfo branches in syncDraftDates.
     */
    private long bookingId;
    /**
     * The forwarding observers are kept in fields so that onCleared removes exactly these
     * instances.
     */
    private Observer<Resource<BookingRoom, ErrorInfo>> bookingObserver;
    private Observer<Resource<BookingInfo, String>> bookingInfoObserver;
    private final Observer<Resource<ValidationInfo, String>> validationObserver = this::handleValidation;
    private final Observer<Resource<PriceInfo, String>> priceObserver = this::handlePriceResult;
    private final Observer<Resource<String, String>> paymentObserver = this::handlePaymentResult;
    private final Observer<Resource<String, String>> submitObserver = this::handleSubmitResult;

    public final MutableLiveData<DateSelection> selectedDates = new MutableLiveData<>();
    /**
     * Holds the LiveData returned by the repository, with one entry per month; updateSelectedDates
     * indexes it by each date's month index.
     */
    public final MutableLiveData<DayAvailability[]> dayAvailability;
    public final MutableLiveData<BookingDraft> bookingDraft;
    public final MutableLiveData<String> bookingTitle = new MutableLiveData<>();
    public final MutableLiveData<String> bookingSubtitle = new MutableLiveData<>();
    public final MutableLiveData<Resource<BookingInfo, String>> roomDetailsResult;
    public final MutableLiveData<Resource<BookingRoom, ErrorInfo>> bookingResult;
    public final MutableLiveData<Resource<ValidationInfo, String>> validationResult;
    public final MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> showValidationError = new SingleLiveEvent<>();
    public final MutableLiveData<Resource<PriceInfo,String>> priceResult;
    public final MutableLiveData<Resource<String, String>> couponResult;
    public SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    public SingleLiveEvent<String> infoMessage = new SingleLiveEvent<>();
    /**
     * True while either the price resource or the coupon resource is loading, as computed by
     * combineFlags.
     */
    public final MutableLiveData<Boolean> priceReady;
    public final MutableLiveData<Resource<String,String>> paymentResult;
    /**
     * True while the booking result is loading. When a booking is being edited, it is also true
     * while the booking details are loading.
     */
    public final MutableLiveData<Boolean> datesReady;
    public final MutableLiveData<Fragment> fragments = new SingleLiveEvent<>();

    public CheckoutViewModel(Application app, RoomRepository roomRepository, BookingApi bookingRepository) {
        super(app);
        this.roomRepository = roomRepository;
        this.bookingRepository = bookingRepository;
        this.dayAvailability = this.roomRepository.getDayAvailability();
        this.bookingResult = new MutableLiveData<>();
        // Each repository stream first drops every observer attached with the process owner, so
        // observers from an earlier instance stop receiving and only this instance relays the
        // results.
        this.bookingRepository.getBookingResult().removeObservers(ProcessLifecycleOwner.get());
        this.bookingObserver = this.bookingResult::setValue;
        this.bookingRepository.getBookingResult().observe(ProcessLifecycleOwner.get(), this.bookingObserver);
        this.roomDetailsResult = new MutableLiveData<>();
        this.roomRepository.getBookingInfo().removeObservers(ProcessLifecycleOwner.get());
        this.bookingInfoObserver = this.roomDetailsResult::setValue;
        this.roomRepository.getBookingInfo().observe(ProcessLifecycleOwner.get(), this.bookingInfoObserver);
        this.validationResult = new MutableLiveData<>();
        this.roomRepository.getValidationResult().removeObservers(ProcessLifecycleOwner.get());
        this.roomRepository.getValidationResult().observe(ProcessLifecycleOwner.get(), this.validationObserver);
        this.bookingDraft = new MutableLiveData<>();
        // Observing its own draft makes each new draft value pass through onDraftChanged.
        this.bookingDraft.observe(ProcessLifecycleOwner.get(), this::onDraftChanged);
        this.priceResult = new MutableLiveData<>();
        this.roomRepository.getPriceResult().removeObservers(ProcessLifecycleOwner.get());
        this.roomRepository.getPriceResult().observe(ProcessLifecycleOwner.get(), this.priceObserver);
        this.couponResult = new MutableLiveData<>();
        this.priceReady = new MergedLiveData<>(priceResult, couponResult, CheckoutViewModel::combineFlags);
        this.datesReady = new MergedLiveData<>(bookingResult, roomDetailsResult, this::hasValidSource);
        this.paymentResult = new MutableLiveData<>();
        this.roomRepository.getPaymentResult().removeObservers(ProcessLifecycleOwner.get());
        this.roomRepository.getPaymentResult().observe(ProcessLifecycleOwner.get(), this.paymentObserver);
        // A successful payment result shows the progress fragment.
        this.paymentResult.observe(ProcessLifecycleOwner.get(), this::handleRoomResult);

    }

    private void handleValidation(Resource<ValidationInfo, String> result) {
        // Errors and info messages become one-shot events, and every result is still relayed to
        // validationResult afterwards.
        if (result.isError()) {
            this.errorMessage.setValue(result.getError());
        } else if (result.isSuccess() && result.getData().getInfoMessage() != null) {
            this.infoMessage.setValue(result.getData().getInfoMessage());
        }
        this.validationResult.setValue(result);
    }

    // Only a draft with a room and both dates is saved; anything else clears the validation.
    private void onDraftChanged(BookingDraft draft) {
        if (draft != null && draft.roomId > 0 && draft.checkIn != null && !draft.checkIn.isEmpty() && draft.checkOut != null && !draft.checkOut.isEmpty()) {
            saveDraft(draft);
        } else {
            this.validationResult.setValue(Resource.empty());
        }
    }

    private void handlePriceResult(Resource<PriceInfo,String> priceResource) {
        if (priceResource.isSuccess()) {
            // A successful price stores its price id through Prefs and Session. It then re-checks
            // the draft carried in the price info, which saves that draft if it is complete.
            Prefs.save(priceResource.getData().getPriceId());
            Session.save(priceResource.getData().getPriceId());
            onDraftChanged(priceResource.getData().getDraft());
        }
        this.priceResult.setValue(priceResource);
    }

    private static Boolean combineFlags(Resource<PriceInfo, String> priceInfoStringResource, Resource<String, String> stringStringResource) {
        return (priceInfoStringResource != null && priceInfoStringResource.isLoading()) || (stringStringResource != null && stringStringResource.isLoading());
    }

    private Boolean hasValidSource(Resource<BookingRoom, ErrorInfo> bookingRoomErrorInfoResource, Resource<BookingInfo, String> bookingInfoStringResource) {
        return (bookingRoomErrorInfoResource != null && bookingRoomErrorInfoResource.isLoading()) || (bookingId>0 && bookingInfoStringResource != null && bookingInfoStringResource.isLoading());
    }

    private void handlePaymentResult(Resource<String, String> stringErrorInfoResource) {
        if (stringErrorInfoResource.isError()) {
            this.errorMessage.setValue(stringErrorInfoResource.getError());
        }
        this.paymentResult.setValue(stringErrorInfoResource);
    }

    private void handleRoomResult(Resource<String, String> stringErrorInfoResource) {
        if (stringErrorInfoResource.isSuccess()) {
            fragments.setValue(ProgressFragment.create());
        }
    }

    public void setBookingId(long bookingId) {
        this.bookingId = bookingId;
        // Fetches the room for this booking id. The activity calls setRoomId after this method.
        loadRoom();
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
        // Replaces any existing draft with an empty one for this room, then requests the details
        // and a fresh availability.
        bookingDraft.setValue(createEmptyDraft(roomId));
        loadBookingDetails();
        reloadAvailability();
    }

    public void loadRoom() {
        roomRepository.fetchRoom(this.bookingId);
    }

    public void reloadAvailability() {
        // Clears availability, then posts an empty selection with blank labels and 0 nights before
        // the new load starts.
        this.dayAvailability.setValue((DayAvailability[]) null);
        updateSelectedDates((CalendarDate) null, (CalendarDate) null);
        roomRepository.loadAvailability(roomId, 3);
    }

    public void loadBookingDetails() {
        bookingRepository.loadRoomDetails(roomId);
    }

    public void saveDraft(BookingDraft draft) {
        roomRepository.saveDraft(draft);
    }

    public LiveData<Boolean> isLoading() {
        return roomRepository.getLoading();
    }

    // Syncs the draft once the room and, when editing a booking, the booking details have loaded.
    public void observeResults() {
        // With no booking id, only the booking result is awaited. With one, both results must
        // succeed, and whichever succeeds second runs syncDraftDates. The one-element array lets
        // both anonymous observers share the flag, so the sync happens at most once.
        boolean loadInfo = bookingId > 0;
        final boolean[] synced = new boolean[1];
        if (loadInfo) {
            roomDetailsResult.observe(ProcessLifecycleOwner.get(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleRoomDetails((Resource<BookingInfo, String>) o);
                }

                public void handleRoomDetails(Resource<BookingInfo, String> roomDetails) {
                    if (roomDetails.isSuccess()) {
                        if (!synced[0] && (!loadInfo || (bookingResult.getValue() != null && bookingResult.getValue().isSuccess()))) {
                            synced[0] = true;
                            syncDraftDates();
                        }
                        // Each observer detaches itself once its result has succeeded or failed;
                        // loading values keep it attached.
                        roomDetailsResult.removeObserver(this);
                    } else if (roomDetails.isError()) {
                        roomDetailsResult.removeObserver(this);
                    }
                }
            });
        }
        bookingResult.observe(ProcessLifecycleOwner.get(), new Observer() {
            @Override
            public void onChanged(Object o) {
                handleBookingResult((Resource<BookingRoom, ErrorInfo>) o);
            }

            public void handleBookingResult(Resource<BookingRoom, ErrorInfo> bookingResource) {
                if (bookingResource.isSuccess()) {
                    if (!synced[0] && (!loadInfo || (roomDetailsResult.getValue() != null && roomDetailsResult.getValue().isSuccess()))) {
                        synced[0] = true;
                        syncDraftDates();
                    }
                    bookingResult.removeObserver(this);
                } else if (bookingResource.isError()) {
                    bookingResult.removeObserver(this);
                }
            }
        });
    }

    private void syncDraftDates() {
        // d is the stored draft object. The editors below change it in place and store it again,
        // so later checks on d see those changes.
        BookingDraft d = bookingDraft.getValue();
        if (d != null) {
            Resource<BookingInfo, String> infoResource = roomDetailsResult.getValue();
            boolean hasInfo = bookingId > 0 && infoResource != null && infoResource.isSuccess();
            // When editing a booking, a guest count of zero is filled from the booking details,
            // using 1 adult and 0 children for missing values. Otherwise it is reset to 1 adult
            // and 0 children, and the price summary is posted.
            if (d.adults <= 0) {
                if (hasInfo) {
                    applyUpdate(draft -> fillGuestCount(infoResource, draft));
                } else {
                    applyUpdate(CheckoutViewModel::resetGuestCount);
                    emitPriceSummary();
                }
            }
            // With no check-in, the draft takes the booking's dates, title and subtitle when
            // editing a booking whose room is still available. In every other case the dates
            // fragment is posted instead.
            if (d.checkIn == null || d.checkIn.isEmpty()) {
                if (hasInfo) {
                    if (infoResource.getData().isRoomUnavailable()) {
                        prepareDates(false);
                    } else {
                        applyUpdate(draft -> fillBookingInfo(infoResource, draft));
                        bookingTitle.setValue(infoResource.getData().getTitle());
                        bookingSubtitle.setValue(infoResource.getData().getSubtitle());
                    }
                } else {
                    prepareDates(false);
                }
            }
        }
    }

    private static BookingDraft fillBookingInfo(Resource<BookingInfo, String> i, BookingDraft draft) {
        draft.checkIn = i.getData().getCheckIn();
        draft.checkOut = i.getData().getCheckOut();
        return draft;
    }

    private static BookingDraft fillGuestCount(Resource<BookingInfo, String> i, BookingDraft draft) {
        Integer adults = i.getData().getAdults();
        Integer children = i.getData().getChildren();
        draft.adults = adults == null ? 1 : adults;
        draft.children = children == null ? 0 : children;
        return draft;
    }

    private static BookingDraft resetGuestCount(BookingDraft draft) {
        draft.adults = 1;
        draft.children = 0;
        return draft;
    }

    public void updateSelectedDates(CalendarDate checkInDate, CalendarDate checkOutDate) {
        String checkInFormatted = "";
        String checkOutFormatted = "";
        int nights = 0;
        if (checkInDate != null) {
            // Requires dayAvailability to be loaded. Each date's month index selects its month
            // entry, and day indexes are 0-based, so day index 4 is labelled 5.
            DayAvailability checkInDMonth = this.dayAvailability.getValue()[checkInDate.getMonthIndex()];
            checkInFormatted = String.format("%s %s", checkInDate.getDayIndex() + 1, checkInDMonth.getMonthName());
            if (checkOutDate != null) {
                DayAvailability checkOutDMonth = this.dayAvailability.getValue()[checkOutDate.getMonthIndex()];
                checkOutFormatted = String.format("%s %s", checkOutDate.getDayIndex() + 1, checkOutDMonth.getMonthName());
                for (int i = checkInDate.getMonthIndex(); i <= checkOutDate.getMonthIndex(); i++) {
                    // Sums the lengths of every month from the check-in month to the check-out
                    // month, both included.
                    nights += this.dayAvailability.getValue()[i].getDays().length;
                }
                // All days of the spanned months minus those before check-in and from check-out on.
                nights = nights - checkInDate.getDayIndex() - (this.dayAvailability.getValue()[checkOutDate.getMonthIndex()].getDays().length - checkOutDate.getDayIndex() - 1 ) -1;
            }
        }
        // With a null check-in, both labels stay empty and nights is 0. With only a check-in, the
        // check-out label stays empty and nights is 0.
        DateSelection dateSelection = new DateSelection(checkInDate, checkOutDate, checkInFormatted, checkOutFormatted, nights);
        selectedDates.setValue(dateSelection);
    }

    public void requestPricing() {
        fragments.setValue(PricingFragment.create());
    }

    public void prepareDates(boolean shouldShowCalendar) {
        DateSelection selection = selectedDates.getValue();
        DayAvailability[] dayAvailabilities = dayAvailability.getValue();
        // The fragment is posted even before availability has loaded, and then it receives null
        // days.
        DatesFragment fragment = DatesFragment.create(dayAvailabilities, selection, shouldShowCalendar);
        fragments.setValue(fragment);
        if (dayAvailabilities == null) {
            // Hand the days to the fragment once they have loaded.
            Observer<DayAvailability[]> observer = new Observer<DayAvailability[]>() {
                @Override
                public void onChanged(DayAvailability[] days) {
                    handleDays(days);
                }

                public void handleDays(DayAvailability[] days) {
                    if (days != null) {
                        dayAvailability.removeObserver(this);
                        fragment.updateDays(days);
                    }
                }
            };
            // Using the fragment as lifecycle owner ties the observer to the fragment. The first
            // non-null array is pushed to the fragment once, and the observer then removes itself.
            dayAvailability.observe(fragment, observer);
        }
    }

    public void emitPriceSummary() {
        // currentDraft never returns null, so d can be read even before setRoomId has run.
        BookingDraft d = currentDraft();
        // Shown only once bookingResult holds data. The guest counts come from the current draft.
        if (bookingResult.getValue() == null || bookingResult.getValue().getData() == null) {
            return;
        }
        fragments.setValue(PriceSummaryFragment.create(bookingResult.getValue().getData().getName(), bookingResult.getValue().getData().getAddress(), d.adults, d.children));
    }

    public void submitBooking(String mobileNo, String coupon) {
        // Each ensure method returns true when it has stopped the submission and posted the fix.
        // The checks therefore run in this order, and the first failure ends the call.
        if (ensureGuestCount()) return;
        if (ensureDates()) return;
        if (ensureBookingAllowed(coupon)) return;
        // While the repository reports loading, only the progress fragment is shown. Otherwise a
        // number that passes Validator is reserved, and any other number goes to the listener.
        if (isLoading().getValue() != null && isLoading().getValue()) {
            fragments.setValue(ProgressFragment.create());
        } else if (Validator.isValid(mobileNo)) {
            roomRepository.reserve(mobileNo);
        } else {
            listener.onInvalidInput();
        }
    }

    public boolean ensureGuestCount() {
        BookingDraft d = bookingDraft.getValue();
        // No draft, or at least one adult, passes. Zero or fewer adults is reset to 1 adult and 0
        // children, and the price summary is posted.
        if (d == null || d.adults > 0) {
            return false;
        }
        applyUpdate(CheckoutViewModel::resetGuestCountInDraft);
        emitPriceSummary();
        return true;

    }

    private static BookingDraft resetGuestCountInDraft(BookingDraft draft) {
        draft.adults = 1;
        draft.children = 0;
        return draft;
    }

    public boolean ensureDates() {
        // Expects a draft to exist, which setRoomId creates. A blank check-in or check-out posts
        // the dates fragment with shouldShowCalendar false and blocks.
        BookingDraft draft = bookingDraft.getValue();
        if (draft.checkIn==null || draft.checkIn.isEmpty() || draft.checkOut==null || draft.checkOut.isEmpty() ) {
            prepareDates(false);
            return true;
        }
        return false;
    }

    public boolean ensureBookingAllowed(String coupon) {
        // Missing validation data, or a status of 0, stores the coupon through setCoupon and
        // blocks. setCoupon repeats the guest and date checks, which pass here because they have
        // just run.
        if (validationResult.getValue() == null || validationResult.getValue().getData() == null || validationResult.getValue().getData().getStatus() == 0) {
            setCoupon(coupon);
            return true;
        }
        return false;
    }

    public static BookingDraft createEmptyDraft(long roomId) {
        // A draft for the given room with its text fields empty and both numbers zero.
        return new BookingDraft(roomId, "", "", "", 0, 0);
    }

    public BookingDraft currentDraft() {
        BookingDraft d =bookingDraft.getValue();
        // Falls back to a new empty draft with room 0, which is not stored.
        return d==null ? createEmptyDraft(0) : d;
    }

    public void setCoupon(String coupon) {
        if (ensureGuestCount()) return;
        if (ensureDates()) return;
        applyUpdate(d -> applyCoupon(coupon, d));
    }

    private static BookingDraft applyCoupon(String coupon, BookingDraft draft) {
        draft.coupon = coupon;
        return draft;
    }

    public void applyUpdate(DraftEditor update) {
        // Runs the editor on the current draft, or on an unstored empty one, and stores what it
        // returns. The editors in this flow change the draft in place and return the same object,
        // and storing it triggers onDraftChanged.
        BookingDraft updated = update.update(currentDraft());
        this.bookingDraft.setValue(updated);
    }

    public void confirmBooking() {
        // canSubmit is set only through setSubmittable. A null value counts as false and posts the
        // validation error event.
        if (canSubmit.getValue() != null && canSubmit.getValue()) {
            roomRepository.submitBooking(new DraftUpdate(currentDraft()));
        } else {
            showValidationError.setValue(true);
        }
    }

    public void loadPaymentOrder(long orderId) {
        // The submit observer is reattached before the payment request, so that the result reaches
        // handleSubmitResult.
        roomRepository.getSubmitResult().removeObservers(ProcessLifecycleOwner.get());
        this.roomRepository.getSubmitResult().observe(ProcessLifecycleOwner.get(), this.submitObserver);
        roomRepository.requestPayment(orderId);
    }

    private void handleSubmitResult(Resource<String, String> stringStringResource) {
        // On success the listener is told, and it receives the result's data string to open the
        // payment. Every result is also copied into couponResult, which feeds priceReady.
        if (stringStringResource.isSuccess()) {
            if (listener != null) {
                listener.onBookingSucceeded();
                listener.openPayment(stringStringResource.getData());
            }
        }
        this.couponResult.setValue(stringStringResource);
    }

    public void setListener(CheckoutListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Detaches the forwarding observers from the repositories, then removes every
        // process-owner observer on this view model's own LiveData, including those added by
        // observeResults.
        bookingRepository.getBookingResult().removeObserver(bookingObserver);
        roomRepository.getBookingInfo().removeObserver(bookingInfoObserver);
        roomRepository.getValidationResult().removeObserver(validationObserver);
        roomRepository.getPriceResult().removeObserver(priceObserver);
        roomRepository.getPaymentResult().removeObserver(paymentObserver);
        roomRepository.getSubmitResult().removeObserver(submitObserver);
        bookingDraft.removeObservers(ProcessLifecycleOwner.get());
        paymentResult.removeObservers(ProcessLifecycleOwner.get());
        bookingResult.removeObservers(ProcessLifecycleOwner.get());
        roomDetailsResult.removeObservers(ProcessLifecycleOwner.get());
    }

    public void setSubmittable(boolean submittable) {
        this.canSubmit.setValue(submittable);
    }


    public static class DateSelection implements Parcelable {
        public CalendarDate checkIn;
        public CalendarDate checkOut;
        public String checkInLabel;
        public String checkOutLabel;
        public int nights;

        public DateSelection(CalendarDate checkIn, CalendarDate checkOut, String checkInLabel, String checkOutLabel, int nights) {
            this.checkIn = checkIn;
            this.checkOut = checkOut;
            this.checkInLabel = checkInLabel;
            this.checkOutLabel = checkOutLabel;
            this.nights = nights;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in the same order that the Parcel constructor reads them.
            // Changing one order without the other breaks restoring a selection from the
            // argSelected extra.
            dest.writeParcelable(this.checkIn, flags);
            dest.writeParcelable(this.checkOut, flags);
            dest.writeString(this.checkInLabel);
            dest.writeString(this.checkOutLabel);
            dest.writeInt(this.nights);
        }

        protected DateSelection(Parcel in) {
            this.checkIn = in.readParcelable(CalendarDate.class.getClassLoader());
            this.checkOut = in.readParcelable(CalendarDate.class.getClassLoader());
            this.checkInLabel = in.readString();
            this.checkOutLabel = in.readString();
            this.nights = in.readInt();
        }

        /**
         * Lets Bundle.getParcelable rebuild a DateSelection, as CheckoutActivity does with the
         * argSelected extra.
         */
        public static final Creator<DateSelection> CREATOR = new Creator<DateSelection>() {
            @Override
            public DateSelection createFromParcel(Parcel source) {
                return new DateSelection(source);
            }

            @Override
            public DateSelection[] newArray(int size) {
                return new DateSelection[size];
            }
        };
    }
}
