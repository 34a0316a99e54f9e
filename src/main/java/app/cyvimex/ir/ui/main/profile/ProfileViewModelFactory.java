/*
 * Builds the profile tab's view model from the Application and an AuthRepository fixed at
 * construction. A ViewModelProvider calls create only when its store lacks the model.
 */
package app.cyvimex.ir.ui.main.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvimex.ir.repository.api.AuthRepository;

/** Creates the profile tab's view model with its repository. */
public class ProfileViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final AuthRepository repository;

    public ProfileViewModelFactory(Application application, AuthRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * modelClass is ignored and the cast is unchecked, so every call returns a new
     * ProfileViewModel; use this factory only for that class.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new ProfileViewModel(application, repository);
    }
}
