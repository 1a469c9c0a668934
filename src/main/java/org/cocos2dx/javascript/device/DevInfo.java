/*
 * Returns package and build details as JSON strings, or "{}" whenever the shared weak context is
 * unset or its target has been collected.
 */
package org.cocos2dx.javascript.device;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.cocos2dx.javascript.device.buildInfo.BuildInfoImpl;
import org.cocos2dx.javascript.device.packageInfo.PackageInfoImpl;

public class DevInfo {

    /**
     * Must be assigned before either getter yields data; being weak, it does not keep the context
     * alive.
     */
    public static WeakReference<Context> context;

    public static String getPackageInfo(){
        String info = "{}";
        if (context != null && context.get() != null){
            info = PackageInfoImpl.packageInfo(context.get()).toString();
        }
        return info;
    }

    public static String devInfo() {
        String info = "{}";
        if (context != null && context.get() != null){
            info =  BuildInfoImpl.getBuildInfo().toString();
        }
        return info;
    }
}
