package app.cyvimex.ir.ui.main.search;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.res.Resources;

import app.cyvimex.ir.R;
import app.cyvimex.ir.domain.model.DayAvailability;
import app.cyvimex.ir.domain.model.RoomFilter;
import app.cyvimex.ir.domain.model.SearchResults;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.data.BookingApi;
import app.cyvimex.ir.repository.data.Resource;
import app.cyvimex.ir.repository.data.SearchRepository;
import app.cyvimex.ir.ui.checkout.CheckoutCalendar;
import app.cyvimex.ir.ui.checkout.CheckoutViewModel.DateSelection;
import app.cyvimex.ir.ui.common.RoomActions;
import app.cyvimex.ir.ui.roomdetails.RoomDetailsActivity;
import app.cyvimex.ir.utils.GuestCount;
import app.cyvimex.ir.utils.LiveEvent;
import ir.cyvimex.app.calendar.model.CalendarDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results with filter chips, sorting, and a date picker backed by per-month availability.
 */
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
     * One-based. Each search sends the current page and then advances it; showResults resets it to
     * 1.
     */
    private int page = 1;
    public final MutableLiveData<String> resultsTitle;

    public SearchResultViewModel(Application application, SearchRepository searchRepository, BookingApi favoriteRepository) {
        super(application);
        this.searchRepository = searchRepository;
        searchResult = this.searchRepository.a();
        roomTypes = this.searchRepository.g();
        // Starts the stream with null so nothing from an earlier search shows. Observers must
        // accept a null resource.
        searchResult.a((Resource<SearchResults, ErrorInfo>) null);
        filterItems = new MutableLiveData<>();
        sortType = new MutableLiveData<>();
        resultsTitle = new MutableLiveData<>();

        this.favoriteRepository = favoriteRepository;
        filters = favoriteRepository.b();
    }

    /**
     * Rebuilds the chip list from scratch. Each chip's action clears its own fields and calls back
     * into this method, which restarts paging.
     */
    public void showResults(GuestCount filters, SearchResultsCallback action) {
        page = 1;
        action.onFiltersChanged(filters);
        List<FilterItem> list = new ArrayList<>();
        // Null or zero counts add no chip.
        if (filters.f() != null && filters.f() > 0)
            list.add(new FilterItem(String.format("%d خواب", filters.f()), () -> clearAdultsFilter(filters, action)));
        if (filters.g() != null && filters.g() > 0)
            list.add(new FilterItem(String.format("%d تخت", filters.g()), () -> clearRoomsFilter(filters, action)));
        // Both bounds must be present and numeric, or parseInt throws. Integer division truncates:
        // "250000" and "1500000" show as 250 and 1500.
        if (filters.i() != null && filters.j() != null) {
            list.add(new FilterItem(String.format("از %d تا %d هزار تومان", Integer.parseInt(filters.i()) / 1000, Integer.parseInt(filters.j()) / 1000), () -> clearLocationFilter(filters, action)));
        }

        if (filters.k() != null) {
            list.add(new FilterItem(filters.l(), () -> clearPriceFilter(filters, action)));
        }

        // A missing sort is published as 0.
        sortType.b(filters.h() != null ? filters.h() : 0);

        filterItems.b(list);

        searchWithFilter(filters);
    }

    private void clearAdultsFilter(GuestCount filters, SearchResultsCallback action) {
        filters.a(null);
        action.onFiltersChanged(filters);
        showResults(filters, action);
    }

    private void clearRoomsFilter(GuestCount filters, SearchResultsCallback action) {
        filters.b(null);
        action.onFiltersChanged(filters);
        showResults(filters, action);
    }

    /**
     * Clears the two fields shown in the range chip above.
     */
    private void clearLocationFilter(GuestCount filters, SearchResultsCallback action) {
        filters.e(null);
        filters.f(null);
        action.onFiltersChanged(filters);
        showResults(filters, action);
    }

    private void clearPriceFilter(GuestCount filters, SearchResultsCallback action) {
        filters.d(null);
        action.onFiltersChanged(filters);
        showResults(filters, action);
    }

    /**
     * The two zeros are constant arguments. Calls run pages 1, 2, 3... until showResults resets.
     */
    public void searchWithFilter(GuestCount filters) {
        searchRepository.a(filters.d(), filters.e(), filters.h(), 0, 0, filters.f(), filters.g(),
                filters.n(), filters.i(), filters.j(), filters.k(), filters.m(), filters.c(), filters.a(), filters.b(), page);
        page++;
    }

    @Override
    public void toggleFavorite(long roomId) {
        favoriteRepository.b(roomId);
    }

    @Override
    public void openRoomDetails(Context context, long roomId) {
        // Either value may be null if no dates or sort were chosen.
        RoomDetailsActivity.a(context, roomId, selectedDates.a(), sortType.a());
    }

    public void selectRoomType(long roomId, int roomTypeId) {
        // Cleared before the request so callers wait for the new room type's months instead of
        // reusing stale ones.
        roomTypes.b((DayAvailability[]) null);
        searchRepository.a(roomId, roomTypeId);
    }

    /**
     * a() indexes the month array and b() is a zero-based day, shown plus one. Needs roomTypes
     * loaded whenever checkin is set. A checkout without a checkin gives blank labels and zero
     * duration.
     */
    public void setDateRange(CalendarDate checkin, CalendarDate checkout) {
        String checkinLabel = "";
        String checkoutLabel = "";
        int duration = 0;
        if (checkin != null) {
            DayAvailability dayAvailability = roomTypes.a()[checkin.a()];
            checkinLabel = String.format("%s %s", checkin.b() + 1, dayAvailability.d());
            if (checkout != null) {
                dayAvailability = roomTypes.a()[checkout.a()];
                checkoutLabel = String.format("%s %s", checkout.b() + 1, dayAvailability.d());
                // Days of all months in the range, minus those before check-in and after check-out
                for (int i = checkin.a(); i <= checkout.a(); i++) {
                    duration += roomTypes.a()[i].e().length;
                }
                // Removes the days before check-in.
                duration -= checkin.b();
                // Removes the days after check-out in its month.
                duration -= roomTypes.a()[checkout.a()].e().length - checkout.b() - 1;
                // Counts nights, not days: same-month days 4 to 9 give 5.
                duration -= 1;
            }
        }
        DateSelection s = new DateSelection(checkin, checkout, checkinLabel, checkoutLabel, duration);
        selectedDates.b(s);
    }

    public CheckoutCalendar createCheckout() {
        DateSelection selectedDates = this.selectedDates.a();
        DayAvailability[] roomTypes = this.roomTypes.a();
        // Built even without availability; the days are filled in once they arrive.
        CheckoutCalendar calendar = CheckoutCalendar.a(roomTypes, selectedDates, true);
        if (roomTypes == null) {
            // Ignores null emissions, such as the reset in selectRoomType, and applies only a real
            // array.
            Observer<DayAvailability[]> observer = new Observer<DayAvailability[]>() {
                @Override
                public void onChanged(DayAvailability[] dayAvailabilities) {
                    applyRoomTypes(dayAvailabilities);
                }

                public void applyRoomTypes(DayAvailability[] dayAvailabilities) {
                    if (dayAvailabilities != null) {
                        SearchResultViewModel.this.roomTypes.b(this);
                        calendar.a(dayAvailabilities);
                    }
                }
            };
            // The calendar is the lifecycle owner, so the observer follows the calendar's
            // lifetime.
            this.roomTypes.observe(calendar, observer);
        }
        return calendar;
    }

    /**
     * Null and unrecognised values both fall back to most popular.
     */
    public String getSortLabel(Integer value, Resources resources) {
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
