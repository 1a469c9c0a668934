package com.lanrato.riversdk.core.webveiew

import android.app.Activity

/** Makes the SDK's web views. */
class SDKWebViewFactory private constructor() {
    /** A new web view with JavaScript on. */
    fun create(activity: Activity): SDKWebView = SDKWebView(activity).apply { settings.javaScriptEnabled = true }

    companion object {
        private val instance = SDKWebViewFactory()

        @JvmStatic
        fun getInstance() = instance
    }
}
