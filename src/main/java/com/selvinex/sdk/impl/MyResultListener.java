/*
 * Every result is logged first and then handed on. While no callback is set, or after it is set to
 * null, results are only logged.
 */
package com.selvinex.sdk.impl;

import com.selvinex.sdk.base.ISDKCallback;
import com.selvinex.sdk.utils.YqLog;

/**
 * Hands every SDK result on to the game's callback.
 */
public class MyResultListener implements ISDKCallback {
    private ISDKCallback initResultCallback;

    public void setInitResultCallback(ISDKCallback callback) {
        initResultCallback = callback;
    }

    @Override
    public void onResult(int code, String msg) {
        YqLog.d("onResult " + code + " " + msg);
        if (initResultCallback != null) {
            initResultCallback.onResult(code, msg);
        }
    }
}
