/*
 * Adds and removes a single full-screen image overlay on an activity's content view. The overlay
 * is kept in one static field shared by both methods, so hideSplash can find what showSplash
 * created.
 */
package org.cocos2dx.javascript.device;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.selvinex.sdk.utils.ResUtil;

public class SplashHelper {

    /**
     * Non-null only from creation until removal. It holds a view and therefore references its
     * activity.
     */
    private static ImageView sSplashBgImageView;

    public static void showSplash(final Activity activity) {
        activity.runOnUiThread(() -> {
            // Only one overlay exists at a time, so repeated calls while it is shown do nothing.
            // It fades in over 1000 ms and fills the parent.
            if (sSplashBgImageView == null) {
                sSplashBgImageView = new ImageView(activity);
                sSplashBgImageView.setImageResource(ResUtil.getDrawable("splash_slogan_with_bg"));
                sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                sSplashBgImageView.setAlpha(0f);
                sSplashBgImageView.animate().alpha(1f).setDuration(1000).setListener(null);
                activity.addContentView(sSplashBgImageView, new WindowManager.LayoutParams(-1, -1));
            }
        });
    }

    public static void hideSplash(Activity activity) {
        // Skips posting when nothing was shown. The null and parent checks are repeated on the UI
        // thread because the field may change before the posted task runs.
        if (sSplashBgImageView == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (sSplashBgImageView != null && sSplashBgImageView.getParent() != null) {
                sSplashBgImageView.setVisibility(View.GONE);
                ((ViewGroup) sSplashBgImageView.getParent()).removeView(sSplashBgImageView);
                // Clearing the field lets a later showSplash build a fresh overlay.
                sSplashBgImageView = null;
            }
        });
    }
}
