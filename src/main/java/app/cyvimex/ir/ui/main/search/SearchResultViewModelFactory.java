/*
 * Gives a ViewModelProvider the search results' view model, built from the Application, a
 * SearchRepository and a BookingApi fixed at construction. create runs only when the provider's
 * store lacks the model, and the model then lives as long as that store.
 */
package app.cyvimex.ir.ui.main.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvimex.ir.repository.api.BookingApi;
import app.cyvimex.ir.repository.data.SearchRepository;

/** Creates the search results' view model with its repositories. */
public class SearchResultViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final SearchRepository searchRepository;
    private final BookingApi favoriteRepository;

    public SearchResultViewModelFactory(Application application, SearchRepository searchRepository, BookingApi favoriteRepository) {
        this.application = application;
        this.searchRepository = searchRepository;
        this.favoriteRepository = favoriteRepository;
    }

    /**
     * modelClass is not consulted and the cast is unchecked: each call returns a new
     * SearchResultViewModel, passing searchRepository and then favoriteRepository.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new SearchResultViewModel(application, searchRepository, favoriteRepository);
    }
}
