/*
 * Hosts the checkout flow. It reads the room id, booking id, guest capacity and preselected dates
 * from the intent extras, and seeds the activity-scoped CheckoutViewModel with them only when that
 * view model has no draft yet. It then observes the view model's fragment, error and info events.
 * Dialog fragments are shown as dialogs, and any other fragment replaces the content frame. Date
 * availability is forwarded to a DatesFragment when one is present. Date and guest choices that
 * come back through the two listener interfaces are written into the view model's draft.
 */
package app.cyvimex.ir.ui.checkout;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cyvimex.ir.R;
import app.cyvimex.ir.domain.model.DayAvailability;
import app.cyvimex.ir.domain.model.draft.BookingDraft;
import app.cyvimex.ir.injection.AppComponent;
import app.cyvimex.ir.repository.factory.BookingListRepositoryProvider;
import app.cyvimex.ir.repository.factory.BoxRepositoryProvider;
import app.cyvimex.ir.utils.BaseActivity;
import app.cyvimex.ir.utils.FragmentUtils;
import ir.cyvimex.app.calendar.model.CalendarDate;

public class CheckoutActivity extends BaseActivity implements CheckoutDatesListener, GuestCountListener {

    private CheckoutViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        // getExtras() must be non-null here; a missing key reads as 0.
        long roomId = getIntent().getExtras().getLong("argRoomId");
        long bookingId = getIntent().getExtras().getLong("argBookingId");
        viewModel = obtainViewModel(this, getApplication());
        // A retained view model already holds the draft; a new one (first start or a restored
        // process) gets the room.
        boolean fresh = viewModel.bookingDraft.getValue() == null;
        if (fresh) {
            // setBookingId runs first. setRoomId then creates the draft, and the draft is what the
            // fresh check tests on the next creation.
            if (bookingId > 0) {
                viewModel.setBookingId(bookingId);
            }
            viewModel.setRoomId(roomId);
        }
        // Runs on every creation, so the pricing fragment is posted again after a configuration
        // change.
        viewModel.requestPricing();
        // The listener wraps this activity and is cleared in onDestroy, because the view model
        // outlives the activity.
        viewModel.setListener(new CheckoutActivityListener(this));
        viewModel.dayAvailability.observe(this, this::updateDates);
        int personCapacity = getIntent().getExtras().getInt("argPersonCapacity");
        if (fresh && personCapacity > 0) {
            // Seeds the draft with the room's capacity as adults and no children; for example, a
            // capacity of 4 gives 4 adults and 0 children.
            setGuestCount(personCapacity, 0);
        }
        CheckoutViewModel.DateSelection selectedDate = getIntent().getExtras().getParcelable("argSelected");
        if (fresh && selectedDate != null) {
            viewModel.selectedDates.setValue(selectedDate);
        }
        observeViewModel();
    }

    private void updateDates(DayAvailability[] dayAvailabilities) {
        // When the dates fragment is not attached yet, this update is dropped.
        DatesFragment df = FragmentUtils.findFragment(getSupportFragmentManager(), DatesFragment.class);
        if (df != null) {
            df.updateDays(dayAvailabilities);
        }

    }

    public static CheckoutViewModel obtainViewModel(FragmentActivity activity, Application application) {
        return new ViewModelProvider(activity, new CheckoutViewModelFactory(application, BookingListRepositoryProvider.provide(AppComponent.from(application)), BoxRepositoryProvider.provide(AppComponent.from(application)))).get(CheckoutViewModel.class);
    }

    private void observeViewModel() {

        viewModel.fragments.observe(this, this::showFragment);
        viewModel.errorMessage.observe(this, this::showMessage);
        viewModel.infoMessage.observe(this, this::showMessage);

    }

    private void showFragment(Fragment f) {
        if (f != null) {
            if (f instanceof androidx.appcompat.app.AppCompatDialogFragment) {
                FragmentUtils.showDialog(getSupportFragmentManager(), (androidx.appcompat.app.AppCompatDialogFragment) f, null);
            } else {
                FragmentUtils.replaceFragment(getSupportFragmentManager(), f, R.id.contentFrame);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.clearListener();
    }

    @Override
    public void onSelectionChanged(CheckoutViewModel.DateSelection selectedDates) {
        CalendarDate checkInDate = selectedDates == null ? null : selectedDates.checkIn;
        CalendarDate checkOutDate = selectedDates == null ? null : selectedDates.checkOut;
        viewModel.updateSelectedDates(checkInDate, checkOutDate);
    }

    @Override
    public void setGuestCount(int adults, int children) {
        // The change goes through applyUpdate, so the view model's draft observer runs and may
        // save the draft.
        viewModel.applyUpdate(d -> applyGuestCount(adults, children, d));
    }

    private static BookingDraft applyGuestCount(int adults, int children, BookingDraft draft) {
        draft.adults = adults;
        draft.children = children;
        return draft;
    }

}
