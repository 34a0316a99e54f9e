/*
 * Builds the search suggestions' view model from an Application and a SearchRepository fixed at
 * construction. A ViewModelProvider calls create only when its store holds no such model yet.
 */
package app.cyvimex.ir.ui.main.autocomplete;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvimex.ir.repository.data.SearchRepository;

/** Creates the search suggestions' view model with its repository. */
public class AutoCompleteViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final SearchRepository repository;

    public AutoCompleteViewModelFactory(Application application, SearchRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * modelClass is never read and the cast is unchecked, so every call returns a new
     * AutoCompleteViewModel; hand this factory only to a request for that class.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new AutoCompleteViewModel(application, repository);
    }
}
