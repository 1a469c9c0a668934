/*
 * Provides static entry points that mostly act on the activity from ActivityMgr.getActivity():
 * store pages, URLs, APK installs, window flags, clipboard, toasts, alerts, the splash overlay,
 * and disk and memory queries. Several results go back through ActivityMgr.runGL under a named key
 * rather than as return values, such as install error codes, total memory and version name. UI
 * work in keepScreenOn, showToast and showAlert is posted with runOnUiThread, so callers may be on
 * another thread. Two static fields carry state between calls: alerting blocks a second alert
 * until the first is confirmed, and splashStartTime records when showSplash last ran for
 * getSplashTime.
 */
package org.cocos2dx.javascript.device;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.selvinex.sdk.utils.ResUtil;
import com.selvinex.sdk.utils.YqLog;
import com.yq.sdk.installapk.InstallAPK;
import com.yq.sdk.installapk.InstallHelper;

import java.io.File;
import java.io.RandomAccessFile;

import org.cocos2dx.javascript.ActivityMgr;
import org.cocos2dx.javascript.SplashCnActivity;
import org.json.JSONObject;

public class DeviceMgr {

    private static boolean alerting;
    private static long splashStartTime;
    public DeviceMgr() {

    }
    /**
     * Expects JSON with optional marketPkg and appPkg. An empty or missing appPkg falls back to
     * this app's own package, so {"marketPkg":"x"} opens the detail page for the running app.
     * Malformed JSON is caught and only printed.
     */
    public static void launchMarket(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            String marketPkg = json.optString("marketPkg", "");
            String appPkg = json.optString("appPkg", "");
            String pkg = TextUtils.isEmpty(appPkg) ? ActivityMgr.getActivity().getPackageName() : appPkg;

            InstallHelper.launchAppDetail(ActivityMgr.getActivity(), pkg, marketPkg);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns false only when creating or starting the view intent throws, for example when no app
     * can handle the URI; otherwise it returns true.
     */
    public static boolean openURL(final String url) {
        boolean success = true;
        try {
            ActivityMgr.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Install failures are not returned to the caller; the listener forwards the numeric error
     * code as a string to runGL under installErrorReturn.
     */
    public static void installAPK(String apkPath) {
        InstallAPK.Builder.builder().setActivity(ActivityMgr.getActivity()).setApkPath(apkPath).setErrorListener((errorCode) -> {

            ActivityMgr.runGL("installErrorReturn", String.valueOf(errorCode));

        }).installApk();
    }

    public static void keepScreenOn(final boolean flag) {
        // Window flags must be changed on the UI thread, so the change is posted instead of
        // applied directly.
        ActivityMgr.getActivity().runOnUiThread(() -> {
            Log.d("keepScreenOn", "=======需要设置的状态=========: " + flag);

            Window window = ActivityMgr.getActivity().getWindow();
            if (flag) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

        });
    }



    /**
     * Starts SplashCnActivity in a new task flagged isRestart, then kills the current process, so
     * no code after this call runs. The start must come before the kill.
     */
    public static void restartGameActivity() {
        final Intent intent = new Intent(ActivityMgr.getActivity(), SplashCnActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isRestart", true);
        // Passing 0, 0 suppresses the transition animation for the relaunch.
        ActivityMgr.getActivity().overridePendingTransition(0, 0);
        ActivityMgr.getActivity().startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }



    /**
     * Both parameters are ignored; the call only triggers the memory and version reports, each
     * delivered through runGL.
     */
    public static void initDeviceInfo(String dpi, String width) {

         getTotalMemory();
         getVersionName();

    }

    /**
     * Replaces the primary clip with plain text under the fixed label "Label", on the calling
     * thread.
     */
    public static void copyClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) ActivityMgr.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }

    public static void showToast(final String msg) {
        ActivityMgr.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActivityMgr.getActivity(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Records the start time in epoch milliseconds before showing the overlay. hideSplash does not
     * reset it.
     */
    public static void showSplash() {
        splashStartTime = System.currentTimeMillis();
        YqLog.d("showSplash");
        SplashHelper.showSplash(ActivityMgr.getActivity());
    }

    public static void hideSplash() {
        YqLog.d("hideSplash");
        SplashHelper.hideSplash(ActivityMgr.getActivity());
    }

    /**
     * Returns "0" if showSplash has not run in this process.
     */
    public static String getSplashTime() {
        YqLog.d("splashStartTime：" + splashStartTime);
        return String.valueOf(splashStartTime);
    }

    /**
     * The flag is set before posting, so repeat calls are dropped while an alert is pending or
     * open. Because the dialog cannot be cancelled, only the confirm button clears the flag.
     */
    public static void showAlert(final String message) {

        if (alerting){
            return;
        }

        alerting = true;


        ActivityMgr.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String confirm = ActivityMgr.getActivity().getResources().getString(ResUtil.getString("yq_dialog_text_14"));
                AlertDialog alertDialog = new AlertDialog.Builder(ActivityMgr.getActivity()).create();
                alertDialog.setTitle(ResUtil.getString("yq_dialog_text_13"));
                alertDialog.setCancelable(false);
                alertDialog.setMessage(message);
                alertDialog.setButton(confirm, (dialog, which) -> alerting = false);
                alertDialog.show();
            }
        });
    }

    /**
     * Returns the available bytes on external storage as a string, or "-1" when it is not mounted.
     * Below API 18 both counts stay 0, so the result is "0". For example, 1000 available blocks of
     * 4096 bytes gives "4096000".
     */
    public static String getFreeDiskSpace() {
        long result = -1;
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (sdCardExist) {
            File path = Environment.getExternalStorageDirectory();

            StatFs statFs = new StatFs(path.getPath());
            long blockSize = 0;
            long availableBlocks = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = statFs.getBlockSizeLong();
                availableBlocks = statFs.getAvailableBlocksLong();
            }
            result = availableBlocks * blockSize;
            YqLog.d("可用的block数目：:" + availableBlocks + ",剩余空间:" + result  / 1024 + "KB");
        } else {
            YqLog.d("未挂载");
        }


        return String.valueOf(result);
    }


