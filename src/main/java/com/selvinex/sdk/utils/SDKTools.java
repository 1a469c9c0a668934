/*
 * Serialises a bundle's entries as JSON text.
 */
package com.selvinex.sdk.utils;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKTools {
    /**
     * The bundle's keys and values as JSON text, "{}" for a null bundle.
     */
    public static String bundle2json(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    // wrap turns arrays, collections and maps into JSON values and gives null for
                    // types it cannot convert, which put treats as removing the key. For example,
                    // "a"=1 and "b"=int[]{1,2} give {"a":1,"b":[1,2]}.
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return json.toString();
    }
}
