package com.lorredex.push;

import android.content.Intent;

/**
 * Stand-in for the second push SDK's notification request event (no registry serves the SDK): a
 * received message's intent to be shown as a notification unless canceled, with the client whose
 * activity it opens.
 */
public class createNotificationEvent {
    public Intent intent;
    public boolean canceled;
    public AdpPushClient handler;
}
