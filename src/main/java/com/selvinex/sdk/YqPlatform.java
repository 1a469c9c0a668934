/*
 * Gives callers one lazily created singleton facade over the plugins held by YqSDK, covering
 * login, payment, ads and resources. Most methods first ask a plugin whether it supports a method,
 * by string name. If it does, the call is posted to the main thread through YqSDK.runOnMainThread;
 * if not, nothing happens and nothing is reported. Methods that return a value call the plugin on
 * the caller's thread instead. Ad calls pass checkAdMethod, which needs the user plugin to also
 * implement IAdVideoListener, because adPlugin is that same object cast.
 */
package com.selvinex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import com.selvinex.sdk.base.ISDKCallback;
import com.selvinex.sdk.base.plugin.IAdVideoListener;
import com.selvinex.sdk.base.plugin.IPay;
import com.selvinex.sdk.base.plugin.IUser;
import com.selvinex.sdk.impl.MyResultListener;
import com.selvinex.sdk.utils.YqLog;

import java.io.File;
import java.util.List;

public class YqPlatform implements IPay, IUser, IAdVideoListener {
    /**
     * Created on the first getInstance call and never cleared in this class.
     */
    private static YqPlatform instance;
    private YqPlatform(){

    }

    public static YqPlatform getInstance(){
        if( instance == null ){
            instance = new YqPlatform();
        }
        return instance;
    }

    /**
     * A null callback is only logged before returning, as there is nowhere to report the problem.
     * The result callback is registered before doInit so that initialization results can reach it.
     * Any exception from either step is passed to the callback as code 2 with the exception
     * message.
     */
    public void init(final Activity activity, ISDKCallback pListener) {
        if (pListener == null) {
            YqLog.d("IYqSDKListener must be not null.");
            return;
        }

        try {
            listener().setInitResultCallback(pListener);
            sdk().doInit(activity);
        } catch (Exception e) {
            pListener.onResult(2, e.getMessage());
        }
    }

    public boolean checkIsSupportSDK(){
        return sdk().isSupportSDK();
    }

    public void destroy() {
        YqSDK.getInstance().destroy();
    }

    /**
     * Each accessor asks YqSDK on every call; this class caches no plugin.
     */
    public YqSDK sdk(){
        return YqSDK.getInstance();
    }

    public MyResultListener listener(){
        return YqSDK.getInstance().getMyResultListener();
    }

    public IUser userPlugin(){
        return YqSDK.getInstance().getUserPlugin();
    }

    /**
     * Returns the user plugin itself when it also implements IAdVideoListener, otherwise null;
     * there is no separate ad plugin object.
     */
    public IAdVideoListener adPlugin(){
        IUser userPlugin = userPlugin();
        if( userPlugin instanceof IAdVideoListener ){
            return (IAdVideoListener)userPlugin;
        }
        else{
            return null;
        }
    }

    /**
     * True only when the user plugin is ad-capable and lists the method by name. The support check
     * goes to userPlugin, which is the same object adPlugin returns.
     */
    public boolean checkAdMethod(String method){
        return ( adPlugin() != null && userPlugin().isSupportMethod(method));
    }

    public IPay payPlugin(){
        return YqSDK.getInstance().getPayPlugin();
    }

    public void runOnMainThread(Runnable runnable){
        YqSDK.getInstance().runOnMainThread(runnable);
    }

    /**
     * Pattern for the wrappers below: the string must match the name the plugin recognises. The
     * lambda calls userPlugin() again on the main thread instead of capturing the plugin at check
     * time.
     */
    public void login() {
        if( userPlugin().isSupportMethod("login") ){
            runOnMainThread(() -> userPlugin().login());
        }
    }

    public void loginCustom(String data) {
        if( userPlugin().isSupportMethod("loginCustom") ){
            runOnMainThread(() -> userPlugin().loginCustom(data));
        }
    }

    public void switchLogin() {
        if( userPlugin().isSupportMethod("switchLogin") ){
            runOnMainThread(() -> userPlugin().switchLogin());
        }
    }

    public void logout() {
        if( userPlugin().isSupportMethod("logout") ){
            runOnMainThread(() -> userPlugin().logout());
        }
    }

    /**
     * Runs synchronously because the boolean must reach the caller; returns false when the method
     * is unsupported.
     */
    public boolean showAccountCenter() {
        if( userPlugin().isSupportMethod("showAccountCenter") ) {
            return userPlugin().showAccountCenter();
        }
        return false;
    }

