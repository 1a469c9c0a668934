/*
 * A web view client that keeps the activity it was made for.
 */
package com.lanrato.riversdk.core.webveiew

import android.app.Activity
import android.webkit.WebViewClient

open class SDKWebViewClient(val activity: Activity) : WebViewClient()
