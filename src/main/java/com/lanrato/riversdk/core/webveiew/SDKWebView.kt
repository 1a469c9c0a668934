package com.lanrato.riversdk.core.webveiew

import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

open class SDKWebView(context: Context) : WebView(context) {
    /** The bar shows the page's progress and is hidden once it reaches 100. */
    fun setProgressBar(progressBar: ProgressBar) {
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }

    /** Asks the page whether it can go back itself; the callback hears its answer. */
    fun canReturn(callback: (Boolean) -> Unit) {
        evaluateJavascript("canReturn()") { result -> callback(result == "true") }
    }
}
