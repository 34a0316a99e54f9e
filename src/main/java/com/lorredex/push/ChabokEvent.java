/*
 * Holds an event's optional revenue, currency and JSON data. Each revenue setter validates its
 * input before storing anything, so a rejected value leaves the fields unchanged. Bundles are
 * turned into JSON key by key.
 */
package com.lorredex.push;

import android.os.Bundle;

import internal.push.core.Logger;
import internal.push.core.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChabokEvent {
    public String currency;
    public JSONObject data;
    /**
     * Boxed so it stays null when no valid revenue was ever set; for example, new ChabokEvent(-5)
     * only logs and leaves it null.
     */
    public Double revenue;
    public ChabokEvent(double revenue){
        this.setRevenue(revenue);
    }
    public ChabokEvent(double revenue, String currency){
        this.setRevenue(revenue, currency);
    }
    private boolean checkCurrency(String currency){
        if (currency == null){
            Logger.log(Logger.DEFAULT_TAG, "Currency must be set with revenue");
            return false;
        }
        if (currency.equals("")){
            Logger.log(Logger.DEFAULT_TAG, "Currency is empty");
            return false;
        }
        return true;
    }
    private boolean checkRevenue(Double revenue){
        if (revenue == null){
            Logger.log(Logger.DEFAULT_TAG, "Amount is null");
            return false;
        }
        // Zero passes and only negatives are rejected, so 0.0 is a valid revenue.
        if (revenue < (double) 0){
            Logger.log(Logger.DEFAULT_TAG, "Invalid amount " + revenue);
            return false;
        }
        return true;
    }
    public void setData(JSONObject json){
        this.data = json;
    }
    public void setData(Bundle bundle){
        if (bundle == null){
            return;
        }
        JSONObject json = new JSONObject();
        // A JSONException for one key is printed and that key is left out; the remaining keys are
        // still copied.
        for (String key :bundle.keySet()){
            try {
                json.put(key, Utils.toJsonValue(bundle.get(key)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Replaces any earlier data rather than merging with it; a null bundle returns early and
        // leaves the old data in place.
        this.data = json;
    }
    public void setRevenue(double revenue){
        if (!this.checkRevenue(revenue)) return;
        this.revenue = revenue;
    }
    public void setRevenue(double revenue, String currency){
        if (!this.checkRevenue(revenue)) return;
        // Both checks run before any assignment, so a bad currency also discards a valid revenue
        // and neither field changes.
        if (!this.checkCurrency(currency)) return;
        this.revenue = revenue;
        this.currency = currency;
    }
}
