/*
 * Robolectric tests of YqPlatform as the game uses it. Each test starts the game through
 * Game.start, calls the SDK singleton and reads the reported results back from the scripts that
 * Game collects. The ad network, store and account server seen here log or answer in fixed ways,
 * which lets the tests assert exact result codes and their order.
 */
package com.selvinex.mylibrary;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.selvinex.sdk.YqPlatform;

import org.cocos2dx.javascript.Game;
import org.cocos2dx.javascript.SplashCnActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YqPlatformTest {
    /**
     * The same singleton Game.start initialises; destroy and init below change its shared state.
     */
    private final YqPlatform sdk = YqPlatform.getInstance();

    @Test
    public void startInitialisesTheSdkAndTellsTheScriptSide() throws Exception {
        Game.start();
        // Start-up reports result 1 as a success.
        assertTrue(Game.result(1).getBoolean("success"));
        assertTrue(sdk.checkIsSupportSDK());
    }

    @Test
    public void initWithoutCallbackDoesNothingAndAFailingInitReportsCode2() {
        Activity activity = Game.start().get();
        sdk.destroy();
        sdk.init(activity, null);
        // After destroy, init with no callback leaves the SDK unsupported rather than initialising
        // it again.
        assertFalse(sdk.checkIsSupportSDK());

        List<Integer> codes = new ArrayList<>();
        // A null activity makes init fail, and that failure reaches the callback as code 2.
        sdk.init(null, (code, msg) -> codes.add(code));
        assertEquals(List.of(2), codes);
    }

    @Test
    public void rewardedAdIsLoadedShownAndRewarded() throws Exception {
        Game.start();
        sdk.initAd();
        sdk.loadVideo();
        // Loading a video reports result 64 as a success.
        assertTrue(Game.result(64).getBoolean("success"));
        assertTrue(sdk.isVideoAvailable());

        sdk.showV2Ad("{\"serverId\":\"s1\",\"roleId\":\"r9\",\"roleLevel\":\"7\",\"position\":\"shop\"}");
        // One show adds 66, 63 and 65 after the start-up 1 and the load 64, in the order of the
        // ad's open, reward and close events.
        assertEquals(List.of(1, 64, 66, 63, 65), Game.codes());
        JSONObject reward = new JSONObject(Game.result(63).getString("data"));
        assertEquals("s1", reward.getString("serverId"));
        assertEquals("r9", reward.getString("roleId"));
        assertEquals("7", reward.getString("roleLevel"));
        assertEquals("shop", reward.getString("position"));

        // The ad loaded above is used up by one show, so a second show fails and reports result 70
        // with {"available":false} as its data.
        assertFalse(sdk.isVideoAvailable());
        sdk.showV2Ad("{}");
        JSONObject none = Game.result(70);
        assertFalse(none.getBoolean("success"));
        assertEquals("{\"available\":false}", none.getString("data"));
    }

    @Test
    public void activityResumeAndPauseReachTheAdNetwork() {
        ActivityController<SplashCnActivity> game = Game.start();
        game.pause();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("IncreaseSDK");
        // Index 0 and 1 assume that setup's resume is the first message under this tag and this
        // test's pause the second.
        assertTrue(logs.get(0).msg.startsWith("onResume"));
        assertTrue(logs.get(1).msg.startsWith("onPause"));
    }

    @Test
    public void payFailsUnlessTheStoreSaysPaid() throws Exception {
        Game.start();
        sdk.pay("{\"productId\":\"gem60\"}");
        JSONObject unpaid = Game.result(10);
        assertFalse(unpaid.getBoolean("success"));
        // The failed result 10 carries the request back unchanged as its data.
        assertEquals("{\"productId\":\"gem60\"}", unpaid.getString("data"));

        // setPaid is package-private, which is why this test sits in StoreBilling's package;
        // finally resets it so later tests see an unpaid store again.
        StoreBilling.setPaid(true);
        try {
            sdk.pay("{\"productId\":\"gem60\"}");
            assertTrue(Game.result(10).getBoolean("success"));
        } finally {
            StoreBilling.setPaid(false);
        }
    }

    @Test
    public void unsupportedCallsReachNoPlugin() {
        Game.start();
        assertTrue(sdk.isSupportMethod("showV2Ad"));
        assertFalse(sdk.isSupportMethod("share"));
        sdk.share("{}");
        sdk.logout();
        assertFalse(sdk.showAccountCenter());
        // share, logout and showAccountCenter report nothing, so only the start-up result remains.
        assertEquals(List.of(1), Game.codes());
    }

    @Test
    public void permissionsAndResourceHooks() {
        Activity activity = Game.start().get();
        String camera = Manifest.permission.CAMERA;
        // Permission checks follow the platform's grants: denied until the application is given
        // the camera permission.
        assertEquals(PERMISSION_DENIED, sdk.checkSelfPermission(activity, camera));
        shadowOf(activity.getApplication()).grantPermissions(camera);
        assertEquals(PERMISSION_GRANTED, sdk.checkSelfPermission(activity, camera));
        sdk.startRequestPermission(activity, new String[]{camera}, 7);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Both hooks return their argument unchanged.
        assertSame(activity.getAssets(), sdk.getAssets(activity.getAssets()));
        assertSame(activity, sdk.attachBaseContext(activity));
    }
}
