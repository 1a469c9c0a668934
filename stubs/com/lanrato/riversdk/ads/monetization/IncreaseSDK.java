/*
 * Stand-in for the ad network's rewarded-video SDK, which is not here. A load makes one ad ready;
 * showing it opens, rewards and closes it at once, each event carrying the values given.
 */
package com.lanrato.riversdk.ads.monetization;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.lanrato.riversdk.ads.monetization.Listener.RewardedVideoListener;

public class IncreaseSDK {
    private static final String TAG = "IncreaseSDK";
    private static IncreaseSDK instance;
    private RewardedVideoListener listener;
    private boolean adReady;

    public static IncreaseSDK getInstance() {
        if (instance == null) {
            instance = new IncreaseSDK();
        }
        return instance;
    }

    public void initializeSdk(Activity activity, RewardedVideoListener listener) {
        this.listener = listener;
        Log.i(TAG, "initializeSdk");
    }

    public void loadRewardedAds(Activity activity) {
        adReady = true;
        Bundle bundle = new Bundle();
        bundle.putBoolean("available", true);
        if (listener != null) {
            listener.onAdAvailable(bundle);
        }
    }

    public boolean isAdsAvailable() {
        return adReady;
    }

    public void showRewardedVideo(Activity activity, String serverId, String roleId, String roleLevel, String position) {
        Bundle bundle = new Bundle();
        bundle.putString("serverId", serverId);
        bundle.putString("roleId", roleId);
        bundle.putString("roleLevel", roleLevel);
        bundle.putString("position", position);
        if (!adReady) {
            listener.onAdShowFailed(bundle);
            return;
        }
        adReady = false;
        listener.onAdOpened(bundle);
        listener.onAdRewarded(bundle);
        listener.onAdClosed(bundle);
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }
}
