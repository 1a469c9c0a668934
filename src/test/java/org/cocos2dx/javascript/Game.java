package org.cocos2dx.javascript;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the game as the launcher does, and reads what its script side received. */
public class Game {
    public static ActivityController<SplashCnActivity> start() {
        return Robolectric.buildActivity(SplashCnActivity.class).setup();
    }

    /** The scripts the engine evaluated, in order. */
    public static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** The codes of the SDK results, in order. */
    public static List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (String script : scripts()) {
            if (script.startsWith("sdkResultReturn(")) {
                codes.add(Integer.parseInt(script.substring(16, script.indexOf(','))));
            }
        }
        return codes;
    }

    /** The last SDK result with this code, as the script side parses it. */
    public static JSONObject result(int code) throws Exception {
        String prefix = "sdkResultReturn(" + code + ",";
        List<String> scripts = scripts();
        for (int i = scripts.size() - 1; i >= 0; i--) {
            String script = scripts.get(i);
            if (script.startsWith(prefix)) {
                String quoted = script.substring(prefix.length(), script.length() - 1);
                return new JSONObject((String) new JSONTokener(quoted).nextValue());
            }
        }
        throw new AssertionError("no result " + code + " in " + scripts);
    }
}
