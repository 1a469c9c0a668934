/*
 * A non-cancelable dialog reads a code from its field. Its confirm button either shows an
 * empty-code toast or passes the email and code to the presenter's checkEmailCode, with the dialog
 * itself as the callback. The presenter answers through onSuccess, which closes the dialog and
 * passes the login data to the listener. It may instead answer through onFailure or onError, which
 * both show the message as a centred toast and leave the dialog open for another try.
 */
package com.lanrato.riversdk.global.login.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.lanrato.riversdk.common.utils.ResourceUtils
import com.lanrato.riversdk.core.callback.ResultCallback
import com.lanrato.riversdk.core.view.BaseDialog
import com.lanrato.riversdk.global.login.presenter.GlobalLoginPresenter

/**
 * Asks for the code that was mailed to email; a right code dismisses it and logs in.
 */
class GlobalVerifyCodeDialog(
    val activity: Activity,
    val presenter: GlobalLoginPresenter,
    val type: VerifyCodeType,
    val account: String,
    val email: String,
    val listener: GlobalPlatformLoginDialog.OnLoginListener
) : BaseDialog(activity, ResourceUtils.getStyleId(activity, "g1_common_dialog_style")), ResultCallback<Map<String, String>> {
    private val etCode: EditText

    init {
        val contentView = LayoutInflater.from(activity)
            .inflate(ResourceUtils.getLayoutId(activity, "g1_sdk_verify_code_layout"), null)
        etCode = contentView.findViewById(ResourceUtils.getResourceId(activity, "et_verify_code"))
        contentView.findViewById<View>(ResourceUtils.getResourceId(activity, "btn_verify_confirm")).setOnClickListener {
            // After trimming, "  " counts as empty and " 1234 " is sent as "1234".
            val code = etCode.text.toString().trim()
            if (code.isEmpty()) {
                presenter.showCenterToastByResName(activity, "g1_sdk_verify_code_empty_tip")
            } else {
                presenter.checkEmailCode(activity, email, code, this)
            }
        }
        setContentView(contentView)
        // Back presses cannot close it, so only onSuccess dismisses it.
        setCancelable(false)
        setTag("GlobalVerifyCodeDialog")
    }

    override fun onSuccess(code: Int, data: Map<String, String>) {
        dismiss()
        listener.onLoginSuccess(data)
    }

    override fun onFailure(code: Int, msg: String?) {
        presenter.showCenterToastByMessage(activity, msg)
    }

    override fun onError(code: Int, msg: String?) {
        presenter.showCenterToastByMessage(activity, msg)
    }

    enum class VerifyCodeType { EMAIL_LOGIN }
}
