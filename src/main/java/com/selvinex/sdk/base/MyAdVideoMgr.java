/*
 * Keeps the activity it was built with for subclasses. The lifecycle hooks receive the activity
 * that changed state, which may differ from the stored one.
 */
package com.selvinex.sdk.base;

import android.app.Activity;

import com.selvinex.sdk.utils.YqLog;

/**
 * Base of a channel's rewarded-video manager. Each method only logs; the channel overrides them.
 */
public class MyAdVideoMgr {
    protected Activity activity;

    public MyAdVideoMgr(Activity activity) {
        this.activity = activity;
    }

    public void onResume(Activity activity) {
        YqLog.d("MyAdVideoMgr => onResume");
    }

    public void onPause(Activity activity) {
        YqLog.d("MyAdVideoMgr => onPause");
    }

    public void showV2Ad(String data) {
        YqLog.d("MyAdVideoMgr => showV2Ad");
    }

    public void initAd() {
        YqLog.d("MyAdVideoMgr => initAd");
    }

    public boolean isVideoAvailable() {
        YqLog.d("MyAdVideoMgr => isVideoAvailable");
        // Without an override, no video is ever reported as ready.
        return false;
    }

    public void loadVideo() {
        YqLog.d("MyAdVideoMgr => loadVideo");
    }
}
