/*
 * Shows the Korean privacy page in a full-screen web view inside a dialog that cannot be
 * cancelled. Construction tracks the showing, builds the web view, attaches it, and loads the
 * page. The page talks back through a JavaScript bridge registered as "sdkCtrl". Exit and cancel
 * calls are forwarded to the listener. Only the first confirmation closes the dialog and notifies
 * the listener. Back presses ask the page whether it can go back, and cancel only when it cannot.
 * Display, load-finish and agree events are tracked.
 */
package com.lanrato.riversdk.global.login.view.dialog

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.lanrato.riversdk.common.log.LogHelper
import com.lanrato.riversdk.common.utils.ResourceUtils
import com.lanrato.riversdk.common.utils.StringUtils
import com.lanrato.riversdk.core.callback.ConfirmCallback
import com.lanrato.riversdk.core.monitor.RiverDataMonitor
import com.lanrato.riversdk.core.view.BaseDialog
import com.lanrato.riversdk.core.webveiew.SDKWebView
import com.lanrato.riversdk.core.webveiew.SDKWebViewClient
import com.lanrato.riversdk.core.webveiew.SDKWebViewFactory
import com.lanrato.riversdk.global.constant.GlobalURLConstant
import com.lanrato.riversdk.global.login.presenter.KoreaPrivacyLoginPresenter

class KoreaWebPrivacyDialog(val activity: Activity, val listener: ConfirmCallback?) : BaseDialog(activity, ResourceUtils.getStyleId(activity, "g1_dialog_style")) {
    private val flContentView: FrameLayout
    private val progressBar: ProgressBar
    private var sdkWebView: SDKWebView? = null
    private var url: String? = null
    /**
     * Guard flag set by the first confirmation. Later confirmations from the page are ignored.
     */
    private var accept: Boolean = false
    private val privacyLoginPresenter = KoreaPrivacyLoginPresenter()

    companion object {
        private const val TAG = "KoreaWebPrivacyDialog"
    }

    init {
        RiverDataMonitor.getInstance().trackShowPrivacy()
        val contentView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "g1_sdk_webview_korea_privacy_layout"), null)
        // The window background is made transparent, so only the inflated layout and the web view
        // are visible.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        flContentView = contentView.findViewById(ResourceUtils.getResourceId(context, "fl_content_view"))
        progressBar = contentView.findViewById(ResourceUtils.getResourceId(context, "pb_progress"))
        // Must run before addView, because sdkWebView is null until initWebView assigns it.
        initWebView()
        flContentView.addView(sdkWebView)
        setContentView(contentView)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        fullScreen()
        // Loading comes last, after the web view is attached and the window is set to full screen.
        loadUrl()
    }

    private fun initWebView() {
        sdkWebView = SDKWebViewFactory.getInstance().create(activity)
        sdkWebView!!.setProgressBar(progressBar)
        sdkWebView!!.setWebViewClient(object : SDKWebViewClient(activity) {
            // Calls through to the SDK client first, then tracks "load_finish" each time a page
            // finishes loading.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                privacyLoginPresenter.trackShowKoreaPrivacy("load_finish")
            }
        })
        // Transparent, matching the transparent window background.
        sdkWebView!!.setBackgroundColor(Color.TRANSPARENT)
        // The bridge reports to this callback, which forwards events to the dialog's own listener
        // through the accept guard.
        val privacyJSMethod = KoreaPrivacyJSMethod(privacyLoginPresenter, object : ConfirmCallback {
            override fun onCancel() {
                listener?.onCancel()
            }

            // Only the first confirmation closes the dialog and notifies the listener
            override fun onConfirm() {
                if (!accept) {
                    accept = true
                    dismiss()
                    listener?.onConfirm()
                }
            }

            // The params are ignored, so both confirm forms share the same one-time guard.
            override fun onConfirm(params: String?) {
                onConfirm()
            }
        })
        privacyJSMethod.setWebView(sdkWebView)
        // Page scripts must call the bridge under the name "sdkCtrl".
        sdkWebView!!.addJavascriptInterface(privacyJSMethod, "sdkCtrl")
    }

    private fun loadUrl() {
        // url starts null, so the first load falls back to the Korean privacy URL from
        // GlobalURLConstant.
        if (StringUtils.isEmpty(url)) {
            url = GlobalURLConstant.getKoreaPrivacyUrl()
        }
        sdkWebView?.loadUrl(url!!)
    }

    override fun dismiss() {
        // The web view is destroyed before the dialog closes. This also happens on the dismiss
        // triggered by the first confirmation.
        sdkWebView?.destroy()
        super.dismiss()
    }

    /**
     * super is not called, so back never closes the dialog directly. The page's canReturn answer
     * decides the outcome: false tells the listener to cancel, and true leaves the dialog as it
     * is.
     */
    override fun onBackPressed() {
        LogHelper.d(TAG, "onBackPressed")
        sdkWebView?.canReturn {
            LogHelper.i(TAG, "canReturn js return callback->$it")
            if (!it) {
                listener?.onCancel()
            }
        }
    }

    override fun show() {
        // "display" is tracked each time the dialog is shown, before the window appears.
        privacyLoginPresenter.trackShowKoreaPrivacy("display")
        super.show()
    }

    /**
     * Adds Korea-specific entry points to the shared privacy bridge and reuses its listener.
     */
    private class KoreaPrivacyJSMethod : GlobalWebPrivacyDialog.PrivacyJSMethod {
        val presenter: KoreaPrivacyLoginPresenter

        constructor(presenter: KoreaPrivacyLoginPresenter, listener: ConfirmCallback?) : super(listener) {
            this.presenter = presenter
        }

        @JavascriptInterface
        fun exitApp(jsonParams: String) {
            LogHelper.i("SDKJSMethod", "exitApp params = $jsonParams")
            // Forwards the page's exit request as a cancel; the dialog itself is not dismissed
            // here.
            listener?.onCancel()
        }

        @JavascriptInterface
        override fun viewProtocolFinish(jsonParams: String) {
            // Tracks "agree" before handing the call to the base bridge.
            presenter.trackShowKoreaPrivacy("agree")
            super.viewProtocolFinish(jsonParams)
        }
    }
}
