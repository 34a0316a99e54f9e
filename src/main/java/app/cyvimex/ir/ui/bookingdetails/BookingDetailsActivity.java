/*
 * Shows the details of one booking. It resolves a booking id from the launching intent, asks the
 * activity-scoped view model to post the matching fragment, and swaps each posted fragment into
 * the content frame. It also watches the view model's loading event, which is posted true after a
 * cancellation succeeds. On back press it returns RESULT_OK if such an event ever arrived, and
 * RESULT_CANCELED otherwise. The view model must exist before handleIntent runs, because the
 * intent is turned into a request on it.
 */
package app.cyvimex.ir.ui.bookingdetails;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cyvimex.ir.R;
import app.cyvimex.ir.injection.AppComponent;
import app.cyvimex.ir.repository.factory.BookingRepositoryFactory;
import app.cyvimex.ir.repository.factory.GeneralPageRepositoryProvider;
import app.cyvimex.ir.utils.BaseActivity;
import app.cyvimex.ir.utils.FragmentUtils;

import com.crashlytics.android.Crashlytics;

public class BookingDetailsActivity extends BaseActivity {

    private BookingDetailsViewModel viewModel;
    /**
     * Stays 0 when no id is found or parsing fails, and a value of 0 or less means no request is
     * posted.
     */
    long bookingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_details);
        viewModel = obtainViewModel(this, getApplication());
        handleIntent(getIntent());
        observeViewModel();
    }

    // The booking id comes either from a deep link's last path segment or from the intent extra.
    void handleIntent(Intent intent) {
        if (intent != null) {
            if (intent.getData() != null && intent.getData().getLastPathSegment() != null) {
                try {
                    // A last segment that is not numeric throws, is logged to Crashlytics, and
                    // leaves bookingId as it was.
                    bookingId = Long.parseLong(intent.getData().getLastPathSegment());
                } catch (NumberFormatException e) {
                    Crashlytics.logException(e);
                }
            } else {
                bookingId = intent.getLongExtra("argBookingId", 0);
            }
            if (bookingId > 0) {
                // The second argument is true only when the intent's data uses the bookingapp
                // scheme; a launch carried only by the extra passes false.
                viewModel.postBookingRequest(bookingId, getIntent().getData() != null && getIntent().getData().getScheme() != null && getIntent().getData().getScheme().equals("bookingapp"));
            }
        }
    }

    public static BookingDetailsViewModel obtainViewModel(FragmentActivity activity, Application application) {
        // ViewModelProvider keys the instance to the activity, so a configuration change gets the
        // same view model back; the factory is used only when none exists yet.
        return new ViewModelProvider(activity, new BookingDetailsViewModelFactory(application, BookingRepositoryFactory.create(AppComponent.from(application)), GeneralPageRepositoryProvider.provide(AppComponent.from(application)))).get(BookingDetailsViewModel.class);
    }

    private void observeViewModel() {

        viewModel.fragments.observe(this, this::showFragment);
        // The loading event is posted true after a successful cancellation, which marks the
        // booking as changed for the result.
        viewModel.loading.observe(this, this::onRefreshRequested);

    }

    private void showFragment(Fragment f) {
        if (f != null) {
            FragmentUtils.replaceFragment(getSupportFragmentManager(), f, R.id.contentFrame);
        }
    }

    private void onRefreshRequested(Boolean changed) {
        setChanged(changed != null && changed);
    }

    private boolean changed;

    // Once a change has been reported it stays reported.
    void setChanged(boolean changed) {
        this.changed = this.changed || changed;
    }

    @Override
    public void onBackPressed() {
        setResult(changed ? RESULT_OK : RESULT_CANCELED);
        super.onBackPressed();
    }
}
