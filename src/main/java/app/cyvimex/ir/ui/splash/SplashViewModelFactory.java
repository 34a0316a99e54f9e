/*
 * Builds the splash screen's view model from the Application and an AppVersionRepository fixed at
 * construction. A ViewModelProvider calls create only when its store lacks the model.
 */
package app.cyvimex.ir.ui.splash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvimex.ir.repository.api.AppVersionRepository;

/** Creates the splash's view model with its version check. */
public class SplashViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final AppVersionRepository repository;

    public SplashViewModelFactory(Application application, AppVersionRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * The requested class is never read and the cast is unchecked: each call returns a fresh
     * SplashViewModel, so this factory fits only that class.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new SplashViewModel(application, repository);
    }
}
