/*
 * Lists the account, store, support, link, language and permission calls a channel plugin answers.
 * Besides isSupportMethod, only showAccountCenter and checkSelfPermission return values. The rest
 * return nothing, so UserPlugin, for one, reports its login outcome through ReturnData.
 */
package com.selvinex.sdk.base.plugin;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * The channel's user plugin. YqPlatform calls a method only after isSupportMethod(name) says yes.
 */
public interface IUser {
    /**
     * UserPlugin answers by exact name match against a fixed list.
     */
    boolean isSupportMethod(String pMethodName);

    void login();

    void loginCustom(String data);

    void switchLogin();

    void logout();

    boolean showAccountCenter();

    void submitExtraData(String data);

    void exit();

    void exit(Activity mActivity);

    void postGiftCode(String data);

    void queryAntiAddiction();

    void realNameRegister();

    void openAgreement();

    void openRegister();

    void queryProducts(int code, List<String> products, String pExtraData);

    void ShowUserCenter();

    void share(String data);

    void faq();

    void faq(String data);

    void showBbs();

    void showGift();

    void performFeature(boolean pBoolean, String... pStrings);

    void performFeature(String... pStrings);

    void bindPhone();

    void openLink(String url);

    void setLanguage(String code);

    void sqSDKPresentNaverSDKMainView();

    /**
     * Returns an Android permission state, PERMISSION_GRANTED or PERMISSION_DENIED in UserPlugin.
     */
    int checkSelfPermission(Context mContext, String pPermission);

    void startRequestPermission(Activity mActivity, String[] mPermissions, int mRequestCode);

    void channelInfo();

    void setPersonalizedAd(boolean pValue);

    void openStore();

    void sqSDKGetButtonList();
}
