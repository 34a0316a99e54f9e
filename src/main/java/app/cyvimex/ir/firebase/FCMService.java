/*
 * Receives Firebase Cloud Messaging callbacks for new tokens and incoming messages. A new
 * registration token is stored in private shared preferences and then passed to sendTokenToServer.
 * An incoming message may carry a notification part, a data part or both: the notification part is
 * shown as a system notification, and the data map is wrapped as JSON and handed to handlePayload.
 * Notifications open SplashActivity with a marker extra and are posted with one fixed channel and
 * one fixed ID, so each new one replaces the previous one. Parsing failures are logged and
 * reported to Crashlytics rather than thrown.
 */
package app.cyvimex.ir.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import app.cyvimex.ir.R;
import app.cyvimex.ir.ui.splash.SplashActivity;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMService extends FirebaseMessagingService {
    private static final String TAG = "FCMService";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, token);
        // The token is written under the "token" key, so each new token overwrites the earlier
        // one.
        saveToken(token);
        sendTokenToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The null guard returns before any payload access.
        if (remoteMessage==null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // This check is independent of the data check below, so a message carrying both parts
            // shows a notification and also parses its data.
            showNotification(remoteMessage.getNotification());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            try {
                // JSONObject(Map) wraps the string-to-string data map, so every value is a string;
                // nested JSON such as "data" must be parsed again from text inside handlePayload.
                JSONObject json = new JSONObject(remoteMessage.getData());
                handlePayload(json);
            } catch (Exception e) {
                // Catching every exception keeps a malformed payload from crashing the messaging
                // service; the failure is reported and logged instead.
                Crashlytics.logException(e);
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    private void showNotification(RemoteMessage.Notification remoteMessage) {
        String title = remoteMessage.getTitle();
        String body = remoteMessage.getBody();
        Intent resultIntent = new Intent(this, SplashActivity.class);
        // Marks the launch as coming from a notification; the key and the value are the same
        // string.
        resultIntent.putExtra("sourceNotification", "sourceNotification");
        // CLEAR_TOP together with SINGLE_TOP reuses an existing SplashActivity at the top of the
        // task and delivers the intent to it, instead of stacking a new copy.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with no flags makes every notification share one PendingIntent; an
        // existing one is returned as is, with its original extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this,0,resultIntent,0);

        // On API 26 and later a notification posted to a channel that does not exist is not shown,
        // so the channel is ensured before each post; re-creating an existing ID keeps the user's
        // settings for it.
        createNotificationChannel();
        // The channel ID given here must match the ID created in createNotificationChannel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(FCMService.this,"my_default_channel")
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(R.drawable.item_bottombar_myreserves_on)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.item_bottombar_myreserves_on))
                .setColor(ContextCompat.getColor(this, R.color.colorAccent));

        ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).notify(100,builder.build());

    }

    private void createNotificationChannel() {

        NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O (API 26); on older versions the
        // builder's channel ID is ignored and nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("my_default_channel", "My Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Channel description");
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(this,R.color.colorAccent));
            // The pattern alternates wait and vibrate in milliseconds: wait 0, vibrate 1000, pause
            // 500, vibrate 1000.
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            manager.createNotificationChannel(channel);
        }

    }

    private void saveToken(String token) {
        // Mode 0 is MODE_PRIVATE; using the application context ties the preferences to the app
        // rather than to this service instance.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("my_firebase_prefs", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("token", token);
        // apply returns at once and writes to disk asynchronously.
        editor.apply();
    }

    private void sendTokenToServer(String token) {

    }

    // json handler
    private void handlePayload(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());
        try {
            // base json
            JSONObject data = new JSONObject(json.getString("data"));
            // Each getter throws JSONException when its key is missing or has the wrong type, so
            // the first bad field ends parsing and control goes to the JSONException catch.
            String title = data.getString("title");
            String message = data.getString("message");
            boolean isBackground = data.getBoolean("is_background");
            String imageUrl = data.getString("image");
            String timestamp = data.getString("timestamp");
            JSONObject payload = data.getJSONObject("payload");

        } catch (JSONException e) {
            // error
            Crashlytics.logException(e);
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            // other exception
            Crashlytics.logException(e);
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }
}
