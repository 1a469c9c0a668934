/*
 * Ad operations a channel plugin provides; isVideoAvailable and getAdPlatform return values, and
 * the other eight return nothing.
 */
package com.selvinex.sdk.base.plugin;

public interface IAdVideoListener {
    void validateIntegration();

    void showAd();

    void setAdUserId(String pUserId);

    void setDynamicUserId(String pUserId);

    boolean isVideoAvailable();

    void initAd();

    void loadVideo();

    void initV2Ad(String pParams);

    void showV2Ad(String pParams);

    String getAdPlatform();
}
