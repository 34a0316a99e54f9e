/*
 * Groups three helpers. register wraps a StateSource in a StateHolder and stores it as the
 * composer's remembered value. a(Context) resolves the application's label, and create builds a
 * UserAgentInfo from every VersionInfoComponent in the container plus the process-wide
 * HeartBeatRegistry.
 */
package library.version;

import app.di.ComponentContainer;
import app.di.InstanceFactory;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.Set;

import app.state.StateHolder;
import app.state.StateSource;

import app.compose.Composer;

public final class ComponentRegistrar2 implements InstanceFactory, io.sentry.android.core.util.a_2.a_3 {
    public static StateHolder register(StateSource stateSource, Composer composer) {
        StateHolder stateHolder = new StateHolder(stateSource);
        // The same holder is both remembered by the composer and returned to the caller.
        composer.updateRememberedValue(stateHolder);
        return stateHolder;
    }

    @Override
    public Object a(Context context) {
        String str = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            int i = applicationInfo.labelRes;
            // labelRes 0 means there is no string resource. The non-localized label is used
            // instead, or the PackageManager's label when that is also null.
            if (i == 0) {
                CharSequence applicationLabel = applicationInfo.nonLocalizedLabel;
                str = applicationLabel != null ? applicationLabel.toString()
                        : context.getPackageManager().getApplicationLabel(applicationInfo).toString();
            } else {
                str = context.getString(i);
            }
        } catch (Throwable th) {
            // The label is optional; fall back to null.
        }
        return str;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        Set f = componentContainer.getAll(VersionInfoComponent.class);
        HeartBeatRegistry heartBeatRegistry = HeartBeatRegistry.instance;
        // This is double-checked locking. Because instance is volatile, the unlocked read sees
        // only a fully built registry, and the second read inside the lock stops two threads from
        // each creating one.
        if (heartBeatRegistry == null) {
            synchronized (HeartBeatRegistry.class) {
                heartBeatRegistry = HeartBeatRegistry.instance;
                if (heartBeatRegistry == null) {
                    heartBeatRegistry = new HeartBeatRegistry();
                    HeartBeatRegistry.instance = heartBeatRegistry;
                }
            }
        }
        return new UserAgentInfo(f, heartBeatRegistry);
    }
}
