/*
 * Builds the room details view model from the Application and a BookingApi fixed at construction.
 * A ViewModelProvider calls create only when its store holds none yet.
 */
package app.cyvimex.ir.ui.roomdetails;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvimex.ir.repository.api.BookingApi;

/** Creates the room details view model with its repository. */
public class RoomDetailsViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final BookingApi repository;

    public RoomDetailsViewModelFactory(Application application, BookingApi repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * modelClass is ignored and the cast is unchecked, so every call returns a new
     * RoomDetailsViewModel; give this factory only to a request for that class.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new RoomDetailsViewModel(application, repository);
    }
}
