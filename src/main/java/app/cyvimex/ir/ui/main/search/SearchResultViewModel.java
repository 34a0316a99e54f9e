/*
 * Drives the search results screen. It builds removable filter chips from a GuestCount, runs paged
 * searches through the search repository, and turns calendar selections into labels and a night
 * count. showResults resets paging to page 1, publishes the chips and sort, then searches; each
 * chip's action clears one filter on the same GuestCount and calls showResults again. Per-month
 * availability loaded by selectRoomType feeds both setDateRange and the calendar from
 * createCheckout, and the chosen dates and last adult count go along when a room is opened.
 */
package app.cyvimex.ir.ui.main.search;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import android.content.Context;
import android.content.res.Resources;

import app.cyvimex.ir.R;
import app.cyvimex.ir.domain.model.DayAvailability;
import app.cyvimex.ir.domain.model.RoomFilter;
import app.cyvimex.ir.domain.model.SearchResults;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.api.BookingApi;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.repository.data.SearchRepository;
import app.cyvimex.ir.ui.checkout.DatesFragment;
import app.cyvimex.ir.ui.checkout.CheckoutViewModel.DateSelection;
import app.cyvimex.ir.ui.common.RoomActions;
import app.cyvimex.ir.ui.roomdetails.RoomDetailsActivity;
import app.cyvimex.ir.utils.GuestCount;
import app.cyvimex.ir.utils.LiveEvent;
import ir.cyvimex.app.calendar.model.CalendarDate;

import java.util.ArrayList;
import java.util.List;

public class SearchResultViewModel extends AndroidViewModel implements RoomActions {

    public final MutableLiveData<Resource<SearchResults, ErrorInfo>> searchResult;
    public final MutableLiveData<DayAvailability[]> roomTypes;
    public final LiveEvent<DateSelection> selectedDates = new LiveEvent<>();
    public final MutableLiveData<List<FilterItem>> filterItems;
    public final MutableLiveData<RoomFilter> filters;
    public final MutableLiveData<Integer> sortType;
    private SearchRepository searchRepository;
    private BookingApi favoriteRepository;
    /**
     * The next page to request. showResults resets it to 1 and every searchWithFilter call
     * advances it, so the first search asks for page 1 and a later call for page 2.
     */
    private int page = 1;
    /** The guest count of the last search, the capacity a room opened from its results starts with. */
    private Integer guests;
    public final MutableLiveData<String> resultsTitle;

    public SearchResultViewModel(Application application, SearchRepository searchRepository, BookingApi favoriteRepository) {
        super(application);
        this.searchRepository = searchRepository;
        searchResult = this.searchRepository.getSearchResults();
        roomTypes = this.searchRepository.getRoomTypes();
        // Posting null clears any result the repository's LiveData still holds from an earlier
        // search; postValue delivers it later on the main thread, not at once.
        searchResult.postValue((Resource<SearchResults, ErrorInfo>) null);
        filterItems = new MutableLiveData<>();
        sortType = new MutableLiveData<>();
        resultsTitle = new MutableLiveData<>();

        this.favoriteRepository = favoriteRepository;
        filters = favoriteRepository.getFilter();
    }

    public void showResults(GuestCount filters, SearchResultsCallback action) {
        page = 1;
        // Only the adult count is kept for openRoomDetails; children are not included.
        guests = filters.getAdults();
        action.onFiltersChanged(filters);
        List<FilterItem> list = new ArrayList<>();
        // Null and zero both mean no bedroom filter and give no chip; a bedroom count of 2 gives a
        // chip showing 2 whose action sets bedrooms to null and searches again.
        if (filters.getBedrooms() != null && filters.getBedrooms() > 0)
            list.add(new FilterItem(String.format("%d خواب", filters.getBedrooms()), () -> clearAdultsFilter(filters, action)));
        if (filters.getBeds() != null && filters.getBeds() > 0)
            list.add(new FilterItem(String.format("%d تخت", filters.getBeds()), () -> clearRoomsFilter(filters, action)));
        // A price chip needs both bounds. They are decimal strings shown in thousands, so "500000"
        // and "2000000" show as 500 and 2000; a non-numeric string makes parseInt throw
        // NumberFormatException. The chip's action clears both bounds.
        if (filters.getMinPrice() != null && filters.getMaxPrice() != null) {
            list.add(new FilterItem(String.format("از %d تا %d هزار تومان", Integer.parseInt(filters.getMinPrice()) / 1000, Integer.parseInt(filters.getMaxPrice()) / 1000), () -> clearLocationFilter(filters, action)));
        }

        // The location chip shows the title, but its action clears only the location code.
        if (filters.getLocationCode() != null) {
            list.add(new FilterItem(filters.getLocationTitle(), () -> clearPriceFilter(filters, action)));
        }

        // A null sort is shown as 0, while the search itself still sends null.
        sortType.setValue(filters.getSort() != null ? filters.getSort() : 0);

        filterItems.setValue(list);

        searchWithFilter(filters);
    }

    /**
     * Each clear helper changes the GuestCount passed in, so the caller's object loses the filter
     * too, and onFiltersChanged runs twice: once here and again at the start of showResults.
     */
    private void clearAdultsFilter(GuestCount filters, SearchResultsCallback action) {
        filters.setBedrooms(null);
        action.onFiltersChanged(filters);
        showResults(filters, action);
    }

