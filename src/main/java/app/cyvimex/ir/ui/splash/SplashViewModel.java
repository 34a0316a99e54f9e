/*
 * Runs the app version check for the splash screen. Construction starts a fetch, results arrive
 * through the repository's LiveData, and createLaunchIntent picks the next screen from the
 * session.
 */
package app.cyvimex.ir.ui.splash;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import android.content.Intent;

import app.cyvimex.ir.domain.model.AppVersion;
import app.cyvimex.ir.repository.api.AppVersionRepository;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.ui.authentication.AuthenticationActivity;
import app.cyvimex.ir.ui.main.MainPageActivity;
import app.cyvimex.ir.utils.UserSessionHolder;

public class SplashViewModel extends AndroidViewModel {

    public final MutableLiveData<Resource<AppVersion, String>> updateState;
    private AppVersionRepository repository;


    public SplashViewModel(Application application, AppVersionRepository repository) {
        super(application);
        this.repository = repository;
        // updateState is whatever object getAppVersionData returns, so the activity observes the
        // repository's results directly.
        this.updateState = this.repository.getAppVersionData();

        fetchConfig();
    }

    public void fetchConfig() {
        this.repository.fetchAppVersion();
    }

    public Intent createLaunchIntent(final UserSessionHolder userSession) {
        Intent intent;
        if (userSession.isLoggedIn()) {
            intent = new Intent(getApplication(), MainPageActivity.class);
        } else {
            intent = new Intent(getApplication(), AuthenticationActivity.class);
        }
        // Clearing the task removes the splash and anything beneath it, so back from the next
        // screen exits the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

}
