/*
 * Robolectric tests that drive the sign-in flow from end to end. Each test starts the game and
 * calls login, which shows a privacy dialog that hosts an SDKWebView. callPage then plays the
 * page's JavaScript calls, which open the e-mail dialog and then the code dialog. The verification
 * code is read back from the AccountServer log, and the results the game receives are read from
 * the scripts that Game collects. The privacy page must be confirmed before any e-mail dialog
 * exists, so every e-mail test begins with viewProtocolFinish.
 */
package com.lanrato.riversdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lanrato.riversdk.common.utils.ResourceUtils;
import com.lanrato.riversdk.core.webveiew.SDKWebView;
import com.lanrato.riversdk.global.constant.GlobalURLConstant;
import com.lanrato.riversdk.global.login.view.GlobalPlatformLoginDialog;
import com.lanrato.riversdk.global.login.view.GlobalVerifyCodeDialog;
import com.lanrato.riversdk.global.login.view.dialog.KoreaWebPrivacyDialog;
import com.selvinex.sdk.YqPlatform;

import org.cocos2dx.javascript.Game;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set freshly before each test: the privacy dialog and the web page inside it.
     */
    private KoreaWebPrivacyDialog privacy;
    private SDKWebView page;

    @Before
    public void openPrivacyPage() {
        Game.start();
        // login needs the activity that Game.start has just set up, so this order matters.
        YqPlatform.getInstance().login();
        privacy = (KoreaWebPrivacyDialog) ShadowDialog.getLatestDialog();
        FrameLayout content = privacy.findViewById(id(privacy, "fl_content_view"));
        // The page is taken as the first child of the content frame, so this cast fails if the
        // layout puts anything before it.
        page = (SDKWebView) content.getChildAt(0);
    }

    /** Calls the page's bridge as a page does: only methods marked for JavaScript. */
    private void callPage(String method) throws Exception {
        // "sdkCtrl" is the name under which the bridge object is registered on the WebView; if
        // nothing is registered, getClass below throws.
        Object bridge = shadowOf(page).getJavascriptInterface("sdkCtrl");
        Method m = bridge.getClass().getMethod(method, String.class);
        // Fails the test for a public method lacking @JavascriptInterface, which a real page could
        // not call.
        assertNotNull(method, m.getAnnotation(JavascriptInterface.class));
        // Lets invoke succeed even when the bridge's class itself is not public, since getMethod
        // finds the method regardless.
        m.setAccessible(true);
        // Every bridge call here passes an empty JSON object as its argument.
        m.invoke(bridge, "{}");
    }

    private static int id(Dialog dialog, String name) {
        return ResourceUtils.getResourceId(dialog.getContext(), name);
    }

    private static void enter(Dialog dialog, String field, String text) {
        ((EditText) dialog.findViewById(id(dialog, field))).setText(text);
    }

    private static void click(Dialog dialog, String view) {
        dialog.findViewById(id(dialog, view)).performClick();
    }

    private static String mailedCode() {
        List<ShadowLog.LogItem> mails = ShadowLog.getLogsForTag("AccountServer");
        String mail = mails.get(mails.size() - 1).msg;
        return mail.substring(mail.lastIndexOf(' ') + 1);
    }

    @Test
    public void emailLoginWithTheMailedCodeReachesTheGame() throws Exception {
        // Confirms that the privacy page loaded the URL it should before the test goes on.
        assertEquals(GlobalURLConstant.getKoreaPrivacyUrl(), shadowOf(page).getLastLoadedUrl());
        callPage("viewProtocolFinish");
        assertFalse(privacy.isShowing());
        Dialog email = ShadowDialog.getLatestDialog();
        assertTrue(email instanceof GlobalPlatformLoginDialog);

        enter(email, "et_account", "ann@example.com");
        click(email, "btn_login");
        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue(verify instanceof GlobalVerifyCodeDialog);
        // Must run after btn_login, because sending the mail is what logs a new code.
        enter(verify, "et_verify_code", mailedCode());
        click(verify, "btn_verify_confirm");

        // A correct code closes both dialogs, the code dialog and the e-mail dialog beneath it.
        assertFalse(verify.isShowing());
        assertFalse(email.isShowing());
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
        // The data field holds the user as a JSON string, so it is parsed a second time.
        JSONObject result = Game.result(4);
        assertTrue(result.getBoolean("success"));
        JSONObject user = new JSONObject(result.getString("data"));
        assertEquals("ann@example.com", user.getString("email"));
        assertFalse(user.getString("uid").isEmpty());
        assertFalse(user.getString("token").isEmpty());
    }

    @Test
    public void emailLoginRefusesEmptyOrBadInputAndCloses() throws Exception {
        callPage("viewProtocolFinish");
        Dialog email = ShadowDialog.getLatestDialog();
        click(email, "btn_login");
        assertEquals("Please enter your email address", ShadowToast.getTextOfLatestToast());
        enter(email, "et_account", "ann.example.com");
        click(email, "btn_login");
        assertEquals("invalid email address", ShadowToast.getTextOfLatestToast());
        // Refused input keeps the same e-mail dialog on top rather than opening a new one.
        assertSame(email, ShadowDialog.getLatestDialog());

        enter(email, "et_account", "ann@example.com");
        click(email, "btn_login");
        Dialog verify = ShadowDialog.getLatestDialog();
        click(verify, "btn_verify_confirm");
        assertEquals("Please enter the code", ShadowToast.getTextOfLatestToast());
        enter(verify, "et_verify_code", "wrong");
        click(verify, "btn_verify_confirm");
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isShowing());
        // Only the start-up result has been reported: neither refused input nor a wrong code sends
        // the game a result.
        assertEquals(Collections.singletonList(1), Game.codes());

        // Closing the e-mail dialog works even while the code dialog is still open.
        click(email, "iv_sdk_close");
        assertFalse(email.isShowing());
    }

    @Test
    public void privacyPageConfirmsOnceAndDismissDestroysThePage() throws Exception {
        callPage("viewProtocolFinish");
        callPage("viewProtocolFinish");
        // Counts every dialog shown during the test, so a second viewProtocolFinish that opened
        // another login dialog would make this 2.
        long loginDialogs = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GlobalPlatformLoginDialog).count();
        assertEquals(1, loginDialogs);
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void privacyPageExitAndBackReportCancel() throws Exception {
        // exitApp reports a failed result 4 but leaves the privacy dialog open.
        callPage("exitApp");
        assertFalse(Game.result(4).getBoolean("success"));
        assertTrue(privacy.isShowing());

        privacy.onBackPressed();
        // Plays the page's answer to the script that the back press evaluated: "true" reports
        // nothing, so only codes 1 and 4 remain.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        assertEquals(2, Game.codes().size());
        privacy.onBackPressed();
        // The answer "false" reports result 4 a second time.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        assertEquals(List.of(1, 4, 4), Game.codes());
    }
}
