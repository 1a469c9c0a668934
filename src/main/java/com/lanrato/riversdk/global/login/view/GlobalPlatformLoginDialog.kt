/*
 * Shows an email-entry dialog that begins email-code login. Tapping the login button trims the
 * typed address. An empty address shows a toast; any other address is sent to the presenter, with
 * this dialog as the result callback. On success a verify-code dialog opens in email-login mode.
 * When that dialog reports login, this one closes, a welcome toast shows, and the data goes to the
 * game's registered login callback, if there is one.
 */
package com.lanrato.riversdk.global.login.view

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.lanrato.riversdk.common.utils.ResourceUtils
import com.lanrato.riversdk.core.callback.SDKCallbackInstance
import com.lanrato.riversdk.core.callback.ResultCallback
import com.lanrato.riversdk.core.monitor.RiverDataMonitor
import com.lanrato.riversdk.core.view.BaseDialog
import com.lanrato.riversdk.global.login.manager.GlobalLoginManager
import com.lanrato.riversdk.global.login.presenter.GlobalLoginPresenter

class GlobalPlatformLoginDialog(val activity: Activity, val presenter: GlobalLoginPresenter) : BaseDialog(activity, ResourceUtils.getStyleId(activity, "g1_common_dialog_style")), View.OnClickListener,
    ResultCallback<Map<String, String>> {
    val TAG = "GlobalPlatformLoginDialog"

    private lateinit var etAccount: EditText
    private lateinit var btnEmailLogin: Button
    private lateinit var ivClose: ImageView

    private var email: String? = null

    /**
     * initView must run here, before any handler touches the lateinit views. Back presses and
     * outside taps are disabled, so the close icon is the only way to dismiss.
     */
    init {
        initView()

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun clickEmailLogin() {
        // Kept in a field because showVerifyCodeDialog reads it later. Trimming makes an input of
        // only spaces count as empty.
        email = etAccount.text.toString().trim()
        if (TextUtils.isEmpty(email)) {
            presenter.showCenterToastByResName(activity, "g1_sdk_email_error_tip")
            return
        }
        presenter.sendEmailCode(activity, email!!, this)
    }

    private fun initView() {
        val contentView = LayoutInflater.from(activity)
            .inflate(ResourceUtils.getLayoutId(activity, "g1_sdk_email_login_view_layout"), null)
        etAccount = contentView.findViewById(ResourceUtils.getResourceId(context, "et_account"))
        btnEmailLogin = contentView.findViewById(ResourceUtils.getResourceId(context, "btn_login"))
        ivClose = contentView.findViewById(ResourceUtils.getResourceId(context, "iv_sdk_close"))
        btnEmailLogin.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        setContentView(contentView)
        setTag(TAG)
    }

    override fun onClick(v: View) {
        // Every click is tracked before it is dispatched, even clicks on other views.
        RiverDataMonitor.getInstance().trackViewClick(this, v)
        if (v == btnEmailLogin) {
            clickEmailLogin()
        } else if (v == ivClose) {
            dismiss()
        }
    }

    /**
     * The returned data is ignored; a successful send only moves the flow to code entry.
     */
    override fun onSuccess(code: Int, data: Map<String, String>) {
        showVerifyCodeDialog(this)
    }

    /**
     * Failure and error are handled the same way: the message is shown as a centered toast.
     */
    override fun onFailure(code: Int, msg: String?) {
        presenter.showCenterToastByMessage(activity, msg)
    }

    override fun onError(code: Int, msg: String?) {
        presenter.showCenterToastByMessage(activity, msg)
    }

    private fun showVerifyCodeDialog(dialog: GlobalPlatformLoginDialog?) {
        // This dialog is passed in so the listener can close it once the code is verified; email
        // holds the address whose code send just succeeded.
        GlobalVerifyCodeDialog(activity, presenter, GlobalVerifyCodeDialog.VerifyCodeType.EMAIL_LOGIN, "", email!!, object : OnLoginListener {
            override fun onLoginSuccess(data: Map<String, String>) {
                dialog?.dismiss()
                GlobalLoginManager.showWelcomeToast(activity, null)
                val callback =
                    SDKCallbackInstance.getInstance().getCallback(SDKCallbackInstance.SDKCallbackType.LOGIN)
                // If no login callback is registered, the login data is not delivered anywhere.
                callback?.let {
                    GlobalLoginManager.callback2Game(data, it)
                }
            }
        }).show()
    }

    interface OnLoginListener {
        fun onLoginSuccess(data: Map<String, String>)
    }
}
