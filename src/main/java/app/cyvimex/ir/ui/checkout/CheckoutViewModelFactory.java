/*
 * Creates a CheckoutViewModel from the application, a room repository and a BookingApi. Each
 * create returns that type, cast unchecked to T.
 */
package app.cyvimex.ir.ui.checkout;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvimex.ir.repository.api.BookingApi;
import app.cyvimex.ir.repository.api.RoomRepository;

/** Creates the checkout view model with its repositories. */
public class CheckoutViewModelFactory implements ViewModelProvider.Factory {
    /**
     * These references are shared by every view model this factory creates. bookingRepository
     * holds a BookingApi.
     */
    private final Application application;
    private final RoomRepository roomRepository;
    private final BookingApi bookingRepository;

    public CheckoutViewModelFactory(Application application, RoomRepository roomRepository, BookingApi bookingRepository) {
        this.application = application;
        this.roomRepository = roomRepository;
        this.bookingRepository = bookingRepository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored, so a request for any other class still gets a CheckoutViewModel.
        return (T) new CheckoutViewModel(application, roomRepository, bookingRepository);
    }
}
