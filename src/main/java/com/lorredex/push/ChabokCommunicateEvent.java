/*
 * Pairs a JSON payload with a status value in one public, mutable holder that the constructor
 * fills.
 */
package com.lorredex.push;

import org.json.JSONObject;

public class ChabokCommunicateEvent {
    public JSONObject json;
    public ChabokCommunicateStatus status;
    public ChabokCommunicateEvent(JSONObject json, ChabokCommunicateStatus status) {
        this.json = json;
        this.status = status;
    }

}