    public void submitExtraData(String data) {
        if( userPlugin().isSupportMethod("submitExtraData") ){
            runOnMainThread(() -> userPlugin().submitExtraData(data));
        }
    }

    public void exit() {
        if( userPlugin().isSupportMethod("exit") ){
            runOnMainThread(() -> userPlugin().exit());
        }
    }
    /**
     * Overload that hands the given activity to the plugin; both exit variants are checked under
     * the same name "exit".
     */
    public void exit(Activity mActivity) {
        if( userPlugin().isSupportMethod("exit") ){
            runOnMainThread(() -> userPlugin().exit(mActivity));
        }
    }


    public void postGiftCode(String data) {
        if( userPlugin().isSupportMethod("postGiftCode") ){
            runOnMainThread(() -> userPlugin().postGiftCode(data));
        }
    }

    public void queryAntiAddiction() {
        if( userPlugin().isSupportMethod("queryAntiAddiction") ){
            runOnMainThread(() -> userPlugin().queryAntiAddiction());
        }
    }

    public void realNameRegister() {
        if( userPlugin().isSupportMethod("realNameRegister") ){
            runOnMainThread(() -> userPlugin().realNameRegister());
        }
    }

    public void openAgreement() {
        if( userPlugin().isSupportMethod("openAgreement") ){
            runOnMainThread(() -> userPlugin().openAgreement());
        }
    }

    public void openRegister() {
        if( userPlugin().isSupportMethod("openRegister") ){
            runOnMainThread(() -> userPlugin().openRegister());
        }
    }

    /**
     * The only wrapper routed to the pay plugin, for both the support check and the call.
     */
    public void pay(String data) {
        if( payPlugin().isSupportMethod("pay") ) {
            runOnMainThread(() -> payPlugin().pay(data));
        }
    }

    /**
     * Both the support check and the call use the user plugin, not the pay plugin.
     */
    public void queryProducts(int code, List<String> products, String pExtraData) {
        if( userPlugin().isSupportMethod("queryProducts") ){
            runOnMainThread(() -> userPlugin().queryProducts(code, products, pExtraData));
        }
    }

    public void ShowUserCenter() {
        if( userPlugin().isSupportMethod("ShowUserCenter") ){
            runOnMainThread(() -> userPlugin().ShowUserCenter());
        }
    }

    public void share(String data) {
        if( userPlugin().isSupportMethod("share") ){
            runOnMainThread(() -> userPlugin().share(data));
        }
    }

    public void faq() {
        if( userPlugin().isSupportMethod("faq") ){
            runOnMainThread(() -> userPlugin().faq());
        }
    }

    /**
     * Shares the support name "faq" with the no-argument overload, as the performFeature overloads
     * below share theirs.
     */
    public void faq(String data) {
        if( userPlugin().isSupportMethod("faq") ){
            runOnMainThread(() -> userPlugin().faq(data));
        }
    }

    public void showBbs() {
        if( userPlugin().isSupportMethod("showBbs") ){
            runOnMainThread(() -> userPlugin().showBbs());
        }
    }

    public void showGift() {
        if( userPlugin().isSupportMethod("showGift") ){
            runOnMainThread(() -> userPlugin().showGift());
        }
    }

    public void performFeature(boolean pBoolean, String... pStrings) {
        if( userPlugin().isSupportMethod("performFeature") ){
            runOnMainThread(() -> userPlugin().performFeature(pBoolean, pStrings));
        }
    }

    public void performFeature(String... pStrings) {
        if( userPlugin().isSupportMethod("performFeature") ){
            runOnMainThread(() -> userPlugin().performFeature(pStrings));
        }
    }

    public void bindPhone(){
        if( userPlugin().isSupportMethod("bindPhone") ){
            runOnMainThread(() -> userPlugin().bindPhone());
        }
    }

    public void openLink(String url){
        if( userPlugin().isSupportMethod("openLink") ){
            runOnMainThread(() -> userPlugin().openLink(url));
        }
    }

    public void setLanguage(String code){
        if( userPlugin().isSupportMethod("setLanguage") ){
            runOnMainThread(() -> userPlugin().setLanguage(code));
        }
    }
    public void sqSDKPresentNaverSDKMainView(){
        if(userPlugin().isSupportMethod("sqSDKPresentNaverSDKMainView")){
            runOnMainThread(() -> userPlugin().sqSDKPresentNaverSDKMainView());
        }
    }

