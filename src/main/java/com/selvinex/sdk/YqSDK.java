/*
 * A lazily created singleton that doInit fills with the activity and one UserPlugin, which then
 * serves as both the user and the pay plugin. After destroy, isSupportSDK is false and both plugin
 * getters return null. The result listener and the resource lifecycle object are made with the
 * instance and are kept across destroy.
 */
package com.selvinex.sdk;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.selvinex.mylibrary.UserPlugin;
import com.selvinex.sdk.base.plugin.IPay;
import com.selvinex.sdk.base.plugin.IUser;
import com.selvinex.sdk.impl.MyResLifecycle;
import com.selvinex.sdk.impl.MyResultListener;
import com.selvinex.sdk.model.ReturnData;

import java.io.File;

/**
 * Holds the game's activity, the channel plugin and the result listener.
 */
public class YqSDK {
    private static YqSDK instance;
    private final MyResultListener myResultListener = new MyResultListener();
    // Created at once: attachBaseContext reaches it before any activity's onCreate.
    private final MyResLifecycle resLifecyclePlugin = new MyResLifecycle();
    private Activity activity;
    private UserPlugin userPlugin;

    public static YqSDK getInstance() {
        if (instance == null) {
            instance = new YqSDK();
        }
        return instance;
    }

    /**
     * Creates the channel plugin (user, pay and ad plugin at once) and reports init success.
     */
    public void doInit(Activity activity) {
        this.activity = activity;
        userPlugin = new UserPlugin(activity);
        // Code 1 reports init, and the null data means the game receives {"success":true} with no
        // data field.
        ReturnData.setSuccessResult(1, null);
    }

    public boolean isSupportSDK() {
        return userPlugin != null;
    }

    public void destroy() {
        userPlugin = null;
        activity = null;
    }

    public Activity getActivity() {
        return activity;
    }

    public MyResultListener getMyResultListener() {
        return myResultListener;
    }

    public IUser getUserPlugin() {
        return userPlugin;
    }

    public IPay getPayPlugin() {
        return userPlugin;
    }

    public MyResLifecycle getResLifecyclePlugin() {
        return resLifecyclePlugin;
    }

    public void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable finishes before this returns; from any other thread it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public Uri getUri(Activity activity, String authority, File file) {
        // From Android N, file URIs may not be handed to other apps, so a content URI from the
        // FileProvider under authority is used. Older releases take the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, authority, file);
        }
        return Uri.fromFile(file);
    }
}