    private void clearRoomsFilter(GuestCount filters, SearchResultsCallback action) {
        filters.setBeds(null);
        action.onFiltersChanged(filters);
        showResults(filters, action);
    }

    private void clearLocationFilter(GuestCount filters, SearchResultsCallback action) {
        filters.setMinPrice(null);
        filters.setMaxPrice(null);
        action.onFiltersChanged(filters);
        showResults(filters, action);
    }

    private void clearPriceFilter(GuestCount filters, SearchResultsCallback action) {
        filters.setLocationCode(null);
        action.onFiltersChanged(filters);
        showResults(filters, action);
    }

    /**
     * Sends zeros for two positional arguments and the current page, then advances the page, so
     * repeated calls without showResults fetch consecutive pages.
     */
    public void searchWithFilter(GuestCount filters) {
        searchRepository.search(filters.getCityName(), filters.getHouseType(), filters.getSort(), 0, 0, filters.getBedrooms(), filters.getBeds(),
                filters.getBoxName(), filters.getMinPrice(), filters.getMaxPrice(), filters.getLocationCode(), filters.getHasDiscount(), filters.getRooms(), filters.getAdults(), filters.getChildren(), page);
        page++;
    }

    @Override
    public void toggleFavorite(long roomId) {
        favoriteRepository.toggleFavorite(roomId);
    }

    @Override
    public void openRoomDetails(Context context, long roomId) {
        // Either value may be null if no dates or guests were chosen.
        RoomDetailsActivity.startWithOptions(context, roomId, selectedDates.getValue(), guests);
    }

    public void selectRoomType(long roomId, int roomTypeId) {
        // Setting null first leaves roomTypes empty until the new months arrive, so createCheckout
        // waits through its observer instead of showing the previous room's months.
        roomTypes.setValue((DayAvailability[]) null);
        searchRepository.loadRoomTypes(roomId, roomTypeId);
    }

    /**
     * getMonthIndex() indexes the month array and getDayIndex() is a zero-based day, shown plus one. Needs roomTypes
     * loaded whenever checkin is set. A checkout without a checkin gives blank labels and zero
     * duration.
     */
    public void setDateRange(CalendarDate checkin, CalendarDate checkout) {
        String checkinLabel = "";
        String checkoutLabel = "";
        int duration = 0;
        if (checkin != null) {
            DayAvailability dayAvailability = roomTypes.getValue()[checkin.getMonthIndex()];
            checkinLabel = String.format("%s %s", checkin.getDayIndex() + 1, dayAvailability.getMonthName());
            if (checkout != null) {
                dayAvailability = roomTypes.getValue()[checkout.getMonthIndex()];
                checkoutLabel = String.format("%s %s", checkout.getDayIndex() + 1, dayAvailability.getMonthName());
                // Days of all months in the range, minus those before check-in and after check-out
                for (int i = checkin.getMonthIndex(); i <= checkout.getMonthIndex(); i++) {
                    duration += roomTypes.getValue()[i].getDays().length;
                }
                duration -= checkin.getDayIndex();
                duration -= roomTypes.getValue()[checkout.getMonthIndex()].getDays().length - checkout.getDayIndex() - 1;
                // The last minus one counts nights, not days: with months of 31 and 30 days,
                // check-in at day index 9 of the first and check-out at day index 4 of the second
                // give 61 - 9 - 25 - 1 = 26.
                duration -= 1;
            }
        }
        DateSelection s = new DateSelection(checkin, checkout, checkinLabel, checkoutLabel, duration);
        selectedDates.setValue(s);
    }

    public DatesFragment createCheckout() {
        DateSelection selectedDates = this.selectedDates.getValue();
        DayAvailability[] roomTypes = this.roomTypes.getValue();
        // The calendar is created even when no months are loaded yet; it gets them later through
        // updateDays.
        DatesFragment calendar = DatesFragment.create(roomTypes, selectedDates, true);
        if (roomTypes == null) {
            Observer<DayAvailability[]> observer = new Observer<DayAvailability[]>() {
                @Override
                public void onChanged(DayAvailability[] dayAvailabilities) {
                    applyRoomTypes(dayAvailabilities);
                }

                public void applyRoomTypes(DayAvailability[] dayAvailabilities) {
                    // A null emission, such as the one selectRoomType sets before loading, is
                    // skipped and the observer stays attached; the first non-null months are
                    // applied once, and then the observer removes itself.
                    if (dayAvailabilities != null) {
                        SearchResultViewModel.this.roomTypes.removeObserver(this);
                        calendar.updateDays(dayAvailabilities);
                    }
                }
            };
            // The fragment is the lifecycle owner, so the observation also ends if the calendar is
            // destroyed before the months arrive.
            this.roomTypes.observe(calendar, observer);
        }
        return calendar;
    }

    public String getSortLabel(Integer value, Resources resources) {
        // Null, and any value other than the low-price and high-price options, maps to the
        // most-popular label.
        if (value == null) {
            return resources.getString(R.string.most_popular);
        } else if (value == SearchSort.Option.LOW_PRICE.getValue()) {
            return resources.getString(R.string.low_price);
        } else if (value == SearchSort.Option.HIGH_PRICE.getValue()) {
            return resources.getString(R.string.high_price);
        } else {
            return resources.getString(R.string.most_popular);
        }
    }
}
