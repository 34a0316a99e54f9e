/*
 * Gives a ViewModelProvider the bookings tab's view model, built from the Application, a
 * BookingRepository and a RoomRepository fixed at construction. create runs only when the
 * provider's store holds no such model yet, and the model then lasts as long as that store.
 */
package app.cyvimex.ir.ui.main.mybookings;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvimex.ir.repository.api.BookingRepository;
import app.cyvimex.ir.repository.api.RoomRepository;

/** Creates the bookings tab's view model with its repositories. */
public class MyBookingsViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final BookingRepository repository;
    private final RoomRepository localRepository;

    public MyBookingsViewModelFactory(Application application, BookingRepository repository, RoomRepository localRepository) {
        this.application = application;
        this.repository = repository;
        this.localRepository = localRepository;
    }

    /**
     * The requested class is not read and the cast is unchecked: each call returns a new
     * MyBookingsViewModel, with repository before localRepository.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new MyBookingsViewModel(application, repository, localRepository);
    }
}
