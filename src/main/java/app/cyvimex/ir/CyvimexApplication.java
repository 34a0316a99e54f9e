/*
 * Sets up process-wide services when the app process starts. MultiDex is installed in
 * attachBaseContext, before onCreate runs. onCreate returns early in the LeakCanary analyzer
 * process. Otherwise it installs the leak watcher, crash reporting with build tags, Adjust
 * attribution and Metrix event tracking, and then analytics and push. A nested lifecycle callback
 * forwards every activity's resume and pause to Adjust. When a logged-in session exists at
 * startup, the session is also tracked, push is subscribed and the session is refreshed.
 */
package app.cyvimex.ir;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import app.cyvimex.ir.utils.AnalyticsTracker;
import app.cyvimex.ir.utils.PushRegistrar;
import app.cyvimex.ir.utils.UserSessionHolder;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.crashlytics.android.Crashlytics;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.fabric.sdk.android.Fabric;

import ir.dorravo.sdk.Metrix;

public class CyvimexApplication extends Application {

    /**
     * Holds the RefWatcher that LeakCanary.install returns; it stays null when onCreate returns
     * early in the analyzer process.
     */
    RefWatcher component;
    static { AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run after super.attachBaseContext has set a base context, and before onCreate loads
        // classes that may live in secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // LeakCanary's analyzer runs in its own process; skip app init there
        if (LeakCanary.isInAnalyzerProcess(this)) return;
        component = LeakCanary.install(this);

        // init crashlytics
        Fabric.with(this, new Crashlytics());
        // These key-value tags are attached to crash reports sent afterward, so they must follow
        // Fabric.with, which starts Crashlytics.
        Crashlytics.setString("GIT_SHA", "8b49631");
        Crashlytics.setString("BUILD_TIME", "14-03-2019 20:15:38");
        Crashlytics.setString("BUILD_TYPE", "release");
        Crashlytics.setString("FLAVOR", "productionGooglePlay");

        // init adjust
        initAdjust();

        // init metrix
        initMetrix();

        // init analytics
        AnalyticsTracker.init();

        // Push is initialized for every launch, but subscribe below runs only when a session
        // already exists at startup.
        PushRegistrar.initialize();
        // Session tracking, push subscription and session refresh all depend on the login state
        // read at process start.
        if (UserSessionHolder.get(this).isLoggedIn()) {
            AnalyticsTracker.trackSession();
            PushRegistrar.subscribe();
            UserSessionHolder.get(this).refresh();

        }

    }

    public void initAdjust() {
        // init adjust
        String environment = "production".equals("production") && "release".equals("release")
                ? AdjustConfig.ENVIRONMENT_PRODUCTION : AdjustConfig.ENVIRONMENT_SANDBOX;
        // The config binds this Application context, the app token and the environment chosen
        // above.
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment);
        // set log level
        config.setLogLevel(LogLevel.VERBOSE);
        // set app secret
        setAppSecret(config);

        // Log level and app secret are set before this call because the finished config is handed
        // to the SDK here.
        Adjust.onCreate(config);
        // Registered once on the Application, these callbacks fire for every activity in the
        // process, so no activity needs its own Adjust calls.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    public void initMetrix() {
        // Metrix must be initialized before getInstance is used on the next two lines.
        Metrix.initialize(this, "YOUR_METRIX_APP_ID");
        // A threshold of one event and a period of 1000 ms make queued events go out almost as
        // soon as they are recorded rather than in large batches.
        Metrix.getInstance().setEventUploadThreshold(1);
        Metrix.getInstance().setEventUploadPeriodMillis(1000);
    }

    // Sets the Adjust app secret when one is configured.
    void setAppSecret(AdjustConfig adjustConfig) {
        // A null array skips the call and leaves the config without an app secret; a non-null
        // array must hold at least five entries or indexing throws ArrayIndexOutOfBoundsException.
        if (AdjustSecrets.secrets != null) {
            adjustConfig.setAppSecret(AdjustSecrets.secrets[0],
                    AdjustSecrets.secrets[1],
                    AdjustSecrets.secrets[2],
                    AdjustSecrets.secrets[3],
                    AdjustSecrets.secrets[4]);
        }
    }

    /**
     * Static nested, so it holds no reference to the Application; only resume and pause are
     * forwarded, and the other five callbacks do nothing.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