    /**
     * No support check here: the plugin is called directly on the caller's thread and its result
     * returned.
     */
    public int checkSelfPermission(Context mContext, String pPermission){
        return userPlugin().checkSelfPermission(mContext, pPermission);
    }
    public void startRequestPermission(Activity mActivity, String[] mPermissions, int mRequestCode){
        if( userPlugin() != null ){
            userPlugin().startRequestPermission(mActivity, mPermissions, mRequestCode);
        }
    }
    public Uri getUriForFile(Activity mActivity, String mAuthority, File mFile){
        return YqSDK.getInstance().getUri(mActivity, mAuthority, mFile);
    }
    /**
     * Delegates to checkAdMethod, so it returns false for every name, user methods included, when
     * the user plugin does not implement IAdVideoListener.
     */
    public boolean isSupportMethod(String pMethodName){
        return checkAdMethod(pMethodName);
    }

    /**
     * These four methods each pass the given base object to the resource lifecycle plugin and
     * return its result, on the caller's thread.
     */
    public Resources getResources(Resources res){
        return YqSDK.getInstance().getResLifecyclePlugin().getResources(res);
    }
    public ClassLoader getClassLoader(ClassLoader classLoader){
        return YqSDK.getInstance().getResLifecyclePlugin().getClassLoader(classLoader);
    }
    public AssetManager getAssets(AssetManager assets){
        return YqSDK.getInstance().getResLifecyclePlugin().getAssets(assets);
    }
    public Context attachBaseContext(Context newBase){
        return YqSDK.getInstance().getResLifecyclePlugin().attachBaseContext(newBase);
    }

    public void validateIntegration(){
        if( checkAdMethod("validateIntegration") ){
            runOnMainThread(() -> adPlugin().validateIntegration());
        }
    }
    public void showAd(){
        if( checkAdMethod("showAd") ){
            runOnMainThread(() -> adPlugin().showAd());
        }
    }
    public void setAdUserId(String pUserId){
        if( checkAdMethod("setAdUserId") ){
            runOnMainThread(() -> adPlugin().setAdUserId(pUserId));
        }
    }
    public void setDynamicUserId(String pUserId){
        if( checkAdMethod("setDynamicUserId") ){
            runOnMainThread(() -> adPlugin().setDynamicUserId(pUserId));
        }
    }
    /**
     * Synchronous; returns false when the user plugin is not ad-capable or does not list the
     * method.
     */
    public boolean isVideoAvailable(){
        if( checkAdMethod("isVideoAvailable") ){
            return adPlugin().isVideoAvailable();
        }
        return false;
    }
    public void initAd(){
        if( checkAdMethod("initAd") ){
            runOnMainThread(() -> adPlugin().initAd());
        }
    }
    public void loadVideo(){
        if( checkAdMethod("loadVideo") ){
            runOnMainThread(() -> adPlugin().loadVideo());
        }
    }
    public void initV2Ad(String pParams){
        if( checkAdMethod("initV2Ad") ){
            runOnMainThread(() -> adPlugin().initV2Ad(pParams));
        }
    }
    public void showV2Ad(String pParams){
        if( checkAdMethod("showV2Ad") ){
            runOnMainThread(() -> adPlugin().showV2Ad(pParams));
        }
    }

    /**
     * Calls the ad plugin directly on the caller's thread and returns its value.
     */
    public String getAdPlatform(){
        return adPlugin().getAdPlatform();
    }

    /**
     * This method and the three below use the ad-capability check but call the user plugin. So
     * they run only when the user plugin implements IAdVideoListener and lists the name.
     */
    public void channelInfo(){
        if( checkAdMethod("channelInfo") ){
            runOnMainThread(() -> userPlugin().channelInfo());
        }
    }

    public void setPersonalizedAd(boolean pValue){
        if( checkAdMethod("setPersonalizedAd") ){
            runOnMainThread(() -> userPlugin().setPersonalizedAd(pValue));
        }
    }
    public void openStore(){
        if( checkAdMethod("openStore") ){
            runOnMainThread(() -> userPlugin().openStore());
        }
    }

    public void sqSDKGetButtonList(){
        if( checkAdMethod("sqSDKGetButtonList") ){
            runOnMainThread(() -> userPlugin().sqSDKGetButtonList());
        }
    }
}
