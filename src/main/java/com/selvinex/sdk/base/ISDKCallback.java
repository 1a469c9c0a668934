package com.selvinex.sdk.base;

/**
 * Receives every SDK result: the code says which call it answers, msg is ReturnData's JSON.
 */
public interface ISDKCallback {
    void onResult(int code, String msg);
}
