package app.cyvimex.ir.utils;

import com.google.firebase.FirebaseApp;

import ir.cyvimex.app.firebase.FCMTokenSyncer;

/** Registers this device's push token with the backend for the signed-in user. */
public final class PushRegistrar {
    private PushRegistrar() {
    }

    /** Queues the app's token sync, which sends the current token once the network is up. */
    public static void register() {
        FCMTokenSyncer.Scheduler.INSTANCE.scheduleSync(FirebaseApp.getInstance().getApplicationContext());
    }
}
