package internal.push.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the second push SDK's screen receiver (no registry serves the SDK): keeps whether
 * the screen is on (the network receiver holds reconnects back while it is off) and reconnects a
 * dropped connection when the screen comes on.
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    private final ConnectionManager manager;

    public ScreenStateReceiver(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            ConnectionManager.screenOn = false;
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            ConnectionManager.screenOn = true;
            ConnectionManager.Connection connection = ConnectionManager.connection;
            if (connection == null || !(connection.connecting || connection.isConnected())) manager.reconnect();
        }
    }
}
