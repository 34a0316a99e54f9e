/*
 * Gives a ViewModelProvider the explore tab's view model, built from the Application, a
 * SearchRepository and a BookingApi fixed at construction. The provider calls create only when its
 * store lacks the model, and the model then lasts as long as that store.
 */
package app.cyvimex.ir.ui.main.explore;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvimex.ir.repository.api.BookingApi;
import app.cyvimex.ir.repository.data.SearchRepository;

/** Creates the explore tab's view model with its repositories. */
public class ExploreViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final SearchRepository exploreRepository;
    private final BookingApi favoriteRepository;

    public ExploreViewModelFactory(Application application, SearchRepository exploreRepository, BookingApi favoriteRepository) {
        this.application = application;
        this.exploreRepository = exploreRepository;
        this.favoriteRepository = favoriteRepository;
    }

    /**
     * The requested class is ignored and the cast is unchecked: each call returns a fresh
     * ExploreViewModel, passing exploreRepository and then favoriteRepository.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new ExploreViewModel(application, exploreRepository, favoriteRepository);
    }
}
