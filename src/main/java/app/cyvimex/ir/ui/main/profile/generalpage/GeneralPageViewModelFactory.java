/*
 * Builds the rules page's view model from the Application and a RulesRepository fixed at
 * construction. A ViewModelProvider calls create only when its store has no such model.
 */
package app.cyvimex.ir.ui.main.profile.generalpage;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvimex.ir.repository.api.RulesRepository;

/** Creates the rules page's view model with its repository. */
public class GeneralPageViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final RulesRepository repository;

    public GeneralPageViewModelFactory(Application application, RulesRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * The requested class is never read and the cast is unchecked: each call returns a fresh
     * GeneralPageViewModel, so hand this factory only to a request for it.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new GeneralPageViewModel(application, repository);
    }
}
