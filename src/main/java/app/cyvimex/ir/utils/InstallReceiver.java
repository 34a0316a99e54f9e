/*
 * Passes every broadcast it receives to two SDK referrer receivers, Metrix first and then Adjust,
 * giving each the same context and intent.
 */
package app.cyvimex.ir.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;

import ir.dorravo.sdk.MetrixReferrerReceiver;

public class InstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new MetrixReferrerReceiver().onReceive(context, intent);
        new AdjustReferrerReceiver().onReceive(context, intent);
    }
}
