package org.cocos2dx.javascript;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's current activity, and the way results reach the script side.
 */
public class ActivityMgr {
    private static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        ActivityMgr.activity = activity;
    }

    /**
     * Evaluates funcName(arg) in the script engine.
     */
    public static void runGL(String funcName, String arg) {
        Cocos2dxJavascriptJavaBridge.evalString(funcName + "(" + arg + ")");
    }
}