    // Reads MemTotal from the first line of /proc/meminfo and reports it in MB.
    private static void getTotalMemory() {
        // Defaults to 1000 when reading or parsing fails. A line like "MemTotal:  3891456 kB" is
        // cut at " kB" and split on spaces. Its last token, 3891456, becomes 3800 after integer
        // division by 1024.
        int totalMemory = 1000;
        String memInfoPath = "/proc/meminfo";
        String firstLine;

        try (RandomAccessFile memInfoFile = new RandomAccessFile(memInfoPath, "r")) {

            firstLine = memInfoFile.readLine();

            String[] split = firstLine.split(" kB")[0].split(" ");
            totalMemory = Integer.parseInt(split[split.length - 1]);

            totalMemory = totalMemory / 1024;
        } catch (Exception e) {
            e.printStackTrace();
        }
        YqLog.d("totalMemory: " + totalMemory);

        // The number is wrapped in double quotes before it is handed to runGL.
        ActivityMgr.runGL("totalMemoryReturn", "\"" + totalMemory + "\"");
    }

    private static void getVersionName() {
        PackageManager packageManager = ActivityMgr.getActivity().getPackageManager();
        String version;
        try {
            version = packageManager.getPackageInfo(
                    ActivityMgr.getActivity().getPackageName(), 0
            ).versionName;
        } catch (Exception e) {
            // This fallback is used when the package lookup throws; the result is quoted and sent
            // to runGL either way.
            version = "1.0.0.0";
            e.printStackTrace();
        }

        YqLog.d("version: " + version);

        ActivityMgr.runGL("versionNameReturn", "\"" + version + "\"");
    }
}
