/*
 * Builds a JSON description of the running app from the PackageManager record for the app's own
 * package. A bare BaseBean subclass collects the fields through its inherited jsonObject and
 * isEmpty.
 */
package org.cocos2dx.javascript.device.packageInfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageInfoImpl {
    /**
     * The app's package name, version name, version code and label.
     */
    public static JSONObject packageInfo(Context context) {
        PackageBean bean = new PackageBean();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            bean.jsonObject.put("packageName", bean.isEmpty(info.packageName));
            bean.jsonObject.put("versionName", bean.isEmpty(info.versionName));
            // getLongVersionCode gives the full version code as a long, stored as a number.
            bean.jsonObject.put("versionCode", info.getLongVersionCode());
            bean.jsonObject.put("appName", bean.isEmpty(pm.getApplicationLabel(info.applicationInfo)));
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            e.printStackTrace();
        }
        return bean.toJSONObject();
    }

    /**
     * A BaseBean with nothing added; packageInfo fills its jsonObject directly.
     */
    static class PackageBean extends BaseBean {
    }
}
