package com.lorredex.push;

import org.json.JSONObject;

/**
 * Stand-in for the second push SDK's deferred deep-link listener (no registry serves the SDK): told
 * the data that the server keeps for this installation's install link.
 */
public interface DeferredDataListener {
    void onDeferredData(JSONObject data);
}
