/*
 * Adapts the IncreaseSDK rewarded-video API to the MyAdVideoMgr hooks. Lifecycle and loading calls
 * go to the IncreaseSDK singleton, and every ad event comes back through ReturnData as a numeric
 * result code with a JSON payload. initAd registers one listener whose callbacks turn each SDK
 * event into a success or failure result. showV2Ad either starts a video with player fields read
 * from a JSON string, or reports a failure at once when no ad is available.
 */
package com.selvinex.mylibrary;

import android.app.Activity;
import android.os.Bundle;

import com.lanrato.riversdk.ads.monetization.IncreaseSDK;
import com.lanrato.riversdk.ads.monetization.Listener.RewardedVideoListener;
import com.selvinex.sdk.base.MyAdVideoMgr;
import com.selvinex.sdk.model.ReturnData;
import com.selvinex.sdk.utils.SDKTools;
import com.selvinex.sdk.utils.YqLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AdVideoMgr extends MyAdVideoMgr {
    public AdVideoMgr(Activity activity){
        super(activity);
    }

    @Override
    public void onResume(Activity activity){
        YqLog.d("AdVideoMgr => onResume");
        IncreaseSDK.getInstance().onResume(this.activity);
    }

    @Override
    public void onPause(Activity activity){
        YqLog.d("AdVideoMgr => onPause");
        IncreaseSDK.getInstance().onPause(this.activity);
    }

    @Override
    public void showV2Ad(String data){
        YqLog.d("AdVideoMgr => showV2Ad");
        // When no ad is available, the else branch reports code 70 with {"available":false}.
        // onAdShowFailed also reports code 70, so callers get one failure code for both cases.
        if(IncreaseSDK.getInstance().isAdsAvailable()){
            RewardParams rewardParams = new RewardParams();
            // optString gives an empty string for a missing key, so {"serverId":"s1"} yields
            // serverId "s1" and "" for the other three fields. If data is not valid JSON, the
            // exception is only printed and the video is still shown with the unset fields left
            // null.
            try{
                JSONObject jsonObject = new JSONObject(data);
                rewardParams.serverId = jsonObject.optString("serverId");
                rewardParams.roleId = jsonObject.optString("roleId");
                rewardParams.roleLevel = jsonObject.optString("roleLevel");
                rewardParams.position = jsonObject.optString("position");
            }catch (JSONException e) {
                e.printStackTrace();
            }
            IncreaseSDK.getInstance().showRewardedVideo(this.activity, rewardParams.serverId, rewardParams.roleId, rewardParams.roleLevel, rewardParams.position);
        }
        else{
            JSONObject obj = new JSONObject();
            try {
                obj.put("available", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ReturnData.setFailedResult(70, obj.toString());
        }
    }

    @Override
    public void initAd(){
        YqLog.d("AdVideoMgr => initAd");
        // onAdAvailable and onAdUnavailable share code 64: the first reports success with the
        // bundle as JSON, the second reports failure with no payload.
        IncreaseSDK.getInstance().initializeSdk(this.activity, new RewardedVideoListener() {
            @Override
            public void onAdAvailable(Bundle bundle) {
                ReturnData.setSuccessResult(64, SDKTools.bundle2json(bundle));
            }

            @Override
            public void onAdUnavailable() {
                ReturnData.setFailedResult(64, null);
            }

            @Override
            public void onAdOpened(Bundle bundle) {
                ReturnData.setSuccessResult(66, SDKTools.bundle2json(bundle));
            }

            @Override
            public void onAdShowFailed(Bundle bundle) {
                ReturnData.setFailedResult(70, SDKTools.bundle2json(bundle));
            }

            @Override
            public void onAdClicked(Bundle bundle) {
                ReturnData.setSuccessResult(67, SDKTools.bundle2json(bundle));
            }

            @Override
            public void onAdRewarded(Bundle bundle) {
                ReturnData.setSuccessResult(63, SDKTools.bundle2json(bundle));
            }

            @Override
            public void onAdClosed(Bundle bundle) {
                ReturnData.setSuccessResult(65, SDKTools.bundle2json(bundle));
            }
        });
    }

    @Override
    public boolean isVideoAvailable(){
        return IncreaseSDK.getInstance().isAdsAvailable();
    }

    @Override
    public void loadVideo(){
        // Base-class loading runs before the SDK is asked to fetch rewarded ads.
        super.loadVideo();
        IncreaseSDK.getInstance().loadRewardedAds(this.activity);
    }

    /**
     * Holds the four values passed to showRewardedVideo, in that call's argument order.
     */
    static class RewardParams{
        String serverId;
        String roleId;
        String roleLevel;
        String position;
    }
}
