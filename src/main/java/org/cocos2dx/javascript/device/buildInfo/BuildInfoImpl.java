/*
 * Copies fields from Build and Build.VERSION into a BuildBean and returns its JSON form. Any
 * exception while filling is logged, and the bean is still returned with whatever was set before
 * the failure.
 */
package org.cocos2dx.javascript.device.buildInfo;

import android.os.Build;
import android.util.Log;

import org.json.JSONObject;

public class BuildInfoImpl {
    private final static String TAG = "BuildInfoImpl";
    public BuildInfoImpl() {

    }


    public static JSONObject getBuildInfo() {
        BuildBean buildBean = new BuildBean();
        try {
            buildBean.setBoard(Build.BOARD);
            buildBean.setBootloader(Build.BOOTLOADER);
            buildBean.setBrand(Build.BRAND);
            buildBean.setDevice(Build.DEVICE);
            buildBean.setDisplay(Build.DISPLAY);
            buildBean.setFingerprint(Build.FINGERPRINT);
            buildBean.setHardware(Build.HARDWARE);
            buildBean.setHost(Build.HOST);
            buildBean.setId(Build.ID);
            buildBean.setManufacturer(Build.MANUFACTURER);
            buildBean.setModel(Build.MODEL);
            buildBean.setProduct(Build.PRODUCT);
            buildBean.setRadio(Build.getRadioVersion());
            // From API 26 the serial comes from Build.getSerial(), which throws a
            // SecurityException without the required permission. That failure is only logged, so
            // the remaining fields are still filled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                try {
                    buildBean.setSerial(Build.getSerial());
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }

            } else {
                buildBean.setSerial(Build.SERIAL);
            }
            buildBean.setTags(Build.TAGS);
            // Build.TIME is the build time in epoch milliseconds.
            buildBean.setTime(Build.TIME);
            buildBean.setType(Build.TYPE);
            buildBean.setUser(Build.USER);
            // BASE_OS, PREVIEW_SDK_INT and SECURITY_PATCH exist only from API 23, so earlier
            // devices leave these three unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                buildBean.setOsVersion(Build.VERSION.BASE_OS);
                buildBean.setPreviewSdkInt(Build.VERSION.PREVIEW_SDK_INT);
                buildBean.setSecurityPatch(Build.VERSION.SECURITY_PATCH);
            }
            buildBean.setReleaseVersion(Build.VERSION.RELEASE);
            buildBean.setIncremental(Build.VERSION.INCREMENTAL);
            buildBean.setSdkInt(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        return buildBean.toJSONObject();
    }

}
