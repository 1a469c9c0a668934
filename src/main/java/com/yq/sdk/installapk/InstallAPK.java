/*
 * A builder collects the activity, the APK path and an error listener. installApk checks that the
 * path is a regular file, then starts the system installer on it, reporting ERROR_FILE_NOT_FOUND
 * or ERROR_INSTALLER to the listener. A null path, or a null listener when an error is reported,
 * throws NullPointerException; a null activity fails inside the try and becomes ERROR_INSTALLER.
 */
package com.yq.sdk.installapk;

import android.app.Activity;
import android.content.Intent;

import com.selvinex.sdk.YqSDK;

import java.io.File;

/**
 * Opens the system installer on an APK file.
 */
public class InstallAPK {
    /** The APK file does not exist. */
    public static final int ERROR_FILE_NOT_FOUND = 1;
    /** The installer could not be started. */
    public static final int ERROR_INSTALLER = 2;

    public interface ErrorListener {
        void onError(int errorCode);
    }

    public static class Builder {
        private Activity activity;
        private String apkPath;
        private ErrorListener errorListener;

        public static Builder builder() {
            return new Builder();
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setApkPath(String apkPath) {
            this.apkPath = apkPath;
            return this;
        }

        public Builder setErrorListener(ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public void installApk() {
            File file = new File(apkPath);
            // isFile is false for a directory as well as for a missing path, so both cases report
            // ERROR_FILE_NOT_FOUND.
            if (!file.isFile()) {
                errorListener.onError(ERROR_FILE_NOT_FOUND);
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority is the package name plus ".fileprovider" and must match a
                // FileProvider the app declares; releases before N get a file URI instead.
                intent.setDataAndType(YqSDK.getInstance().getUri(activity, activity.getPackageName() + ".fileprovider", file),
                        "application/vnd.android.package-archive");
                // Grants the installer read access to the content URI and starts it in its own
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                errorListener.onError(ERROR_INSTALLER);
            }
        }
    }
}
