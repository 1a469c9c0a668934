/*
 * Base for beans that keep their values in a JSONObject, with helpers that map missing values to
 * "unknown".
 */
package org.cocos2dx.javascript.device.packageInfo;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseBean implements Serializable {
    protected JSONObject jsonObject;

    protected BaseBean() {
        jsonObject = new JSONObject();
    }

    protected JSONObject toJSONObject() {
        return jsonObject;
    }

    protected String isEmpty(String value){
        return TextUtils.isEmpty(value) ? "unknown" : value;
    }
    /**
     * Checks only for null, so an empty CharSequence stays empty rather than becoming "unknown".
     */
    protected String isEmpty(CharSequence value){
        return value == null ? "unknown" : value.toString();
    }

}
