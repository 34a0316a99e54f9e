/*
 * Creates a MainPageViewModel from the application and a list of names. Every create returns that
 * type, cast unchecked to T.
 */
package app.cyvimex.ir.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

/** Creates the main page's view model with the session's names. */
public class MainPageViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    /**
     * The factory hands over the same list object it was given.
     */
    private final List<String> names;

    public MainPageViewModelFactory(Application application, List<String> names) {
        this.application = application;
        this.names = names;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked, so any request gets a MainPageViewModel.
        return (T) new MainPageViewModel(application, names);
    }
}
