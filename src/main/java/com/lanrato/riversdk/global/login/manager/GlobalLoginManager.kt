package com.lanrato.riversdk.global.login.manager

import android.app.Activity
import android.widget.Toast
import com.lanrato.riversdk.common.utils.ResourceUtils
import com.lanrato.riversdk.core.callback.SDKCallbackInstance
import com.lanrato.riversdk.core.callback.ConfirmCallback
import com.lanrato.riversdk.core.callback.ResultCallback
import com.lanrato.riversdk.global.login.presenter.GlobalLoginPresenter
import com.lanrato.riversdk.global.login.view.GlobalPlatformLoginDialog
import com.lanrato.riversdk.global.login.view.dialog.KoreaWebPrivacyDialog

object GlobalLoginManager {
    /** The code of a login that the player cancelled at the privacy page. */
    const val CODE_CANCEL = -1

    /**
     * Keeps callback for the login's result and shows the privacy page; once it is accepted, the
     * email login dialog follows.
     */
    @JvmStatic
    fun login(activity: Activity, callback: ResultCallback<Map<String, String>>) {
        SDKCallbackInstance.getInstance().setCallback(SDKCallbackInstance.SDKCallbackType.LOGIN, callback)
        KoreaWebPrivacyDialog(activity, object : ConfirmCallback {
            override fun onCancel() {
                callback.onFailure(CODE_CANCEL, "privacy not accepted")
            }

            // The page calls in on its own thread; the dialog is made on the main thread.
            override fun onConfirm() {
                activity.runOnUiThread { GlobalPlatformLoginDialog(activity, GlobalLoginPresenter()).show() }
            }

            override fun onConfirm(params: String?) {
                onConfirm()
            }
        }).show()
    }

    @JvmStatic
    fun showWelcomeToast(activity: Activity, name: String?) {
        val welcome = activity.getString(ResourceUtils.getStringId(activity, "g1_sdk_welcome_tip"))
        Toast.makeText(activity, listOfNotNull(welcome, name).joinToString(" "), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun callback2Game(data: Map<String, String>, callback: ResultCallback<Map<String, String>>) {
        callback.onSuccess(0, data)
    }
}
