package com.lanrato.riversdk.global.login.presenter

import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import com.lanrato.riversdk.common.utils.ResourceUtils
import com.lanrato.riversdk.core.callback.ResultCallback
import com.lanrato.riversdk.global.login.AccountServer

class GlobalLoginPresenter {
    fun showCenterToastByResName(activity: Activity, name: String) {
        showCenterToastByMessage(activity, activity.getString(ResourceUtils.getStringId(activity, name)))
    }

    fun showCenterToastByMessage(activity: Activity, msg: String?) {
        val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /** Asks the account server to mail a login code to email. */
    fun sendEmailCode(activity: Activity, email: String, callback: ResultCallback<Map<String, String>>) {
        deliver(AccountServer.sendEmailCode(email), callback)
    }

    /** Logs in with the code that was mailed to email; success carries uid, token and email. */
    fun checkEmailCode(activity: Activity, email: String, code: String, callback: ResultCallback<Map<String, String>>) {
        deliver(AccountServer.checkEmailCode(email, code), callback)
    }

    private fun deliver(result: Result<Map<String, String>>, callback: ResultCallback<Map<String, String>>) {
        result.fold({ callback.onSuccess(0, it) }, { callback.onFailure(1, it.message) })
    }
}
