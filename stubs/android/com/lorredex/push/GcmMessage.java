package com.lorredex.push;

import android.os.Bundle;

/**
 * Stand-in for the second push SDK's cloud-message event (no registry serves the SDK): the data of a
 * message that the device received, posted on the event bus.
 */
public class GcmMessage {
    public final Bundle data;

    public GcmMessage(Bundle data) {
        this.data = data;
    }
}
