/*
 * Robolectric tests of the static DeviceMgr and DevInfo helpers that the game's scripts call. Each
 * test starts the game anew, so the helpers act on that activity. Their effects are read from
 * Robolectric shadows: started intents, window flags, the clipboard, toasts, dialogs and process
 * kills. Their replies to the script side come from the scripts logged under the bridge's tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import org.cocos2dx.javascript.device.DevInfo;
import org.cocos2dx.javascript.device.DeviceMgr;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceMgrTest {
    private Activity activity;

    @Before
    public void start() {
        activity = Game.start().get();
    }

    private Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started activity, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String lastScript() {
        List<String> scripts = Game.scripts();
        // Throws if nothing has been evaluated yet.
        return scripts.get(scripts.size() - 1);
    }

    @Test
    public void launchMarketOpenUrlAndInstallApk() throws Exception {
        DeviceMgr.launchMarket("{\"marketPkg\":\"com.android.vending\",\"appPkg\":\"com.example.game\"}");
        Intent market = started();
        assertEquals("market://details?id=com.example.game", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
        // Empty JSON falls back to the app's own package id and leaves the intent open to any
        // market app.
        DeviceMgr.launchMarket("{}");
        market = started();
        assertEquals("market://details?id=org.cocos2dx.javascript", market.getDataString());
        assertNull(market.getPackage());

        assertTrue(DeviceMgr.openURL("https://example.com/"));
        assertEquals("https://example.com/", started().getDataString());

        // FileProvider keeps its roots for the whole process: no other test asks it for a Uri.
        File apk = new File(activity.getFilesDir(), "update.apk");
        // The file must exist for the install to go ahead; one byte is enough.
        Files.write(apk.toPath(), new byte[]{1});
        DeviceMgr.installAPK(apk.getPath());
        Intent install = started();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The Uri uses the "<package>.fileprovider" authority with the file under its files root.
        assertEquals("content://org.cocos2dx.javascript.fileprovider/files/update.apk", install.getDataString());
        DeviceMgr.installAPK(new File(activity.getFilesDir(), "missing.apk").getPath());
        // A missing file is reported to the script side as error 1, without starting anything.
        assertEquals("installErrorReturn(1)", lastScript());

        // With no app that handles them, opening a URL or the installer fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(DeviceMgr.openURL("https://example.com/"));
        DeviceMgr.installAPK(apk.getPath());
        // An installer that cannot be started is reported as error 2.
        assertEquals("installErrorReturn(2)", lastScript());
    }

    @Test
    public void keepScreenOnAndRestart() {
        DeviceMgr.keepScreenOn(true);
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Masks the one flag bit, so other window flags do not affect the comparison.
        assertEquals(keepOn, activity.getWindow().getAttributes().flags & keepOn);
        DeviceMgr.keepScreenOn(false);
        assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);

        DeviceMgr.restartGameActivity();
        Intent restart = started();
        assertEquals(SplashCnActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("isRestart", false));
        // ShadowProcess only records the kill of the current process, so the test JVM keeps
        // running.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void deviceInfoClipboardAndToast() {
        DeviceMgr.initDeviceInfo("480", "1080");
        List<String> scripts = Game.scripts();
        // These positions assume that exactly one script was evaluated before initDeviceInfo;
        // memory arrives as digits inside quotes.
        assertTrue(scripts.get(1).matches("totalMemoryReturn\\(\"\\d+\"\\)"));
        assertEquals("versionNameReturn(\"1.0.0\")", scripts.get(2));

        DeviceMgr.copyClipboard("invite-42");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        DeviceMgr.showToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneAlertAtATimeUntilItsButtonIsTapped() {
        DeviceMgr.showAlert("first");
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notice", shadowOf(first).getTitle().toString());
        DeviceMgr.showAlert("second");
        // A second alert while the first is open is dropped, so only one dialog has been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the tap's queued work finish before the next alert is
        // tried.
        shadowOf(Looper.getMainLooper()).idle();
        DeviceMgr.showAlert("third");
        AlertDialog third = ShadowAlertDialog.getLatestAlertDialog();
        // After the tap a new alert is shown again, carrying its own message.
        assertEquals("third", shadowOf(third).getMessage().toString());
        third.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeDiskSpaceMountedAndNot() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With both free and available set to 1000 blocks, the expected value is 1000 × BLOCK_SIZE
        // whichever count DeviceMgr reads.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 1000, 1000);
        assertEquals(String.valueOf(1000L * ShadowStatFs.BLOCK_SIZE), DeviceMgr.getFreeDiskSpace());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Unmounted storage gives "-1" instead of a size.
        assertEquals("-1", DeviceMgr.getFreeDiskSpace());
    }

    @Test
    public void splashIsShownAndHidden() throws Exception {
        // The splash time reads "0" until a splash has been shown.
        assertEquals("0", DeviceMgr.getSplashTime());
        ViewGroup content = activity.findViewById(android.R.id.content);
        DeviceMgr.showSplash();
        assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
        assertNotEquals("0", DeviceMgr.getSplashTime());
        DeviceMgr.hideSplash();
        assertEquals(0, content.getChildCount());

        DeviceMgr.showSplash();
        // Hiding from another thread, and hiding twice, must work: the work runs once the main
        // looper idles, and the second call finds the splash already gone.
        Thread gl = new Thread(() -> { DeviceMgr.hideSplash(); DeviceMgr.hideSplash(); });
        gl.start();
        gl.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void devInfoWithAndWithoutContext() throws Exception {
        JSONObject pkg = new JSONObject(DevInfo.getPackageInfo());
        assertEquals("org.cocos2dx.javascript", pkg.getString("packageName"));
        assertEquals("1.0.0", pkg.getString("versionName"));
        assertEquals("Game", pkg.getString("appName"));
        // sdkInt is the API level of the Robolectric runtime.
        assertEquals(35, new JSONObject(DevInfo.devInfo()).getInt("sdkInt"));

        // DevInfo reads this static context; with it null, both calls return an empty object
        // instead of throwing.
        DevInfo.context = null;
        assertEquals("{}", DevInfo.getPackageInfo());
        assertEquals("{}", DevInfo.devInfo());
    }
}
