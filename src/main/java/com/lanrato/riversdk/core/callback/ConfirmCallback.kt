package com.lanrato.riversdk.core.callback

/** The answer to a dialog that asks for consent. */
interface ConfirmCallback {
    fun onCancel()

    fun onConfirm()

    fun onConfirm(params: String?)
}
