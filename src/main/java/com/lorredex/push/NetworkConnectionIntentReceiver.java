/*
 * Listens for connectivity-change broadcasts and forwards them to the connection manager held by
 * its NetworkCallback. When online with the screen on, it reconnects; when offline, it cancels
 * pending reconnects. Registration happens in the constructor, so creating the object is enough to
 * start receiving.
 */
package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.util.Log;

import internal.push.core.ConnectionManager;
import internal.push.core.Logger;
import internal.push.core.NetworkCallback;

public class NetworkConnectionIntentReceiver extends BroadcastReceiver {

    public NetworkCallback callback;
    public Context context;

    public NetworkConnectionIntentReceiver(Context ctx, NetworkCallback callback){
        this.callback = callback;
        this.context = ctx;
        // With no context nothing is registered, though both fields are still assigned.
        if(ctx == null) {
            Log.w(AdpPushClient.TAG, "NetworkConnectionIntentReceiver: Context is null");
            return;
        }

        try{
            // Tries the application context first and falls back to the given context only if that
            // throws.
            ctx.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
            try{
                ctx.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // we protect against the phone switching off by requesting a wake lock - we request the minimum possible wake
        // lock - just enough to keep the CPU running until we've finished
        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BROKER");
        wl.acquire();
        NetworkCallback callback = this.callback;
        // Locks on the ConnectionManager class, so the online check and the reconnect or cancel
        // that follows run as one step against other blocks locked on that class.
        synchronized (ConnectionManager.class) {
            if (callback.manager.isOnline()) {
                Logger.debug(ConnectionManager.TAG, "Network available");
                if (!ConnectionManager.screenOn) {
                    Logger.debug(ConnectionManager.TAG, "Ignore reconnects when screen is off");
                } else {
                    callback.manager.reconnect();
                }
            } else {
                Logger.debug(ConnectionManager.TAG, "Network un-available");
                callback.manager.cancelReconnect();
            }
        }
        // Released only after the reconnect decision has finished, which keeps the CPU awake for
        // all of it.
        wl.release();
    }
}
