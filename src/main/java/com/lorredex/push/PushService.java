/*
 * An Android service that sets up and drives the shared ConnectionManager. onCreate wires up its
 * system services, receivers, cached data and connection, then delivers in-app messages saved in
 * preferences. onStartCommand maps each action string to a start, restart, reconnect, keep-alive,
 * disconnect or stop on the manager. Callers start it through startWithAction, which does nothing
 * when the SDK is disabled or, from Android O on, when the app is not in foreground. Destroying
 * the service, removing its task or running low on memory all stop the manager.
 */
package com.lorredex.push;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import internal.push.core.BoundedCollection;
import internal.push.core.ConnectionManager;
import internal.push.core.Logger;
import internal.push.core.NetworkCallback;
import internal.push.core.ScreenStateReceiver;
import internal.push.core.Utils;

/**
 * The Service which runs and manages protocol client connection.
 */
public class PushService extends Service {
    public final static String TAG = PushService.class.getName();

    public static void startWithAction(Context context, String action) {
    	if (AdpPushClient.isDisabledSdk()) return; 
        Intent intent = new Intent(context, PushService.class);
        intent.setAction(action);
        Logger.info(TAG, "PushService action "+action);
        try{
            // From Android O a background app may not start services, so the call is skipped while
            // the client reports the app is not in foreground.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && !AdpPushClient.get().isForeground()) return;

            context.startService(intent);
        } catch (Exception e) {
            Logger.warn(TAG, "Couldn't start service in foreground ("+AdpPushClient.get().isForeground()+") with action "+action);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(TAG, "Creating Chabok PushService");
        ConnectionManager manager = ConnectionManager.getInstance(this);
        // The manager is shared through getInstance, so its state is reset here each time the
        // service is created.
        manager.stopping = false;
        manager.loadSettings();
        manager.wifiManager = (WifiManager) manager.context.getSystemService("wifi");
        manager.alarmManager = (AlarmManager) manager.context.getSystemService("alarm");
        // Any keep-alives and reconnect left scheduled are cleared before the receivers and
        // connection are set up.
        manager.stopKeepAlives();
        manager.cancelReconnect();
        // Restores the data cache saved in preferences; a missing key returns null and leaves the
        // in-memory cache as it is.
        Set<String> cachedData = Utils.getPreferences(manager.context).getStringSet("dataCache", null);
        if (cachedData != null) {
            ConnectionManager.dataCache.addAll(cachedData);
        }
        manager.eventBus.register(manager);
        manager.dispatcher = new ConnectionManager.Dispatcher<>(manager);
        // Created only once per manager, because the receiver registers itself in its constructor
        // and a second one would receive the same broadcasts.
        if (manager.networkReceiver == null) {
            manager.networkReceiver = new NetworkConnectionIntentReceiver(manager.context, new NetworkCallback(manager));
        }
        // Screen on and off broadcasts are registered with the same
        // application-context-then-context fallback as the network receiver.
        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.SCREEN_OFF");
        manager.screenReceiver = new ScreenStateReceiver(manager);
        Context context = manager.context;
        if (context != null) {
            try {
                context.getApplicationContext().registerReceiver(manager.screenReceiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    manager.context.registerReceiver(manager.screenReceiver, filter);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        // An existing static connection is kept rather than replaced, and a warning is logged.
        if (ConnectionManager.connection == null) {
            ConnectionManager.connection = manager.new Connection();
        } else {
            Logger.warn(ConnectionManager.TAG, "Already have a connection? Is this service being created twice?");
        }
        Set<String> pendingMessages = Utils.getPreferences(manager.context).getStringSet("pendingInAppMsgs", null);
        if (pendingMessages != null) {
            Logger.debug(ConnectionManager.TAG, "Delivering in-app messages: " + pendingMessages.size());
            for (String entry : pendingMessages) {
                try {
                    // each entry holds the message and its channel, joined by a separator
                    String[] parts = entry.split("_BAHDRPA_");
                    // parts[1] is the channel, used both to parse the message and to deliver it;
                    // an entry without the separator throws, is logged, and the loop moves on.
                    manager.deliverMessage(manager.parseMessage(parts[0], parts[1]), parts[1]);
                } catch (Exception e) {
                    Logger.error(ConnectionManager.TAG, "Error delivering in-app message ", e);
                }
            }
            // The saved set is overwritten with the contents of a newly created BoundedCollection
            // rather than the entries just delivered, so the same entries are not delivered again
            // on the next create.
            manager.pendingInAppMessages = new BoundedCollection<>(400);
            Collection<String> pending = manager.pendingInAppMessages;
            // commit writes synchronously, so the store is finished before onCreate returns.
            Utils.getPreferences(manager.context).edit()
                    .putStringSet("pendingInAppMsgs",
                    new HashSet<>(Arrays.asList(pending.toArray(new String[pending.size()])))).commit();
        }
    }


    @Override
    public void onDestroy() {
        Logger.debug(TAG, "destroying push service");
        ConnectionManager.getInstance(this).stop();
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG,"@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ onStartCommand "+flags+", "+startId);
        // A null intent arrives when the system restarts a sticky service, and it is handled the
        // same way as START.
        if(intent==null || intent.getAction() == null){
            Logger.debug(TAG,"Start PushService with empty action");
            ConnectionManager.getInstance(this).start();
        } else {
            Logger.debug(TAG,"PushService action "+intent.getAction()
                    +", foreground:"+AdpPushClient.get().isForeground()
                    +", screenOn:"+ConnectionManager.screenOn);

            switch (intent.getAction()) {
                case "START": {
                    ConnectionManager.getInstance(PushService.this).start();
                    break;
                }
                case "RESTART": {
                    ConnectionManager manager = ConnectionManager.getInstance(PushService.this);
                    // A restart is skipped when the SDK is disabled, realtime is off, or the
                    // device is offline.
                    if (AdpPushClient.isDisabledSdk() || !AdpPushClient.get().isEnabledRealtime()) {
                        break;
                    }
                    if (!manager.isOnline()) {
                        Logger.info(ConnectionManager.TAG, "We are not online, Don't restart!");
                        break;
                    }
                    ConnectionManager.Connection connection = ConnectionManager.connection;
                    // A connection that is connecting or connected is disconnected first;
                    // RestartTask then runs asynchronously on the shared thread pool executor.
                    if (connection != null && (connection.connecting || connection.isConnected())) {
                        Logger.warn(ConnectionManager.TAG, "Attempt to disconnect existing client first");
                        ConnectionManager.connection.disconnect();
                    }
                    Logger.info(ConnectionManager.TAG, "Restart connection");
                    manager.new RestartTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{0});
                    break;
                }
                case "RECONNECT": {
                    ConnectionManager.getInstance(PushService.this).reconnect();
                    break;
                }
                case "KEEP_ALIVE": {
                    ConnectionManager manager = ConnectionManager.getInstance(PushService.this);
                    // Reads the static connection directly; the keep-alive task runs only while it
                    // reports connected, and otherwise only a warning is logged.
                    if (ConnectionManager.connection.isConnected()) {
                        Logger.debug(ConnectionManager.TAG, "send keepalive");
                        manager.new KeepAliveTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{0});
                        break;
                    }
                    Logger.warn(ConnectionManager.TAG, "Don't send keepalive, not connected.");
                    break;
                }
                case "DISCONNECT": {
                    // Pending reconnects and keep-alives are cancelled before disconnecting, so
                    // none are left scheduled after the disconnect.
                    ConnectionManager.getInstance(PushService.this).cancelReconnect();
                    ConnectionManager.getInstance(PushService.this).stopKeepAlives();
                    ConnectionManager.Connection connection = ConnectionManager.connection;
                    if (connection != null) {
                        connection.disconnect();
                    }
                    break;
                }
                case "BackgroundTimeExceeded": {
                    // Unlike DISCONNECT, this runs the manager's full stop.
                    ConnectionManager.getInstance(PushService.this).stop();
                    break;
                }
                default: {
                    Logger.warn(TAG, "Unrecognized action " + intent.getAction());
                }
            }
        }
        // Stickiness is decided after every command, unknown actions included, from the client's
        // current setting; START_STICKY asks the system to recreate the service after it is
        // killed.
        if (AdpPushClient.get().shouldBeSticky()) {
            Logger.info(TAG, "service is sticky");
            return START_STICKY;
        } else {
            Logger.info(TAG, "service is not sticky");
            return START_NOT_STICKY;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.warn(TAG, "PushService removed: " + rootIntent.getAction() + rootIntent);
        // Removing the app's task stops the manager and dismisses the client, as low memory does
        // below; trim memory only logs.
        ConnectionManager.getInstance(this).stop();
        AdpPushClient.get().dismiss();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.warn(TAG, "push service trim memory " + level );
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        Logger.warn(TAG, "push service low memory...");
        ConnectionManager.getInstance(this).stop();
        AdpPushClient.get().dismiss();
        super.onLowMemory();
    }
}
