/*
 * The launching activity passes its base context, resources, assets and class loader through
 * YqPlatform and uses what comes back. On creation it records itself for ActivityMgr and DevInfo
 * and starts platform init. Each SDK result becomes a script call: code 4 with msg
 * {"success":true} runs sdkResultReturn(4,"{\"success\":true}").
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

import com.selvinex.sdk.YqPlatform;

import org.cocos2dx.javascript.device.DevInfo;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * The start: initialises the SDK and hands every SDK result to the script side as
 * sdkResultReturn(code, "msg").
 */
public class SplashCnActivity extends Activity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so YqPlatform is consulted before its init.
        super.attachBaseContext(YqPlatform.getInstance().attachBaseContext(newBase));
    }

    @Override
    public Resources getResources() {
        return YqPlatform.getInstance().getResources(super.getResources());
    }

    @Override
    public AssetManager getAssets() {
        return YqPlatform.getInstance().getAssets(super.getAssets());
    }

    @Override
    public ClassLoader getClassLoader() {
        return YqPlatform.getInstance().getClassLoader(super.getClassLoader());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMgr.setActivity(this);
        // Held weakly so DevInfo does not keep this activity reachable after it is gone.
        DevInfo.context = new WeakReference<>(this);
        YqPlatform.getInstance().init(this, (code, msg) ->
                ActivityMgr.runGL("sdkResultReturn", code + "," + JSONObject.quote(msg)));
    }
}
