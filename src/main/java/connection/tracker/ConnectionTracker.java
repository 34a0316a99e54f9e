/*
 * Keeps a process-wide record of the ServiceConnection objects bound through it so that binds and
 * unbinds pair up and duplicates are logged. bindService forwards to bindInternal. bindInternal
 * refuses packages marked stopped, chooses the Executor or plain bind form by API level, and
 * records the connection unless it is an UntrackedServiceConnection. unbindService drops the
 * record and unbinds, ignoring the exceptions raised for connections that are not bound.
 * getInstance creates the single instance lazily with double-checked locking.
 */
package connection.tracker;

import internal.Checks;
import internal.UntrackedServiceConnection;

import wrappers.Wrappers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Because the field is volatile, the unlocked null check in getInstance sees an instance whose
     * map is already set.
     */
    public static volatile ConnectionTracker instance = null;
    public static final Object lock = new Object();
    /**
     * Maps each tracked connection to itself. bindInternal fills it, and a failed bind or
     * unbindService removes entries.
     */
    public ConcurrentHashMap connections;

    public final boolean bindInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        boolean bindService;
        ComponentName component = intent.getComponent();
        // Without an explicit component there is no package to check, so the stopped check is
        // skipped.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // A package that is not found is ignored here, and the bind is still attempted.
            try {
                // 2097152 is ApplicationInfo.FLAG_STOPPED
                if ((Wrappers.packageManager(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // Untracked connections skip the map, so unbindService later unbinds them directly.
        if (serviceConnection instanceof UntrackedServiceConnection) {
            // The Executor form of bindService needs API 29. Older devices, or a null executor,
            // use the plain form.
            if (Build.VERSION.SDK_INT < 29 || executor == null) {
                bindService = context.bindService(intent, serviceConnection, flags);
            } else {
                bindService = context.bindService(intent, flags, executor, serviceConnection);
            }
        } else {
            ConcurrentHashMap concurrentHashMap = this.connections;
            // Keys map to themselves, so binding the same object again finds itself and logs
            // nothing. The warning fires only when a different object that equals it is already
            // stored.
            ServiceConnection previousConnection = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (previousConnection != null && serviceConnection != previousConnection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
            }
            try {
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    bindService = context.bindService(intent, serviceConnection, flags);
                } else {
                    bindService = context.bindService(intent, flags, executor, serviceConnection);
                }
            } catch (Throwable throwable) {
                // The entry is removed before rethrowing, so the map holds only connections whose
                // bind did not throw.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw throwable;
            }
            // A false result also removes the entry before returning false.
            if (!bindService) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        }
        return bindService;
    }

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The second check, made under the lock, keeps two threads from both creating an
                // instance.
                if (instance == null) {
                    ConnectionTracker connectionTracker = new ConnectionTracker();
                    // The map is assigned before instance is published, so other threads never see
                    // a tracker with a null map.
                    connectionTracker.connections = new ConcurrentHashMap();
                    instance = connectionTracker;
                }
            }
        }
        ConnectionTracker tracker = instance;
        Checks.checkNotNull(tracker);
        return tracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // The class name of the context is used as the caller name in the duplicate warning.
        // Passing no executor forces the plain bind form.
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connections;
            // The unbind uses the stored object, which can be a distinct but equal instance from
            // the one passed in.
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    try {
                        context.unbindService((ServiceConnection) concurrentHashMap.get(serviceConnection));
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                    }
                } finally {
                    // The finally block drops the entry even when unbinding throws something other
                    // than the three caught types.
                    concurrentHashMap.remove(serviceConnection);
                }
                return;
            }
        }
        // Untracked connections, and ones never recorded, are unbound directly with the same
        // exceptions ignored.
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
        }
    }
}
