/*
 * Creates an AuthenticationViewModel from one application, repository and data source. Whatever
 * class is requested, create returns that type, cast unchecked to T.
 */
package app.cyvimex.ir.ui.authentication;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cyvimex.ir.repository.api.AuthDataSource;
import app.cyvimex.ir.repository.api.AuthRepository;

/** Creates the sign-in flow's view model with its repository and data source. */
public class AuthenticationViewModelFactory implements ViewModelProvider.Factory {
    /**
     * These are held for the factory's lifetime and given to each view model it creates, so all of
     * them share one repository and one data source.
     */
    private final Application application;
    private final AuthRepository authRepository;
    private final AuthDataSource authDataSource;

    public AuthenticationViewModelFactory(Application application, AuthRepository authRepository, AuthDataSource authDataSource) {
        this.application = application;
        this.authRepository = authRepository;
        this.authDataSource = authDataSource;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored, so a request for any other class still gets an
        // AuthenticationViewModel.
        return (T) new AuthenticationViewModel(application, authRepository, authDataSource);
    }
}
