package com.lanrato.riversdk.core.webveiew

import android.app.Activity

/** Makes the SDK's web views. */
class a_2 private constructor() {
    /** A new web view with JavaScript on. */
    fun a(activity: Activity): SDKWebView = SDKWebView(activity).apply { settings.javaScriptEnabled = true }

    companion object {
        private val instance = a_2()

        @JvmStatic
        fun b() = instance
    }
}
