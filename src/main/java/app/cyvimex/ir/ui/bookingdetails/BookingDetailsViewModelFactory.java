/*
 * Creates a BookingDetailsViewModel from one application, a booking repository and a rules
 * repository. Every create call returns that type, cast unchecked to T.
 */
package app.cyvimex.ir.ui.bookingdetails;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvimex.ir.repository.api.BookingRepository;
import app.cyvimex.ir.repository.api.RulesRepository;

/** Creates the booking details view model with its repositories. */
public class BookingDetailsViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The same three objects go into each view model this factory creates.
     */
    private final Application application;
    private final BookingRepository bookingRepository;
    private final RulesRepository rulesRepository;

    public BookingDetailsViewModelFactory(Application application, BookingRepository bookingRepository, RulesRepository rulesRepository) {
        this.application = application;
        this.bookingRepository = bookingRepository;
        this.rulesRepository = rulesRepository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked, so a request for any other class still gets a
        // BookingDetailsViewModel.
        return (T) new BookingDetailsViewModel(application, bookingRepository, rulesRepository);
    }
}
