/*
 * Collects Android build details into the JSON object inherited from BaseBean, one fixed key per
 * setter. The private put helper passes text values through BaseBean's isEmpty before storing
 * them, while the long and int setters store their numbers unchanged. Calling a setter again
 * replaces the earlier value under that key, because JSONObject.put overwrites. toJSONObject then
 * returns what the base class builds, so callers should finish all setters before reading it.
 */
package org.cocos2dx.javascript.device.buildInfo;

import org.cocos2dx.javascript.device.packageInfo.BaseBean;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each setter puts its value under the setter's name; an empty text becomes "unknown".
 */
public class BuildBean extends BaseBean {
    private void put(String key, Object value) {
        try {
            // Only String values go through isEmpty; boxed numbers keep their value, so
            // setSdkInt(0) stores 0 rather than any placeholder.
            jsonObject.put(key, value instanceof String ? isEmpty((String) value) : value);
        } catch (JSONException e) {
            // A JSON failure is printed and swallowed, so the setter returns normally and the key
            // is simply absent from the result.
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject toJSONObject() {
        return super.toJSONObject();
    }

    public void setBoard(String value) { put("board", value); }

    public void setBootloader(String value) { put("bootloader", value); }

    public void setBrand(String value) { put("brand", value); }

    public void setDevice(String value) { put("device", value); }

    public void setDisplay(String value) { put("display", value); }

    public void setFingerprint(String value) { put("fingerprint", value); }

    public void setHardware(String value) { put("hardware", value); }

    public void setHost(String value) { put("host", value); }

    public void setId(String value) { put("id", value); }

    public void setManufacturer(String value) { put("manufacturer", value); }

    public void setModel(String value) { put("model", value); }

    public void setProduct(String value) { put("product", value); }

    public void setRadio(String value) { put("radio", value); }

    public void setSerial(String value) { put("serial", value); }

    public void setTags(String value) { put("tags", value); }

    /**
     * The build time is stored as a JSON number, not as text, so it bypasses isEmpty.
     */
    public void setTime(long value) { put("time", value); }

    public void setType(String value) { put("type", value); }

    public void setUser(String value) { put("user", value); }

    public void setOsVersion(String value) { put("osVersion", value); }

    public void setPreviewSdkInt(int value) { put("previewSdkInt", value); }

    public void setSecurityPatch(String value) { put("securityPatch", value); }

    public void setReleaseVersion(String value) { put("releaseVersion", value); }

    public void setIncremental(String value) { put("incremental", value); }

    public void setSdkInt(int value) { put("sdkInt", value); }
}
