/*
 * Stand-in for the ad network's listener types (the ad network is not here); see IncreaseSDK.
 */
package com.lanrato.riversdk.ads.monetization;

import android.os.Bundle;

public interface Listener {
    interface RewardedVideoListener {
        void onAdAvailable(Bundle bundle);

        void onAdUnavailable();

        void onAdOpened(Bundle bundle);

        void onAdShowFailed(Bundle bundle);

        void onAdClicked(Bundle bundle);

        void onAdRewarded(Bundle bundle);

        void onAdClosed(Bundle bundle);
    }
}
