/*
 * An empty outer class holding the bridge object that a privacy page's script can call.
 */
package com.lanrato.riversdk.global.login.view.dialog

import android.webkit.JavascriptInterface
import com.lanrato.riversdk.core.callback.ConfirmCallback
import com.lanrato.riversdk.core.webveiew.SDKWebView

class GlobalWebPrivacyDialog {
    /** The methods a privacy page calls; the page's consent reaches the listener. */
    open class PrivacyJSMethod(val listener: ConfirmCallback?) {
        private var webView: SDKWebView? = null

        fun setWebView(webView: SDKWebView?) {
            this.webView = webView
        }

        /**
         * Only methods with this annotation are reachable from script. The page's text goes to the
         * listener unchanged, and nothing happens when the listener is null.
         */
        @JavascriptInterface
        open fun viewProtocolFinish(jsonParams: String) {
            listener?.onConfirm(jsonParams)
        }
    }
}
