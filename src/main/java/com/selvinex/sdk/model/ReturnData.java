package com.selvinex.sdk.model;

import com.selvinex.sdk.YqSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a result to the game as {"success": true|false, "data": data}; "data" is left out when null.
 */
public class ReturnData {
    public static void setSuccessResult(int code, String data) {
        send(code, true, data);
    }

    public static void setFailedResult(int code, String data) {
        send(code, false, data);
    }

    private static void send(int code, boolean success, String data) {
        JSONObject json = new JSONObject();
        try {
            json.put("success", success);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YqSDK.getInstance().getMyResultListener().onResult(code, json.toString());
    }
}
