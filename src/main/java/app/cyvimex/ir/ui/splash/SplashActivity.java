/*
 * Decides where the app goes at launch. Deep links are handed off first. Otherwise the view model
 * fetches the latest app version, and handleState compares it with the installed version code. It
 * then either shows an update dialog or starts the next screen, and on failure retries the fetch
 * every 3 seconds. The dialog's answer comes back through onAction.
 */
package app.cyvimex.ir.ui.splash;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;

import app.cyvimex.ir.R;
import app.cyvimex.ir.injection.AppComponent;
import app.cyvimex.ir.domain.model.AppVersion;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.repository.factory.AppVersionRepositoryProvider;
import app.cyvimex.ir.ui.dialog.ConfirmDialog;
import app.cyvimex.ir.utils.BaseActivity;
import app.cyvimex.ir.utils.FragmentUtils;
import app.cyvimex.ir.utils.NotificationUtils;
import app.cyvimex.ir.utils.TrackingUtils;
import app.cyvimex.ir.utils.UserSessionHolder;

import com.crashlytics.android.Crashlytics;

public class SplashActivity extends BaseActivity implements ConfirmDialog.ActionListener {
    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // A handled deep link closes the splash without creating the view model, so no version
        // check runs.
        if (DeepLinkHandler.handle(getApplicationContext(), getIntent())) {
            finish();
        } else {
            // The presence of this extra key is taken to mean the app was opened from a push
            // message, and both the notification and tracking helpers record it.
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("google.delivered_priority")) {
                NotificationUtils.onPushOpened();
                TrackingUtils.onPushOpened();
            }
            viewModel = createViewModel(this, this.getApplication());
            observeState();
        }
    }

    private void observeState() {
        viewModel.updateState.observe(this, this::handleState);
    }

    private void handleState(Resource res) {
        if (!res.isLoading()) {
            if (!res.hasError() && res.getData() != null) {
                AppVersion appVersion = (AppVersion) res.getData();
                // The version is stored in the session on every successful fetch, whether or not
                // an update is offered afterwards.
                UserSessionHolder.getInstance(context).setAppVersion(appVersion);
                //check appVersionCode
                try {
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);
                    int appVersionCode = pInfo.versionCode;

                    // For example, an installed code of 41 against a server code of 42 shows the
                    // dialog, while 42 or higher goes straight on.
                    if (appVersionCode < appVersion.getVersionCode()) {
                        // show update dialog
                        ConfirmDialog dialog = ConfirmDialog.newInstance(getResources().getString(R.string.update_dialog_body),
                                getResources().getString(R.string.update),
                                appVersion.isForceUpdate() ? null : getResources().getString(R.string.cancel));
                        // A forced update has no cancel label, and setCancelable receives false.
                        dialog.setCancelable(!appVersion.isForceUpdate());
                        FragmentUtils.showDialog(getSupportFragmentManager(), dialog, null);

                    } else {
                        // The launch intent clears the task, so the splash leaves the back stack
                        // without calling finish.
                        startActivity(viewModel.createLaunchIntent(UserSessionHolder.getInstance(context)));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package info cannot be read, the check is skipped and launch
                    // continues.
                    Crashlytics.logException(e);
                    // start activity
                    startActivity(viewModel.createLaunchIntent(UserSessionHolder.getInstance(context)));
                }

            } else {
                // retry after 3 seconds
                new Handler().postDelayed(this::navigateNext, 3000);
            }
        }
    }

    /**
     * Called by the 3-second retry. Refetching pushes a new result into the same updateState,
     * which runs handleState again, so failures keep retrying until a version arrives.
     */
    private void navigateNext() {
        viewModel.fetchConfig();
    }


    public static SplashViewModel createViewModel(FragmentActivity activity, Application application) {
        return new ViewModelProvider(activity, new SplashViewModelFactory(application,
                AppVersionRepositoryProvider.provide(AppComponent.getInstance(application)))).get(SplashViewModel.class);
    }

    @Override
    public void onAction(ConfirmDialog.Action action) {
        if (ConfirmDialog.Action.Primary.equals(action)) {
            // User click on UPDATE
            // Open on Market
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.roomapp"));
            // These flags open the store in its own task rather than on top of the splash.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Each fallback is tried only when the previous one finds no handler: first the store
            // app link, then the store web page, then the product site. Every failure is logged.
            try {
                startActivity(marketIntent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Crashlytics.logException(anfe);
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.roomapp"));
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(webIntent);
                } catch (ActivityNotFoundException e) {
                    Crashlytics.logException(e);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.roomapp.example/app"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }

            // Runs after any of the attempts, including when none could start, so the splash
            // closes either way.
            finish();
        } else {
            // Any action other than Primary continues into the app with the usual launch intent.
            Crashlytics.log("User avoids updating app");
            // User click on CANCEL
            // Start activity
            startActivity(viewModel.createLaunchIntent(UserSessionHolder.getInstance(context)));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused splash instance receives later deep links here, and an intent that is not
        // handled leaves the current flow untouched.
        if (DeepLinkHandler.handle(getApplicationContext(), intent)) {
            finish();
        }
    }
}
