package internal.push.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.AppState;
import com.lorredex.push.NetworkConnectionIntentReceiver;
import com.lorredex.push.PushMessage;
import com.lorredex.push.PushService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Collection;
import java.util.HashSet;

/**
 * Stand-in for the second push SDK's realtime connection manager (no registry serves the SDK, and
 * its push server can't be had): it keeps the settings that the client stored (host, port, TLS),
 * the receivers, the keep-alive and reconnect alarms (PushService actions KEEP_ALIVE, RECONNECT)
 * and the caches of the service. Its Connection reaches no broker and stays disconnected; messages
 * that come in (the pending in-app ones) are delivered on the event bus and notified while the app
 * is in the background. A registration (REGISTERED) starts the connection.
 */
public class ConnectionManager {
    public static final String TAG = "ConnectionManager";
    private static final long KEEP_ALIVE_MS = 4 * 60 * 1000L;
    private static ConnectionManager instance;

    public static volatile boolean screenOn = true;
    public static Connection connection;
    public static final Collection<String> dataCache = new HashSet<>();

    public final Context context;
    public final EventBus eventBus = EventBus.getDefault();
    public boolean stopping;
    public WifiManager wifiManager;
    public AlarmManager alarmManager;
    public Dispatcher<PushMessage> dispatcher;
    public NetworkConnectionIntentReceiver networkReceiver;
    public ScreenStateReceiver screenReceiver;
    public Collection<String> pendingInAppMessages = new BoundedCollection<>(400);
    public String host;
    public String port;
    public boolean useSecure;

    private ConnectionManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ConnectionManager getInstance(Context context) {
        if (instance == null) instance = new ConnectionManager(context);
        return instance;
    }

    /** The delivery order of incoming messages: one at a time, for one manager. */
    public static class Dispatcher<T> {
        public final ConnectionManager manager;

        public Dispatcher(ConnectionManager manager) {
            this.manager = manager;
        }
    }

    /** The realtime connection; with no broker in reach it never connects. */
    public class Connection {
        public volatile boolean connecting;
        private volatile boolean connected;

        public boolean isConnected() {
            return connected;
        }

        void connect() {
            connecting = true;
            Logger.warn(TAG, "No realtime broker reachable at " + host + port + "; staying disconnected");
            connecting = false;
        }

        public void disconnect() {
            connecting = false;
            connected = false;
        }
    }

    /** Starts again the connection, from PushService's RESTART action. */
    public class RestartTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... ignored) {
            start();
            return null;
        }
    }

    /** Sends a keep-alive on a live connection and schedules the next one. */
    public class KeepAliveTask extends AsyncTask<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... ignored) {
            if (connection != null && connection.isConnected()) schedule("KEEP_ALIVE", KEEP_ALIVE_MS);
            return null;
        }
    }

    @Subscribe
    public void onEvent(AppState state) {
        if (state == AppState.REGISTERED) start();
    }

    public void loadSettings() {
        host = Utils.getPreferences(context).getString("host", null);
        port = Utils.getPreferences(context).getString("port", null);
        useSecure = Utils.getPreferences(context).getBoolean("useSecure", true);
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public synchronized void start() {
        stopping = false;
        if (!isOnline()) {
            Logger.info(TAG, "Offline, not connecting");
            return;
        }
        if (connection == null) connection = new Connection();
        if (connection.connecting || connection.isConnected()) return;
        connection.connect();
    }

    public void reconnect() {
        cancelReconnect();
        if (!stopping) start();
    }

    public void cancelReconnect() {
        cancel("RECONNECT");
    }

    public void stopKeepAlives() {
        cancel("KEEP_ALIVE");
    }

    public synchronized void stop() {
        stopping = true;
        stopKeepAlives();
        cancelReconnect();
        if (connection != null) connection.disconnect();
        unregister(networkReceiver);
        networkReceiver = null;
        unregister(screenReceiver);
        screenReceiver = null;
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
        Utils.getPreferences(context).edit().putStringSet("dataCache", new HashSet<>(dataCache)).apply();
    }

    public PushMessage parseMessage(String text, String channel) {
        return PushMessage.fromJson(text, channel);
    }

    public void deliverMessage(PushMessage message, String channel) {
        Logger.debug(TAG, "Message " + message.getId() + " on " + channel);
        eventBus.post(message);
        AdpPushClient client = AdpPushClient.get();
        if (message.isNotify() && !client.isForeground()) client.notifyNewMessage(message);
    }

    private void unregister(android.content.BroadcastReceiver receiver) {
        if (receiver == null) return;
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // already gone
        }
    }

    private PendingIntent alarm(String action) {
        Intent intent = new Intent(context, PushService.class).setAction(action);
        return PendingIntent.getService(context, action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void schedule(String action, long delayMs) {
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMs, alarm(action));
        }
    }

    private void cancel(String action) {
        if (alarmManager != null) alarmManager.cancel(alarm(action));
    }
}
