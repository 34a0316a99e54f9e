package compat.core.app;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Stand-in for the notification manager helper that the second push SDK bundles (no registry serves
 * it under this name): the system notification manager, and a side channel (a handler on its own
 * thread, made once under the lock) that cancels notifications from queued cancel requests.
 */
public class NotificationManagerHelper {
    public static final Object lock = new Object();
    public static SideChannel sideChannel;

    public final NotificationManager systemManager;

    public NotificationManagerHelper(Context context) {
        this.systemManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** One notification to cancel: its package, id and tag. */
    public static class CancelRequest {
        public final String packageName;
        public final int id;
        public final String tag;

        public CancelRequest(String packageName, int id, String tag) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
        }
    }

    /** Cancels the notification of each CancelRequest sent to its handler. */
    public static class SideChannel implements Handler.Callback {
        public final Handler handler;
        private final NotificationManager manager;

        public SideChannel(Context context) {
            this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            HandlerThread thread = new HandlerThread("NotificationSideChannel");
            thread.start();
            this.handler = new Handler(thread.getLooper(), this);
        }

        @Override
        public boolean handleMessage(Message message) {
            if (!(message.obj instanceof CancelRequest) || manager == null) return false;
            CancelRequest request = (CancelRequest) message.obj;
            manager.cancel(request.tag, request.id);
            return true;
        }
    }
}
