/*
 * Reads the Intent it was started with, acts on the push message inside it, and finishes at once.
 * A notification named by notification_id is cancelled and TimerNotificationService is told to
 * stop its timer. Next, an inner Intent is unwrapped, rebroadcast within this package, and
 * checked. If it asks for URI grants or does not resolve to an activity of this app, it is only
 * logged. Otherwise the nested PushMessage handles the click, its notification is cancelled, and a
 * link or the inner Intent is started.
 */
package sdk.main.core;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import sdk.main.core.pushmessaging.TimerNotificationService;

public class PushTrampolineActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // disable the transition animation
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);

        // disable the transition animation
        overridePendingTransition(0, 0);

        if (getIntent() != null) {
            Intent containerIntent = getIntent();

            // The shared MainSdk instance supplies the logger for every step below.
            MainSdk sdk = MainSdk.SingletonHolder.INSTANCE;

            sdk.logger.info("[PushHandler, NotificationBroadcastReceiver] Push broadcast receiver receiving message");

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // -1 means no id was sent; any other value cancels that notification and starts
            // TimerNotificationService with action_stop_timer for the same id.
            int notificationId = containerIntent.getIntExtra("notification_id", -1);
            if (notificationId != -1) {
                Intent stopTimer = new Intent(this, TimerNotificationService.class);
                stopTimer.setAction("action_stop_timer");
                stopTimer.putExtra("notification_id", notificationId);

                notificationManager.cancel(notificationId);
                startService(stopTimer);
            }


            // The extras class loader is set before the parcelable extra is read so classes packed
            // inside it can be unparcelled with ClassLoaderAnchor's loader.
            containerIntent.setExtrasClassLoader(ClassLoaderAnchor.class.getClassLoader());
            Intent intent = containerIntent.getParcelableExtra("ir.intrack.android.sdk.PushHandler.intent");

            if (intent == null) {
                sdk.logger.error("[PushHandler, NotificationBroadcastReceiver] Received a null Intent, stopping execution", null);
            } else {
                // setPackage limits this broadcast to this app; it is sent before the checks
                // below, so receivers get the inner Intent even when it is later rejected.
                Intent broadcastIntent = new Intent("ir.intrack.android.sdk.PushHandler.SECURE_NOTIFICATION_BROADCAST");
                broadcastIntent.setPackage(getApplicationContext().getPackageName());
                broadcastIntent.putExtra("ir.intrack.android.sdk.PushHandler.intent", intent);
                sendBroadcast(broadcastIntent);

                int flags = intent.getFlags();
                ComponentName targetComponent = intent.resolveActivity(getPackageManager());
                // Any read or write URI grant flag rejects the Intent; flags of
                // FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION land here even if the
                // target is in this app.
                if ((flags & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0 || (flags & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0) {
                    sdk.logger.warn("[PushHandler, NotificationBroadcastReceiver] Attempt to get URI permissions");
                } else if (targetComponent == null || !getPackageName().equals(targetComponent.getPackageName())) {
                    sdk.logger.warn("[PushHandler, NotificationBroadcastReceiver] Intent does not target an activity of this application");
                } else {
                    sdk.logger.info("[PushHandler, NotificationBroadcastReceiver] Push broadcast, after filtering");


                    intent.setExtrasClassLoader(ClassLoaderAnchor.class.getClassLoader());
                    // 0 means the notification body; a value n of 1 or more selects button n - 1,
                    // so action 2 uses getButtons().get(1).
                    int action = intent.getIntExtra("ir.intrack.android.sdk.PushHandler.Action", 0);

                    // The message is nested twice: this extra holds a Bundle, which holds the
                    // PushMessage under the same key.
                    Bundle bundle = intent.getParcelableExtra("ir.intrack.android.sdk.PushHandler.message");
                    if (bundle == null) {
                        sdk.logger.error("[PushHandler, NotificationBroadcastReceiver] Received a null Intent bundle, stopping execution", null);
                    } else {

                        PushModels.PushMessage message = bundle.getParcelable("ir.intrack.android.sdk.PushHandler.message");
                        if (message == null) {
                            sdk.logger.error("[PushHandler, NotificationBroadcastReceiver] Received a null Intent bundle message, stopping execution", null);
                        } else {

                            // handleClick runs before the notification is cancelled and before any
                            // activity is started.
                            message.handleClick(this, action);

                            if (notificationManager != null) {
                                // Cancelling by message.hashCode() only removes a notification
                                // that was posted under that same id.
                                notificationManager.cancel(message.hashCode());
                            }

                            try {
                                // The close-dialogs broadcast is sent only below Android 12 (API
                                // 31); an exception is logged so the launch below still happens.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                    Intent i = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                                    sendBroadcast(i);
                                }
                            } catch (Exception e) {
                                sdk.logger.error("[PushHandler, NotificationBroadcastReceiver] Encountered issue while trying to send the on click broadcast. [" + e.toString() + "]", null);
                            }

                            if (action == 0) {

                                if (message.getLink() != null) {
                                    sdk.logger.info("[PushHandler, NotificationBroadcastReceiver] Starting activity with given link. Push body. [" + message.getLink() + "]");
                                    Uri uri = message.getLink();
                                    Intent openInBrowser = new Intent(Intent.ACTION_VIEW, uri);
                                    openInBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    // The VIEW intent carries the original Bundle and action so
                                    // whatever opens the link can read them.
                                    openInBrowser.putExtra("ir.intrack.android.sdk.PushHandler.message", bundle);
                                    openInBrowser.putExtra("ir.intrack.android.sdk.PushHandler.Action", action);

                                    PackageManager packageManager = getPackageManager();
                                    // When nothing resolves the link, http and https (matched
                                    // case-insensitively, so HTTPS counts) still start the VIEW
                                    // intent; any other scheme or none falls back to the inner
                                    // Intent. An ftp link with no handler therefore opens the
                                    // inner Intent.
                                    if (packageManager.resolveActivity(openInBrowser, 0) == null) {
                                        String scheme = uri != null ? uri.getScheme() : null;
                                        if (scheme == null) {
                                            sdk.logger.info("Device cannot resolve intent for: " + Intent.ACTION_VIEW);
                                            // setFlags replaces every flag on the inner Intent
                                            // with FLAG_ACTIVITY_NEW_TASK rather than adding it.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        } else if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                                            startActivity(openInBrowser);
                                        } else {
                                            sdk.logger.info("Device cannot resolve intent for: " + Intent.ACTION_VIEW);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    } else {
                                        startActivity(openInBrowser);
                                    }

                                } else {
                                    sdk.logger.info("[PushHandler, NotificationBroadcastReceiver] Starting activity without a link. Push body");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            } else {
                                sdk.logger.info("[PushHandler, NotificationBroadcastReceiver] Starting activity with given button link. [" + (action - 1) + "] [" + message.getButtons().get(action - 1).getLink() + "]");

                                // Button links follow the same resolve-then-fallback rules as the
                                // body link, but the link is not null-checked first, so a null
                                // link that nothing resolves takes the null-scheme fallback.
                                Uri uri = message.getButtons().get(action - 1).getLink();
                                Intent openInBrowser = new Intent(Intent.ACTION_VIEW, uri);
                                openInBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                openInBrowser.putExtra("ir.intrack.android.sdk.PushHandler.message", bundle);
                                openInBrowser.putExtra("ir.intrack.android.sdk.PushHandler.Action", action);

                                PackageManager packageManager = getPackageManager();
                                if (packageManager.resolveActivity(openInBrowser, 0) == null) {
                                    String scheme = uri != null ? uri.getScheme() : null;
                                    if (scheme == null) {
                                        sdk.logger.info("Device cannot resolve intent for: " + Intent.ACTION_VIEW);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    } else if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                                        startActivity(openInBrowser);
                                    } else {
                                        sdk.logger.info("Device cannot resolve intent for: " + Intent.ACTION_VIEW);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                } else {
                                    startActivity(openInBrowser);
                                }
                            }
                        }
                    }
                }
            }
        }

        // finish runs on every path, including rejected and null cases, so this activity never
        // stays on screen.
        finish();
        // disable the transition animation
        overridePendingTransition(0, 0);
    }
}
