/*
 * One object serves as the user, pay and ad plugin. The constructor builds an AdVideoMgr for the
 * activity and hooks application-wide lifecycle events so that resumes and pauses reach it. Login
 * runs the privacy-then-email flow and reports its outcome through ReturnData with code 4. Pay
 * reports code 10, and the ad calls go straight to AdVideoMgr.
 */
package com.selvinex.mylibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanrato.riversdk.core.callback.ResultCallback;
import com.lanrato.riversdk.global.login.manager.GlobalLoginManager;
import com.selvinex.sdk.base.plugin.IAdVideoListener;
import com.selvinex.sdk.base.plugin.IPay;
import com.selvinex.sdk.base.plugin.IUser;
import com.selvinex.sdk.model.ReturnData;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The channel plugin: user, pay and ad plugin at once. Only the methods in SUPPORTED do work;
 * YqPlatform drops calls to the others, so they stay empty.
 */
public class UserPlugin implements IUser, IPay, IAdVideoListener {
    /**
     * isSupportMethod matches by exact, case-sensitive equality, so "Login" or "showAd" gives
     * false.
     */
    private static final List<String> SUPPORTED =
            Arrays.asList("login", "pay", "initAd", "loadVideo", "isVideoAvailable", "showV2Ad");
    private final Activity activity;
    private final AdVideoMgr adVideoMgr;

    public UserPlugin(Activity activity) {
        this.activity = activity;
        // The callbacks below read this field, so it is assigned before they are registered.
        adVideoMgr = new AdVideoMgr(activity);
        // Registered on the Application, so every activity of the app, passed in as a, reports its
        // resume and pause, not only the activity this plugin was made with.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                adVideoMgr.onResume(a);
            }

            @Override
            public void onActivityPaused(Activity a) {
                adVideoMgr.onPause(a);
            }

            // The remaining lifecycle events are ignored.
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }

    @Override
    public boolean isSupportMethod(String pMethodName) {
        // One list answers for both IUser and IPay, since this single class implements both.
        return SUPPORTED.contains(pMethodName);
    }

    @Override
    public void login() {
        // GlobalLoginManager stores this callback under the LOGIN type before the privacy page
        // opens. Every outcome is reported with code 4, and a cancel at the privacy page arrives
        // as onFailure with "privacy not accepted".
        GlobalLoginManager.login(activity, new ResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(int code, Map<String, String> data) {
                // The map becomes JSON text, which ReturnData then stores as the string value of
                // "data". The game therefore sees it escaped inside the outer object, e.g.
                // {"success":true,"data":"{\"uid\":\"7\"}"}.
                ReturnData.setSuccessResult(4, new JSONObject(data).toString());
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure and error are reported alike, with the message as data.
                ReturnData.setFailedResult(4, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ReturnData.setFailedResult(4, msg);
            }
        });
    }

    @Override
    public void pay(String data) {
        // The purchase's boolean is reported at once under code 10. The game's own data string is
        // echoed back either way, so only the success flag tells the two cases apart.
        if (StoreBilling.purchase(data)) {
            ReturnData.setSuccessResult(10, data);
        } else {
            ReturnData.setFailedResult(10, data);
        }
    }

    @Override
    public void initAd() {
        adVideoMgr.initAd();
    }

    @Override
    public void loadVideo() {
        adVideoMgr.loadVideo();
    }

    @Override
    public boolean isVideoAvailable() {
        return adVideoMgr.isVideoAvailable();
    }

    @Override
    public void showV2Ad(String pParams) {
        adVideoMgr.showV2Ad(pParams);
    }

    @Override
    public String getAdPlatform() {
        return "IncreaseSDK";
    }

    @Override
    public int checkSelfPermission(Context mContext, String pPermission) {
        // Returns PackageManager's PERMISSION_GRANTED or PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(mContext, pPermission);
    }

    @Override
    public void startRequestPermission(Activity mActivity, String[] mPermissions, int mRequestCode) {
        // The answer arrives later in mActivity's onRequestPermissionsResult with mRequestCode,
        // not here.
        ActivityCompat.requestPermissions(mActivity, mPermissions, mRequestCode);
    }

    @Override
    public boolean showAccountCenter() {
        // Reports that no account center was shown.
        return false;
    }

    @Override
    public void loginCustom(String data) {
    }

    @Override
    public void switchLogin() {
    }

    @Override
    public void logout() {
    }

    @Override
    public void submitExtraData(String data) {
    }

    @Override
    public void exit() {
    }

    @Override
    public void exit(Activity mActivity) {
    }

    @Override
    public void postGiftCode(String data) {
    }

    @Override
    public void queryAntiAddiction() {
    }

    @Override
    public void realNameRegister() {
    }

    @Override
    public void openAgreement() {
    }

    @Override
    public void openRegister() {
    }

    @Override
    public void queryProducts(int code, List<String> products, String pExtraData) {
    }

    @Override
    public void ShowUserCenter() {
    }

    @Override
    public void share(String data) {
    }

    @Override
    public void faq() {
    }

    @Override
    public void faq(String data) {
    }

    @Override
    public void showBbs() {
    }

    @Override
    public void showGift() {
    }

    @Override
    public void performFeature(boolean pBoolean, String... pStrings) {
    }

    @Override
    public void performFeature(String... pStrings) {
    }

    @Override
    public void bindPhone() {
    }

    @Override
    public void openLink(String url) {
    }

    @Override
    public void setLanguage(String code) {
    }

    @Override
    public void sqSDKPresentNaverSDKMainView() {
    }

    @Override
    public void channelInfo() {
    }

    @Override
    public void setPersonalizedAd(boolean pValue) {
    }

    @Override
    public void openStore() {
    }

    @Override
    public void sqSDKGetButtonList() {
    }

    @Override
    public void validateIntegration() {
    }

    @Override
    public void showAd() {
    }

    @Override
    public void setAdUserId(String pUserId) {
    }

    @Override
    public void setDynamicUserId(String pUserId) {
    }

    @Override
    public void initV2Ad(String pParams) {
    }
}
