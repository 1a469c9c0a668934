package com.lanrato.riversdk.global.login.view.dialog

import android.webkit.JavascriptInterface
import com.lanrato.riversdk.core.callback.h
import com.lanrato.riversdk.core.webveiew.SDKWebView

class GlobalWebPrivacyDialog {
    /** The methods a privacy page calls; the page's consent reaches the listener. */
    open class PrivacyJSMethod(val listener: h?) {
        private var webView: SDKWebView? = null

        fun setWebView(webView: SDKWebView?) {
            this.webView = webView
        }

        @JavascriptInterface
        open fun viewProtocolFinish(jsonParams: String) {
            listener?.onConfirm(jsonParams)
        }
    }
}
